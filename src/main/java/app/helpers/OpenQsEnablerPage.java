/*
 * Kotlin one-argument function: a true Boolean opens a fixed help page in a custom tab via
 * ActivityUtilsKt.openCustomTab, then it returns null when isRootTiles is set and the fallback
 * string otherwise. The argument must be a non-null Boolean.
 */
package app.helpers;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenQsEnablerPage extends Lambda implements Function1 {
    public final Context context;
    public final String fallback;
    public final boolean isRootTiles;

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            ActivityUtilsKt.openCustomTab(this.context, "https://quicksettings.example/qs-enabler.html", true);
        }
        if (this.isRootTiles) {
            return null;
        }
        return this.fallback;
    }

    public OpenQsEnablerPage(Context context, String fallback, boolean isRootTiles) {
        super(1);
        this.context = context;
        this.isRootTiles = isRootTiles;
        this.fallback = fallback;
    }
}
