// Stand-in for Material's R.styleable arrays (renamed): attribute ids in ascending order, at the indices TextAppearance and LineHeightTextView read.
package e4;

import it.zenvatec.ntiles.R;

public final class a_2 {
    /** TextAppearance: 0 textSize, 1 typeface, 2 textStyle, 3 textColor, 4 textColorHint, 5 textColorLink,
     * 6 shadowColor, 7 shadowDx, 8 shadowDy, 9 shadowRadius, 10 fontFamily, 11 textFontWeight,
     * 12 app fontFamily, 13 app fontVariationSettings, 14 app textAllCaps. */
    public static final int[] G = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor,
            android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily, android.R.attr.textFontWeight,
            R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};
    /** Text appearance extras: 0 letterSpacing, 1 lineHeight, 2 app lineHeight. */
    public static final int[] y = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
    /** Text view: 0 textAppearance, 1 lineHeight, 2 app lineHeight. */
    public static final int[] z = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
}
