// Stand-in for the native templates' NativeTemplateStyle (renamed fields): backgrounds and text colours, null when unset.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    /** Secondary ("Ad" badge) text colour and background. */
    public Integer a;
    public ColorDrawable b;
    /** Primary text (the body) colour and background. */
    public Integer c;
    public ColorDrawable d;
    /** Title (the headline) colour and background. */
    public Integer e;
    public ColorDrawable f;
    /** Tertiary text colour and background (this template has no tertiary text). */
    public Integer g;
    public ColorDrawable h;
    /** Main background. */
    public ColorDrawable i;
}
