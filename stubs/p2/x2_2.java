// Stand-in for the ads SDK's native-ad loader service (renamed): makes a plain native ad from the request, no network.
package p2;

import android.content.Context;
import android.os.Handler;

import nativeads.NativeAd;

public final class x2_2 {
    /** Told on the main looper with each loaded native ad. */
    public interface Listener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final Context context;
    private final Listener listener;

    public x2_2(Context context, String adUnitId, Listener listener) {
        if (adUnitId == null) throw new NullPointerException("AdUnitId cannot be null.");
        this.context = context;
        this.listener = listener;
    }

    public void a(l2_2 request) {
        l2_2 sent = c4_2.a(context, request);
        NativeAd ad = new NativeAd("Test ad", sent.personalized() ? "Personalized test ad" : "Non-personalized test ad");
        new Handler(context.getMainLooper()).post(() -> listener.onNativeAdLoaded(ad));
    }
}
