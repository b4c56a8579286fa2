// Stand-in for Material's text drawing helper (renamed): holds the typeface and redraws its view when it changes.
package v4;

import android.graphics.Typeface;
import android.view.View;

public class c_2 {
    public final View view;
    public Typeface typeface;

    public c_2(View view) {
        this.view = view;
    }

    /** Sets the typeface; true when it changed. */
    public boolean j(Typeface typeface) {
        if (this.typeface == typeface) return false;
        this.typeface = typeface;
        return true;
    }

    /** Lays out and redraws the view. */
    public void h(boolean force) {
        if (view != null) {
            view.requestLayout();
            view.invalidate();
        }
    }
}
