/*
 * Handles the popup menu choices for a tile. "change_state" flips the tile's enabled state, with
 * one exception: an unavailable tile can only be turned off. It then refreshes that row and either
 * shows a one-time help dialog with an opt-out checkbox or, when the dialog is skipped and a tile
 * is being added, asks MainActivity for its tile help. "customize" opens a dialog holding the
 * tile's preference views, or a message when there are none.
 */
package app.tiles

import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import it.zenvatec.ntiles.R
import it.zenvatec.ntiles.ui.activity.MainActivity
import model.TileEntry
import java.util.Locale

internal class TileMenuItemListener(private val tile: TileEntry, private val enabled: Boolean, private val adapter: TileAdapter, private val v: View, private val selectedTile: TileEntry): PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val context = adapter.appContext
        // The enabled value was captured when the menu opened, so "disabling" reflects the state
        // at that moment.
        val disabling = enabled
        when (item.itemId) {
            R.id.change_state -> {
                // An unavailable tile can only be disabled
                val shouldEdit = (tile.unavailableReason(false) == null || disabling)
                if (shouldEdit) {
                    tile.setEnabled(context, !disabling)
                }

                // Update the tile on the list
                val position = v.tag as Int + if (adapter.nativeAd == null) 0 else 1
                // The row is refreshed even when shouldEdit was false.
                adapter.notifyItemChanged(position)
                val enabling = !disabling

                // Show the help dialog only once and only if the user didn't opt out
                if (!adapter.prefs.getBoolean("category_adapter_should_show_help", true) || adapter.helpShown) {
                    if (enabling) { // Adding tiles
                        (adapter.parentContext as? MainActivity)?.showTileHelp()
                    }
                    return true
                }
                val noRootDialogView = View.inflate(adapter.parentContext, R.layout.checkbox, null)
                val checkBox = noRootDialogView.findViewById<CheckBox>(R.id.checkbox)
                checkBox.setOnCheckedChangeListener(HelpToggleListener(adapter))
                // Chooses the "add" or "remove" wording that is filled into the advice message.
                val actionResId: Int = if (enabling) R.string.add else R.string.remove
                val message = String.format(Locale.getDefault(), context.getString(R.string.advise_edit_tiles_from_panel),
                    context.getString(actionResId)
                )
                AlertDialog.Builder(adapter.parentContext!!)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setView(noRootDialogView)
                    .setPositiveButton(R.string.ok, ShowRootDialogListener(adapter))
                    .show()
                // Set after show() so later state changes on this adapter skip straight to the
                // branch above.
                adapter.helpShown = true
            }
            R.id.customize -> {
                // The customize item is only visible when this is non-null, but it is rebuilt here
                // and the null case is still handled.
                val tilePrefs = adapter.createTileLayout(selectedTile.items)
                val dialog = AlertDialog.Builder(context)
                    .setTitle(selectedTile.titleRes)
                    .setPositiveButton(R.string.ok, null)
                if (tilePrefs == null) {
                    // Nothing to customize
                    dialog.setMessage(context.getText(R.string.nothing_to_customize))
                } else {
                    dialog.setView(tilePrefs)
                }
                dialog.show()
            }
            else -> {}
        }
        return true
    }
}
