// Stand-in for AppCompat's PopupMenu: hands on to android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    /** The menu to fill. */
    public final Menu mMenu;
    /** Shows the popup. */
    public final MenuPopupHelper mPopup;
    /** Gets the item clicks (the listener set at click time). */
    public OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        mMenu = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
        mPopup = new MenuPopupHelper(popup, anchor);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
