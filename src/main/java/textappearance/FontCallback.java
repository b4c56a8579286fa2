/*
 * Passes font-load results to the target's helper unless cancelled is set: n hands over the stored
 * fallbackTypeface and o the delivered typeface, and h(false) runs only when j returns true for
 * it. The target must be a v4.b_2, since both methods cast it.
 */
package textappearance;

import android.graphics.Typeface;

import androidx.activity.result.c_2;

public final class FontCallback extends c_2 {
    public boolean cancelled;
    public final Typeface fallbackTypeface;
    public final Target target;

    public interface Target {
    }

    @Override
    public final void n(int i) {
        if (!this.cancelled) {
            v4.c_2 textHelper = ((v4.b_2) this.target).a;
            if (textHelper.j(this.fallbackTypeface)) {
                textHelper.h(false);
            }
        }
    }

    @Override
    public final void o(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            v4.c_2 textHelper = ((v4.b_2) this.target).a;
            if (textHelper.j(typeface)) {
                textHelper.h(false);
            }
        }
    }

    public FontCallback(v4.b_2 target, Typeface fallbackTypeface) {
        this.fallbackTypeface = fallbackTypeface;
        this.target = target;
    }
}
