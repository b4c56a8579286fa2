/*
 * Tile mirroring the auto-rotate setting; creation schedules OrientationObserver and removing the
 * tile cancels job 2.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.OrientationObserver;
import tiles.QsTileService;

/**
 * Shows whether auto-rotate is on.
 */
public class Orientation extends QsTileService {
    private boolean isOn() {
        // ACCELEROMETER_ROTATION is 1 when auto-rotate is on; a missing value reads as 0, off.
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.orientation, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        OrientationObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Cancels the pending job with id 2 in this app's scheduler.
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(2);
    }
}
