// Stand-in for the ads SDK's flag reader (renamed): d.c reads adsclient.MobileAdsSettings' flag table.
package p2;

import adsclient.MobileAdsSettings;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final MobileAdsSettings.Flags c = MobileAdsSettings.instance.flags;
}
