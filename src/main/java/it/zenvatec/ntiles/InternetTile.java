/*
 * Tile that starts or stops InternetService and shows active while the service runs. Each click
 * flips the service according to its current running state, then asks the system to bind the tile
 * again so onStartListening refreshes the shown state. Removing the tile stops the service.
 */
package it.zenvatec.ntiles;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.TileService;

import androidx.core.content.ContextCompat;

import tiles.QsTileService;

import it.zenvatec.ntiles.backend.services.InternetService;

import helpers.ConstantsHolder;

public class InternetTile extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.internet_speed, this, false);
        updateActiveState(ConstantsHolder.isServiceRunning(this, InternetService.class), this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        Intent serviceIntent = new Intent(this, InternetService.class);
        if (ConstantsHolder.isServiceRunning(this, InternetService.class)) {
            stopService(serviceIntent);
        } else {
            ContextCompat.startForegroundService(this, serviceIntent);
        }
        // Instead of setting the state here, requests a listening pass, so the state is taken from
        // isServiceRunning at that later point.
        TileService.requestListeningState(this, new ComponentName(this, getClass()));
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Stops the service only on removal, not on enabling.
        if (!enabled) context.stopService(new Intent(context, InternetService.class));
    }
}
