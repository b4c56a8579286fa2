// Stand-in for the ads SDK's background initialisation task (renamed).
package adsclient;

import android.content.Context;

public final class BackgroundInitRunnable implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;

    public BackgroundInitRunnable(AdsInitializer initializer, Context context) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.initializeNow(context);
    }
}
