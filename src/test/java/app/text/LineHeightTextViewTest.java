package app.text;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.zenvatec.ntiles.R;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    LineHeightTextView view(String lineHeight) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/AndroidxTestAppearance");
        if (lineHeight != null) attrs.addAttribute(android.R.attr.lineHeight, lineHeight);
        return new LineHeightTextView(activity, attrs.build());
    }

    @Test
    public void lineHeightComesFromTheTextAppearance() {
        assertEquals(30, view(null).getLineHeight());
    }

    @Test
    public void lineHeightOfTheViewWins() {
        assertEquals(40, view("40px").getLineHeight());
    }

    @Test
    public void setTextAppearanceAppliesItsLineHeight() {
        LineHeightTextView view = new LineHeightTextView(activity, (AttributeSet) null);
        view.setTextAppearance(activity, R.style.AndroidxTestAppearance);
        assertEquals(30, view.getLineHeight());
    }
}
