/*
 * A text view that takes its line height from styled attributes, first its own and then its text
 * appearance's, when the theme boolean textAppearanceLineHeightEnabled is true or unset. The
 * constructor and setTextAppearance both lead to applyLineHeight. That method reads a style
 * resource and passes the first non-negative size from resolveDimension to setLineHeight.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import it.zenvatec.ntiles.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet set) {
        // The context is wrapped with the Material theme overlay before the superclass receives
        // it, so the getContext() below resolves attributes against the overlaid theme.
        super(MaterialThemeOverlay.wrap(context, set, android.R.attr.textViewStyle, 0), set, android.R.attr.textViewStyle);
        Context context1 = getContext();
        int one = 1;
        if (MaterialAttributes.resolveBoolean(context1, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = context1.getTheme();
            int[] styleable = e4.a_2.z;
            TypedArray array = theme.obtainStyledAttributes(set, styleable, android.R.attr.textViewStyle, 0);
            int lineHeight = resolveDimension(context1, array, 1, 2);
            array.recycle();
            // Only -1, meaning neither index 1 nor 2 gave a size on the view itself, leads on to
            // the text appearance; any other result skips that lookup.
            if ((lineHeight == -1 ? 0 : one) == 0) {
                TypedArray array1 = theme.obtainStyledAttributes(set, styleable, android.R.attr.textViewStyle, 0);
                int resourceId = array1.getResourceId(0, -1);
                array1.recycle();
                if (resourceId != -1)
                    applyLineHeight(resourceId, theme);
            }
        }
    }

    /**
     * Tries each index in order and stops at the first size of zero or more; a value that is a
     * theme attribute reference is resolved through the context's theme first. Example: for
     * indices (1, 2), with 1 unset and 2 at 24 px, it gets -1, then 24, and returns 24. No
     * indices, or none set, return -1.
     */
    public static int resolveDimension(Context context, TypedArray array, int... attrs) {
        int result = -1;
        for (int index = 0; index < attrs.length && result < 0; index++) {
            int attr = attrs[index];
            TypedValue value = new TypedValue();
            if (array.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray array1 = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                result = array1.getDimensionPixelSize(0, -1);
                array1.recycle();
            } else
                result = array.getDimensionPixelSize(attr, -1);
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int textAppearanceRes) {
        super.setTextAppearance(context, textAppearanceRes);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true))
            applyLineHeight(textAppearanceRes, context.getTheme());
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray array = theme.obtainStyledAttributes(resId, e4.a_2.y);
        int lineHeight = resolveDimension(getContext(), array, 1, 2);
        array.recycle();
        // Zero is accepted, and any negative result leaves the current line height in place.
        if (lineHeight >= 0)
            setLineHeight(lineHeight);
    }
}
