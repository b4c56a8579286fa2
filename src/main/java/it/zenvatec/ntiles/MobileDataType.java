/*
 * Stateless tile whose click opens the system data roaming settings screen and collapses the
 * panel.
 */
package it.zenvatec.ntiles;

import android.content.Intent;
import android.provider.Settings;

import tiles.QsTileService;

/**
 * When clicked, this tile opens up a Settings screen.
 */
public class MobileDataType extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setStatelessTile(R.string.mobile_data_type);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        startActivityAndCollapse(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
    }
}
