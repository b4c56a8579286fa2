// Stand-in for the ads SDK's pooled initialisation task (renamed).
package adsclient;

import android.content.Context;

public final class PooledInitRunnable implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;

    public PooledInitRunnable(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeNow(context);
    }
}
