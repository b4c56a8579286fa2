/*
 * Quick Settings tile, labelled as mono, that starts and stops InEarService. Both the shown state
 * and the click action come from whether the service is running at that moment, via
 * ConstantsHolder.isServiceRunning, so the tile keeps no state of its own. Adding or removing the
 * tile stops the service.
 */
package it.zenvatec.ntiles;

import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.Tile;
import android.util.Log;

import androidx.core.content.ContextCompat;

import tiles.QsTileService;

import it.zenvatec.ntiles.backend.services.InEarService;

import helpers.ConstantsHolder;

public class InEar extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        boolean on = ConstantsHolder.isServiceRunning(this, InEarService.class);
        setState(on ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE, this);
        setLabel(R.string.mono, this, false);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        final boolean on = ConstantsHolder.isServiceRunning(this, InEarService.class);
        int icon;
        Log.i("InEar", "onSafeClick");

        if (on) {
            Log.i("audio", "offing");
            stopService(new Intent(this, InEarService.class));
            // Set right after the stop or start request, before the service has actually changed;
            // the next onStartListening reads the real state again.
            icon = Tile.STATE_INACTIVE;
        } else {
            Log.i("audio", "on...");
            // Started as a foreground service so it can run while the app is in the background.
            ContextCompat.startForegroundService(this, new Intent(this, InEarService.class));
            icon = Tile.STATE_ACTIVE;
        }
        setState(icon, this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        // Runs for both enabling and disabling, and super is not called, so adding the tile also
        // stops any running service.
        context.stopService(new Intent(context, InEarService.class));
    }
}
