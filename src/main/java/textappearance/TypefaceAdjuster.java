package textappearance;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

/**
 * Applies the system's font weight adjustment (bold text setting) to a typeface.
 */
public final class TypefaceAdjuster {
    /**
     * Returns a copy of the typeface with the configuration's weight adjustment added (the weight
     * kept within 1..1000), or null when no adjustment is set.
     */
    public static Typeface adjust(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < 31) return null;
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || adjustment == 0) return null;
        int weight = Math.min(Math.max(typeface.getWeight() + adjustment, 1), 1000);
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
