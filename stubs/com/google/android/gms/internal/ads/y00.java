// Stand-in for the ads SDK's rewarded ad (renamed): a is its in-process ad service, b the context.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;

import ads3.RewardedAdLoader;

import i2.o_2;

public final class y00 extends RewardedAdLoader {
    public final p00 a;
    public final Context b;
    /** The loaded ad, null until the service answers. */
    volatile o_2 loaded;

    public y00(Context context, String adUnitId) {
        this.b = context;
        this.a = new p00(adUnitId);
    }

    @Override
    public o_2 createAd() {
        return loaded;
    }

    /** The stand-in has no video to play: nothing is shown and no reward is earned. */
    @Override
    public void show(Activity activity) {
    }
}
