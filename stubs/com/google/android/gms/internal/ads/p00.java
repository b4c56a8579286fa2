// Stand-in for the ads SDK's remote rewarded-ad service (renamed): answers in this process, no network.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import i2.o_2;

import p2.l2_2;

public final class p00 {
    private final String adUnitId;

    public p00(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Makes the ad from the request and answers on the main looper. */
    public void A0(l2_2 request, z00 callback) throws RemoteException {
        o_2 ad = new o_2(adUnitId, request.personalized());
        new Handler(Looper.getMainLooper()).post(() -> callback.a(ad));
    }
}
