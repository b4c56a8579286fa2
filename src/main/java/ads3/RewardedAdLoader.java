/*
 * Validates its arguments, then runs the load either on an executor or directly on the calling
 * thread. load rejects a null context or ad unit id with NullPointerException, then calls l_2.b
 * with the main-thread message and lk.b(context). Only when two Boolean flags are both true does
 * it submit a RewardedAdLoadTask to o30.b and return; otherwise it repeats that task's body
 * inline. Subclasses supply createAd and show.
 */
package ads3;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.gx0;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.p00;
import com.google.android.gms.internal.ads.v30;
import com.google.android.gms.internal.ads.wl;
import com.google.android.gms.internal.ads.y00;
import com.google.android.gms.internal.ads.z00;

import i2.e_2;
import i2.o_2;

import i3.l_2;

import p2.c4_2;
import p2.l2_2;
import p2.r_2;

public abstract class RewardedAdLoader {
    public static void load(Context context, final String adUnitId, final e_2 requestParams, final gx0 callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        l_2.b("#008 Must be called on the main UI thread.");
        lk.b(context);
        // If either flag is false, the load stays on the calling thread, for example when wl.k.d()
        // is true but the lk.G8 value is false.
        if (((Boolean) wl.k.d()).booleanValue() && ((Boolean) r_2.d.c.a(lk.G8)).booleanValue()) {
             o30.b.execute(new RewardedAdLoadTask(context, adUnitId, requestParams, callback));
            return;
        }
         v30.b("Loading on UI thread");
        // Unlike RewardedAdLoadTask.run, this inline path does not catch IllegalStateException, so
        // one thrown here reaches the caller of load. requestParams is not null-checked, and a
        // null one throws NullPointerException on the next line.
        y00 loader = new y00(context, adUnitId);
        l2_2 adRequest = requestParams.a;
        try {
            // Keeps the RemoteException handler valid whatever the remote call declares.
            if (false) {
                throw (RemoteException) null;
            }
            p00 service = loader.a;
            if (service != null) {
                service.A0(c4_2.a(loader.b, adRequest), new z00(callback, loader));
            }
        } catch (RemoteException e) {
            v30.i("#007 Could not call remote method.", e);
        }
    }

    public abstract o_2 createAd();

    public abstract void show(Activity activity);

}
