/*
 * Robolectric tests for TextAppearance: painting a platform text style onto a TextPaint, faking
 * typeface styles, fetching fonts from a restricted context, FontCallback's hand-off, and the
 * large-font-scale check. The shared callback stores what reaches it: failed for n(reason), and
 * got and gotSync for o(typeface, sync). Each test can then read back which path ran.
 */
package textappearance;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;

import androidx.activity.result.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {
    final Context context = RuntimeEnvironment.getApplication();
    Typeface got;
    boolean gotSync;
    int failed;
    final c_2 callback = new c_2() {
        @Override public void n(int reason) { failed = reason; }
        @Override public void o(Typeface typeface, boolean sync) { got = typeface; gotSync = sync; }
    };

    @Test
    public void updateDrawStatePaintsTheStyle() {
        TextPaint paint = new TextPaint();
        new TextAppearance(context, android.R.style.TextAppearance_WindowTitle).updateDrawState(context, paint, callback);
        // The WindowTitle style must give opaque white text at size 14.
        assertEquals(0xFFFFFFFF, paint.getColor());
        assertEquals(14f, paint.getTextSize(), 0f);
        // No font resource: the fallback is final and reported at once.
        assertTrue(gotSync);
        assertSame(got, paint.getTypeface());
    }

    @Test
    public void unsetValuesGiveBlackNoShadowAndKeepLetterSpacing() {
        TextPaint paint = new TextPaint();
        paint.setLetterSpacing(0.5f);
        new TextAppearance(context, android.R.style.Animation).updateDrawState(context, paint, callback);
        // Animation sets no text attributes, so the colour falls back to opaque black, no shadow
        // colour is set, and the earlier letter spacing of 0.5 is kept.
        assertEquals(0xFF000000, paint.getColor());
        assertEquals(0, paint.getShadowLayerColor());
        assertEquals(0.5f, paint.getLetterSpacing(), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingStylesOfTheTypefaceAreFaked() {
        // NATIVE graphics mode uses real typefaces, so the bold that Typeface.DEFAULT lacks must
        // be faked while no italic skew is added.
        TextPaint paint = new TextPaint();
        new TextAppearance(context, android.R.style.TextAppearance_WindowTitle).applyToPaint(context, paint, Typeface.DEFAULT);
        assertTrue(paint.isFakeBoldText());
        assertEquals(0f, paint.getTextSkewX(), 0f);
    }

    @Test
    public void restrictedContextReportsFailureOnceThenTheFallback() {
        Context restricted = new ContextWrapper(context) {
            @Override public boolean isRestricted() { return true; }
        };
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Button);
        // The Material button style must name sans-serif-medium as its family.
        assertEquals("sans-serif-medium", appearance.fontFamilyName);
        // The first fetch from a restricted context must report failure reason -4 once the looper
        // runs, with no typeface delivered.
        appearance.fetchFont(restricted, callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-4, failed);
        assertNull(got);
        // A second fetch must deliver the stored appearance.font synchronously through o.
        appearance.fetchFont(restricted, callback);
        assertTrue(gotSync);
        assertSame(appearance.font, got);
    }

    @Test
    public void fontCallbackHandsOnUntilCancelled() {
        v4.c_2 helper = new v4.c_2(null);
        FontCallback fontCallback = new FontCallback(new v4.b_2(helper), Typeface.SERIF);
        // n(1) must pass the SERIF fallback to the wrapped helper, and o then passes MONOSPACE on.
        fontCallback.n(1);
        assertSame(Typeface.SERIF, helper.typeface);
        fontCallback.o(Typeface.MONOSPACE, false);
        assertSame(Typeface.MONOSPACE, helper.typeface);
        // Once cancelled, a later failure must leave the typeface unchanged.
        fontCallback.cancelled = true;
        fontCallback.n(1);
        assertSame(Typeface.MONOSPACE, helper.typeface);
    }

    @Test
    public void fontScaleFrom130PercentIsLarge() {
        // 1.3 counts as large and 1.29 does not, so the threshold is 1.3 inclusive.
        RuntimeEnvironment.setFontScale(1.3f);
        assertTrue(TextAppearanceUtils.isFontScaleLarge(context));
        RuntimeEnvironment.setFontScale(1.29f);
        assertFalse(TextAppearanceUtils.isFontScaleLarge(context));
    }
}
