// Stand-in for the ads SDK's rewarded-ad load callback (renamed).
package com.google.android.gms.internal.ads;

import ads3.RewardedAdLoader;

public abstract class gx0 {
    public abstract void onAdLoaded(RewardedAdLoader ad);
}
