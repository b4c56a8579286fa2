// Stand-in for the ads SDK's banner loader (renamed): no network and no banner stock, so a load reports no fill.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;

import androidx.activity.result.c_2;

import i2.b_2;

import p2.l2_2;

public final class cy {
    /** The failure code of a load that found no ad. */
    public static final int NO_FILL = 3;
    private final Context context;

    public cy(Context context, b_2 format, l2_2 request) {
        this.context = context;
    }

    /** Reports on the main looper, through the callback's failure member. */
    public void b(c_2 callback) {
        new Handler(context.getMainLooper()).post(() -> callback.n(NO_FILL));
    }
}
