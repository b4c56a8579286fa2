// Stand-in for the ads SDK's crash reporter (renamed): reports go to the log, tagged with the app.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class jy {
    private final String packageName;

    private jy(String packageName) {
        this.packageName = packageName;
    }

    public static jy c(Context context) {
        return new jy(context.getPackageName());
    }

    public void a(String where, Throwable error) {
        Log.e("Ads", packageName + " " + where, error);
    }
}
