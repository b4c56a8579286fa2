package app.helpers;

import android.content.Context;

public final class OpenQsEnablerPage extends t6.g_2 implements s6.l_2 {
    public final Context $context;
    public final String $fallback;
    public final boolean $isRootTiles;

    /**
     * A true argument opens the QS enabler page in a custom tab. Returns null for root tiles,
     * otherwise the fallback string given at construction.
     */
    @Override
    public final Object f(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ActivityUtilsKt.openCustomTab(this.$context, "https://quicksettings.example/qs-enabler.html", true);
        }
        if (this.$isRootTiles) {
            return null;
        }
        return this.$fallback;
    }

    public OpenQsEnablerPage(Context context, String str, boolean z) {
        super(1);
        this.$context = context;
        this.$isRootTiles = z;
        this.$fallback = str;
    }
}
