package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.k1_2;

public final class TextAppearanceUtils {
    public static boolean isFontScaleLarge(Context context) {
        // True when the font scale is at least 1.3, so exactly 130% counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // A missing attribute or a zero resource id reads the array directly. Otherwise g.a_2.a is
        // tried first, and a null result falls back to the array.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) {
            return typedArray.getDrawable(i);
        }
        Drawable a = g.a_2.a(context, resourceId);
        if (a != null) {
            return a;
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Uses the same order as getDrawable: a non-zero resource id goes through b0.a_2.b, and the
     * array's own value is the fallback.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList b = b0.a_2.b(context, resourceId);
            if (b != null) {
                return b;
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup as the TypedArray overload, done through the k1_2 wrapper.
     */
    public static ColorStateList getColorStateList(Context context, k1_2 tintTypedArray, int i) {
        int resourceId;
        if (tintTypedArray.l(i) && (resourceId = tintTypedArray.i(i, 0)) != 0) {
            ColorStateList b = b0.a_2.b(context, resourceId);
            if (b != null) {
                return b;
            }
        }
        return tintTypedArray.b(i);
    }
}
