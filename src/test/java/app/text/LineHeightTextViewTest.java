/*
 * Tests that LineHeightTextView takes its line height from the text appearance, whether given in
 * XML or set later. It also tests that a lineHeight attribute on the view itself, framework or
 * app, overrides it.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.zenvatec.ntiles.R;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final int notificationText = activity.getResources().getIdentifier("Widget.Material.Notification.Text", "style", "android");

    /**
     * Every attribute set names the notification text appearance. attr is added only with a
     * non-null lineHeight, so view(0, null) ignores attr.
     */
    LineHeightTextView view(int attr, String lineHeight) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@*android:style/Widget.Material.Notification.Text");
        if (lineHeight != null) attrs.addAttribute(attr, lineHeight);
        return new LineHeightTextView(activity, attrs.build());
    }

    @Test
    public void lineHeightComesFromTheTextAppearance() {
        assertEquals(20, view(0, null).getLineHeight());
        LineHeightTextView view = new LineHeightTextView(activity, (AttributeSet) null);
        view.setTextAppearance(activity, notificationText);
        assertEquals(20, view.getLineHeight());
    }

    @Test
    public void lineHeightOfTheViewWins() {
        assertEquals(40, view(android.R.attr.lineHeight, "40px").getLineHeight());
        assertEquals(36, view(R.attr.lineHeight, "36px").getLineHeight());
        TypedValue small = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, small, true);
        // A theme reference is resolved the way the view resolves it: the dimension in pixels, cut
        // to an int.
        assertEquals((int) small.getDimension(activity.getResources().getDisplayMetrics()),
                view(R.attr.lineHeight, "?android:attr/listPreferredItemHeightSmall").getLineHeight());
    }
}
