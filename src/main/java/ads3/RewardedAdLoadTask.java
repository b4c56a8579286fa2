/*
 * Runnable that does the load work away from the calling thread. It builds a y00 from the stored
 * context and ad unit id. When that object's field a is non-null, it calls A0 on it with
 * c4_2.a(loader.b, requestParams.a) and a z00 that wraps the callback and the y00.
 * RewardedAdLoader.load creates and submits this task only when both of its flags are set. A
 * RemoteException from A0 goes to v30.i with the "#007" message, and an IllegalStateException from
 * anywhere in the body goes to jy.c(context).a under the "RewardedAd.load" tag, so neither escapes
 * to the executor thread.
 */
package ads3;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.gx0;
import com.google.android.gms.internal.ads.jy;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.v30;
import com.google.android.gms.internal.ads.y00;
import com.google.android.gms.internal.ads.z00;

import i2.e_2;

import p2.c4_2;
import p2.l2_2;

public final class RewardedAdLoadTask implements Runnable {
    public final Context context;
    public final e_2 requestParams;
    public final gx0 callback;
    public final String adUnitId;

    @Override 
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        e_2 requestParams = this.requestParams;
        gx0 callback = this.callback;
        try {
            y00 loader = new y00(context, adUnitId);
            l2_2 adRequest = requestParams.a;
            try {
                // Keeps the RemoteException handler valid whatever the remote call declares.
                if (false) {
                    throw (RemoteException) null;
                }
                p00 service = loader.a;
                // A0 is skipped when field a is null, so in that case this task never passes the
                // callback on.
                if (service != null) {
                    service.A0(c4_2.a(loader.b, adRequest), new z00(callback, loader));
                }
            } catch (RemoteException e) {
                v30.i("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException illegalStateException) {
            jy.c(context).a("RewardedAd.load", illegalStateException);
        }
    }

    public RewardedAdLoadTask(Context context, String adUnitId, e_2 requestParams, gx0 callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestParams = requestParams;
        this.callback = callback;
    }

}
