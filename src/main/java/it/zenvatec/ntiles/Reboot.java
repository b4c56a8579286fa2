/*
 * Tile whose click opens RebootActivity and collapses the shade.
 */
package it.zenvatec.ntiles;

import android.content.Intent;

import it.zenvatec.ntiles.ui.dialogs.RebootActivity;
import tiles.QsTileService;

/**
 * Tile that opens the reboot options.
 */
public class Reboot extends QsTileService {
    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        // Collapsing the shade lets the activity appear in front of it.
        startActivityAndCollapse(new Intent(this, RebootActivity.class));
    }
}
