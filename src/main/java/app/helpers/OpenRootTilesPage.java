/*
 * Takes a Boolean; true opens a fixed web page in a custom tab. It then returns null when the
 * static TileCatalog.skipPermissionCheck is set at call time, and the fallback string otherwise.
 */
package app.helpers;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenRootTilesPage extends Lambda implements Function1 {
    public final Context context;
    public final String fallback;

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ActivityUtilsKt.openCustomTab(this.context, "https://quicksettings.example/#root-tiles", true);
        }
        if (TileCatalog.skipPermissionCheck) {
            return null;
        }
        return this.fallback;
    }

    public OpenRootTilesPage(Context context, String fallback) {
        super(1);
        this.context = context;
        this.fallback = fallback;
    }
}
