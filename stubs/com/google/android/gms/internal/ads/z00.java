// Stand-in for the ads SDK's rewarded-ad load relay (renamed): hands the loaded ad to the app's callback.
package com.google.android.gms.internal.ads;

import i2.o_2;

public final class z00 {
    private final gx0 callback;
    private final y00 ad;

    public z00(gx0 callback, y00 ad) {
        this.callback = callback;
        this.ad = ad;
    }

    public void a(o_2 loaded) {
        ad.loaded = loaded;
        callback.onAdLoaded(ad);
    }
}
