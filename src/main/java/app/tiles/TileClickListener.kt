/*
 * Opens a popup menu for a tapped tile row. It looks the tile up in the adapter's list through the
 * index stored in the view's tag, relabels the state item to disableLabel when that tile is
 * enabled, and shows "customize" only when the adapter can build a preference layout. It then
 * hands the menu's clicks to TileMenuItemListener.
 */
package app.tiles

import android.view.View
import android.widget.PopupMenu
import it.zenvatec.ntiles.R
import model.TileEntry

internal class TileClickListener(private val adapter: TileAdapter,
                                 private val tile: TileEntry) : View.OnClickListener {
    override fun onClick(v: View) {
        val selectedTile = adapter.tiles[v.tag as Int]

        // Show a PopupMenu and handle the "Disable" and "Enable"
        val context = adapter.appContext
        val popupMenu = PopupMenu(context, v)
        with(popupMenu) {
            menu.clear()
            inflate(R.menu.selected_tile_menu)
            val enabled = selectedTile.isEnabled(context)
            if (enabled)
                menu.findItem(R.id.change_state).title = adapter.disableLabel

            // Enable customize button only if we can open the customization dialog
            menu.findItem(R.id.customize).isVisible = adapter.createTileLayout(selectedTile.items) != null
            setOnMenuItemClickListener(TileMenuItemListener(tile, enabled, adapter, v, selectedTile))
            show()
        }
    }
}
