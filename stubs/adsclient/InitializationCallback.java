// Stand-in for the ads SDK's initialisation listener (renamed): told once the SDK is ready.
package adsclient;

import com.google.android.gms.internal.ads.v30;

public final class InitializationCallback {
    private final AdsInitializer initializer;

    public InitializationCallback(AdsInitializer initializer) {
        this.initializer = initializer;
    }

    public void onInitializationComplete() {
        v30.b("Mobile Ads initialized: " + initializer.initialized);
    }
}
