// Stand-in for AppCompat's MenuPopupHelper (renamed): shows a popup menu at its anchor view.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class i_2 {
    /** The anchor view. */
    public View f;
    private final PopupMenu popup;

    public i_2(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.f = anchor;
    }

    /** Shows the popup if it has an anchor; false if it has none. */
    public boolean b() {
        if (f == null) return false;
        d(0, 0, false, false);
        return true;
    }

    /** Shows the popup; the platform menu places itself at the anchor, so the offsets are not used. */
    public void d(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup.show();
    }
}
