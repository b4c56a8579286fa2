package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.content.ContextCompat;

public final class TextAppearanceUtils {
    public static boolean isFontScaleLarge(Context context) {
        // True when the font scale is at least 1.3, so exactly 130% counts as large.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    public static Drawable getDrawable(Context context, TypedArray typedArray, int i) {
        int resourceId;
        // A missing attribute or a zero resource id reads the array directly. Otherwise AppCompatResources is
        // tried first, and a null result falls back to the array.
        if (!typedArray.hasValue(i) || (resourceId = typedArray.getResourceId(i, 0)) == 0) {
            return typedArray.getDrawable(i);
        }
        Drawable a = AppCompatResources.getDrawable(context, resourceId);
        if (a != null) {
            return a;
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Uses the same order as getDrawable: a non-zero resource id goes through ContextCompat, and the
     * array's own value is the fallback.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray typedArray, int i) {
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList b = ContextCompat.getColorStateList(context, resourceId);
            if (b != null) {
                return b;
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Same lookup as the TypedArray overload, done through the TintTypedArray wrapper.
     */
    public static ColorStateList getColorStateList(Context context, TintTypedArray tintTypedArray, int i) {
        int resourceId;
        if (tintTypedArray.hasValue(i) && (resourceId = tintTypedArray.getResourceId(i, 0)) != 0) {
            ColorStateList b = ContextCompat.getColorStateList(context, resourceId);
            if (b != null) {
                return b;
            }
        }
        return tintTypedArray.getColorStateList(i);
    }
}
