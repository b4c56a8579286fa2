package ads2;

import android.content.Context;

import androidx.activity.result.c_2;

import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.wl;

import i2.b_2;
import i2.e_2;

import p2.r_2;
import p2.x2_2;

public final class AdLoader {
    public final x2_2 delegate;

    /**
     * Loads a banner ad; the format is always BANNER. Work goes to the background executor only
     * when both the wl.j flag and the lk.G8 setting are true.
     */
    public static void load(Context context, e_2 adRequest, c_2 callback) {
        b_2 format = b_2.BANNER;
        lk.b(context);
        // Generate on the background executor when the flag is enabled, otherwise inline
        if (((Boolean) wl.j.d()).booleanValue() && ((Boolean) r_2.d.c.a(lk.G8)).booleanValue()) {
            o30.b.execute(new x2.b_2(context, format, adRequest, callback, 1));
        } else {
            new cy(context, format, adRequest.a).b(callback);
        }
    }

    public AdLoader(x2_2 delegate) {
        this.delegate = delegate;
    }

    /**
     * Loads a native ad for the request; the delegate tells its listener.
     */
    public final void load(ads.AdRequestParams request) {
        delegate.a(request.a);
    }
}
