// Stand-in for AndroidX's ViewCompat (renamed): view animators and layout direction.
package l0;

import android.view.View;

import java.util.WeakHashMap;

public final class b0_2 {
    public static final WeakHashMap<View, w0> a = new WeakHashMap<>();

    public static final class e_2 {
        public static int d(View view) {
            return view.getLayoutDirection();
        }
    }
}
