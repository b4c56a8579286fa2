// Stand-in for AppCompat's PopupMenu (renamed): hands on to android.widget.PopupMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.view.menu.i_2;

public class y0_2 {
    /** The menu to fill. */
    public final Menu a;
    /** Shows the popup. */
    public final i_2 c;
    /** Gets the item clicks (the listener set at click time). */
    public a_2 d;

    public y0_2(Context context, View anchor) {
        PopupMenu popup = new PopupMenu(context, anchor);
        a = popup.getMenu();
        popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
        c = new i_2(popup, anchor);
    }

    public interface a_2 {
        boolean onMenuItemClick(MenuItem item);
    }
}
