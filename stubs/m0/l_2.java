// Stand-in for AndroidX's AccessibilityViewCommand (renamed): an action run on a view.
package m0;

import android.view.View;

public interface l_2 {
    boolean a(View view);
}
