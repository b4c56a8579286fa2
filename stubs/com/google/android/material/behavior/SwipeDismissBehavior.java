// Stand-in for Material's SwipeDismissBehavior: which views may be swiped away, and in which direction.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    /** Swipe direction: 0 start to end, 1 end to start, 2 either way. */
    public int swipeDirection = 2;

    /** Whether the view may be swiped away; every view may, unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
