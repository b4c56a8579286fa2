// Stand-in for the ads SDK's load task (renamed): runs a banner load on an executor.
package x2;

import android.content.Context;

import androidx.activity.result.c_2;

import com.google.android.gms.internal.ads.cy;

import i2.e_2;

public final class b_2 implements Runnable {
    private final Context context;
    private final i2.b_2 format;
    private final e_2 request;
    private final c_2 callback;

    /** kind: which load to run; banner (1) is the only one here. */
    public b_2(Context context, i2.b_2 format, e_2 request, c_2 callback, int kind) {
        this.context = context;
        this.format = format;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new cy(context, format, request.a).b(callback);
    }
}
