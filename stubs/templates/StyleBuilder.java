// Stand-in for the native templates' style builder: Kotlin properties over NativeTemplateStyle's fields.
package templates;

import android.graphics.drawable.ColorDrawable;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

/**
 * Pairs a getter and setter for each inherited style field, so reads and writes go straight to the
 * superclass fields, with no checks or copying.
 */
public class StyleBuilder extends NativeTemplateStyle {
    public ColorDrawable getMainBackground() {
        return i;
    }

    public void setMainBackground(ColorDrawable value) {
        i = value;
    }

    public ColorDrawable getPrimaryTextBackground() {
        return d;
    }

    public void setPrimaryTextBackground(ColorDrawable value) {
        d = value;
    }

    public Integer getPrimaryTextColor() {
        return c;
    }

    public void setPrimaryTextColor(Integer value) {
        c = value;
    }

    public ColorDrawable getTitleBackground() {
        return f;
    }

    public void setTitleBackground(ColorDrawable value) {
        f = value;
    }

    public Integer getTitleTextColor() {
        return e;
    }

    public void setTitleTextColor(Integer value) {
        e = value;
    }

    public ColorDrawable getTertiaryTextBackground() {
        return h;
    }

    public void setTertiaryTextBackground(ColorDrawable value) {
        h = value;
    }

    public Integer getTertiaryTextColor() {
        return g;
    }

    public void setTertiaryTextColor(Integer value) {
        g = value;
    }

    public ColorDrawable getSecondaryBackground() {
        return b;
    }

    public void setSecondaryBackground(ColorDrawable value) {
        b = value;
    }

    public Integer getSecondaryTextColor() {
        return a;
    }

    public void setSecondaryTextColor(Integer value) {
        a = value;
    }
}
