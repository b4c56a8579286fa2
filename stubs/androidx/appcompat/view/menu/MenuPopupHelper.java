// Stand-in for AppCompat's MenuPopupHelper: shows a popup menu at its anchor view.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    /** The anchor view. */
    public View mAnchorView;
    private final PopupMenu popup;

    public MenuPopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.mAnchorView = anchor;
    }

    /** Shows the popup if it has an anchor; false if it has none. */
    public boolean tryShow() {
        if (mAnchorView == null) return false;
        showPopup(0, 0, false, false);
        return true;
    }

    /** Shows the popup; the platform menu places itself at the anchor, so the offsets are not used. */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup.show();
    }
}
