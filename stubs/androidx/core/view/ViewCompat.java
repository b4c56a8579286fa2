// Stand-in for AndroidX's ViewCompat: view animators and layout direction.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> sViewPropertyAnimatorMap = new WeakHashMap<>();

    public static final class Api17Impl {
        public static int getLayoutDirection(View view) {
            return view.getLayoutDirection();
        }
    }
}
