/*
 * Tests that SwipeDismissDelegate.perform slides an accepted view one full width in the
 * behaviour's swipe direction and fades it out, and that it leaves a rejected view untouched.
 */
package app.swipe;

import static org.junit.Assert.*;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissDelegateTest {
    final View view = new View(RuntimeEnvironment.getApplication());

    /**
     * The 200-pixel layout fixes the expected slide: direction 0 ends with left at 200 and
     * direction 1 at -200. canSwipeDismissView decides whether the view is accepted.
     */
    boolean swipe(int direction, boolean accepted) {
        view.layout(0, 0, 200, 50);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior() {
            @Override public boolean canSwipeDismissView(View v) { return accepted; }
        };
        behavior.swipeDirection = direction;
        return new SwipeDismissDelegate(behavior).perform(view);
    }

    @Test
    public void startToEndSlidesRightAndHides() {
        assertTrue(swipe(0, true));
        assertEquals(200, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
    }

    @Test
    public void endToStartSlidesLeft() {
        assertTrue(swipe(1, true));
        assertEquals(-200, view.getLeft());
    }

    @Test
    public void rejectedViewIsLeftAlone() {
        assertFalse(swipe(1, false));
        assertEquals(0, view.getLeft());
        assertEquals(1f, view.getAlpha(), 0f);
    }
}
