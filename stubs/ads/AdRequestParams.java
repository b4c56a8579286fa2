// Stand-in for the ads SDK's AdRequest and its Builder: the request keeps the extras it was built with.
package ads;

import android.os.Bundle;

import i2.e_2;

import p2.l2_2;

public final class AdRequestParams extends e_2 {
    public AdRequestParams(AdRequestCallback builder) {
        super(new l2_2(new Bundle(builder.extras)));
    }

    public static class AdRequestCallback {
        private final Bundle extras = new Bundle();

        public AdRequestCallback addExtras(Bundle extras) {
            this.extras.putAll(extras);
            return this;
        }
    }
}
