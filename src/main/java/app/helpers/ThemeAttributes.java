package app.helpers;

import android.content.Context;
import android.util.TypedValue;

import java.util.List;

/**
 * Reads colours from the current theme.
 */
public final class ThemeAttributes {
    /** The theme colour attributes that the ad templates are styled with. */
    public static final List<String> KEYS = List.of("colorSurface", "colorOnSurface", "colorSecondary");

    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
