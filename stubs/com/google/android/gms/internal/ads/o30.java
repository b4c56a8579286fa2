// Stand-in for the ads SDK's executors (renamed): a is one background thread, b a thread pool.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class o30 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor(o30::daemon);
    public static final ExecutorService b = Executors.newCachedThreadPool(o30::daemon);

    private static Thread daemon(Runnable task) {
        Thread thread = new Thread(task, "ads");
        thread.setDaemon(true);
        return thread;
    }
}
