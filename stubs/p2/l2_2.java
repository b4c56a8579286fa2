// Stand-in for the ads SDK's ad request content (renamed): the extras the request was built with.
package p2;

import android.os.Bundle;

public final class l2_2 {
    public final Bundle extras;

    public l2_2(Bundle extras) {
        this.extras = extras;
    }

    /** Personalised unless the extras ask for non-personalised ads (npa=1). */
    public boolean personalized() {
        return !"1".equals(extras.getString("npa"));
    }
}
