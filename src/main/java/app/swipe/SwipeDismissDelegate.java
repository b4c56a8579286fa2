/*
 * Accessibility command that dismisses a view without a gesture. When the SwipeDismissBehavior
 * allows dismissing the view, perform moves the view one full width sideways, makes it fully
 * transparent and reports the action as handled. Otherwise it returns false and leaves the view
 * unchanged.
 */
package app.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissDelegate implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDelegate(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean perform(View view) {
        SwipeDismissBehavior swipeBehavior = behavior;
        boolean canSwipe = swipeBehavior.canSwipeDismissView(view);
        int noOffset = 0;
        if (canSwipe) {
            WeakHashMap<View, ViewPropertyAnimatorCompat> viewStates = ViewCompat.sViewPropertyAnimatorMap;
            int isRtl;
            if (ViewCompat.Api17Impl.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) {
                isRtl = 1;
            } else
                isRtl = 0;
            int swipeDirection = swipeBehavior.swipeDirection;
            // Slide the view out to the side matching the swipe direction and layout direction
            int offsetSign = swipeDirection == 0 && isRtl != 0 || swipeDirection == 1 && isRtl == 0 ? 1 : noOffset;
            int width = view.getWidth();
            // offsetSign is 1 for direction 0 under right-to-left layout, or for direction 1 under
            // left-to-right layout; every other pair gives 0. Example: direction 0, left-to-right,
            // width 300 gives 0, so the view moves 300 px to the right.
            view.offsetLeftAndRight(offsetSign != 0 ? -width : width);
            view.setAlpha(0f);
            return true;
        }
        return false;
    }
}
