/*
 * Toggles BlueFilterService from the tile, using ConstantsHolder's running-services set as the
 * on/off state, and stops the service once the tile is removed.
 */
package it.zenvatec.ntiles;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import helpers.ConstantsHolder;
import it.zenvatec.ntiles.backend.services.BlueFilterService;
import tiles.QsTileService;

/**
 * Starts or stops the blue light filter overlay; without the overlay permission it opens its page.
 */
public class BlueFilterTile extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.bluefilter, this, false);
        updateActiveState(ConstantsHolder.isServiceRunning(this, BlueFilterService.class), this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        Intent service = new Intent(this, BlueFilterService.class);
        // State is read before acting, so the tile is then set to the opposite of it.
        boolean on = ConstantsHolder.isServiceRunning(this, BlueFilterService.class);
        if (on) {
            stopService(service);
        } else if (Settings.canDrawOverlays(this)) {
            startService(service);
        } else {
            // Without overlay permission the settings page for this package opens and the tile
            // state is left unchanged.
            startActivityAndCollapse(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        // Set from the intended state at once rather than waiting for the service to add itself to
        // the running set.
        updateActiveState(!on, this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        if (!enabled) context.stopService(new Intent(context, BlueFilterService.class));
    }
}
