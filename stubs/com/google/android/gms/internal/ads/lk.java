// Stand-in for the ads SDK's flag definitions (renamed): keys into adsclient.MobileAdsSettings' flag table.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class lk {
    /** Initialise the SDK off the calling thread. */
    public static final String F8 = "init_off_calling_thread";
    /** Load ads off the UI thread. */
    public static final String G8 = "load_off_ui_thread";

    /** Flag setup; the stand-in's flags live in memory, so there is nothing to read. */
    public static void b(Context context) {
    }
}
