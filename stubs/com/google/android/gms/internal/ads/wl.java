// Stand-in for the ads SDK's on/off flags (renamed): each reads adsclient.MobileAdsSettings' table, off unless set.
package com.google.android.gms.internal.ads;

import adsclient.MobileAdsSettings;

public final class wl {
    public static final wl a = new wl("init_on_background_thread");
    public static final wl b = new wl("init_on_thread_pool");
    public static final wl j = new wl("banner_load_on_executor");
    public static final wl k = new wl("rewarded_load_on_executor");
    public final String key;

    private wl(String key) {
        this.key = key;
    }

    public Boolean d() {
        return MobileAdsSettings.instance.flags.get(key);
    }
}
