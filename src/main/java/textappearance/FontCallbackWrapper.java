/*
 * Wraps another c_2 callback so that a typeface delivered through o is first applied to the stored
 * paint via TextAppearance.applyToPaint and then forwarded with its flag unchanged; n passes its
 * code straight through. TextAppearance.applyFont builds one per fetch.
 */
package textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.activity.result.c_2;

public final class FontCallbackWrapper extends c_2 {
    public final TextAppearance appearance;
    public final c_2 callback;
    public final Context context;
    public final TextPaint paint;

    public FontCallbackWrapper(TextAppearance textAppearance, Context context, TextPaint textPaint, c_2 callback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public final void o(Typeface typeface, boolean z) {
        this.appearance.applyToPaint(this.context, this.paint, typeface);
        this.callback.o(typeface, z);
    }

    @Override
    public final void n(int i) {
        this.callback.n(i);
    }
}
