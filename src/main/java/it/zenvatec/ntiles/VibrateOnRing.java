/*
 * Tile mirroring the vibrate-when-ringing setting; creation schedules VibrateForCallsObserver and
 * removing the tile cancels job 6.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.VibrateForCallsObserver;
import tiles.QsTileService;

/**
 * Shows whether the phone vibrates when ringing.
 */
public class VibrateOnRing extends QsTileService {
    private boolean isOn() {
        // VIBRATE_WHEN_RINGING is 1 when on; a missing value reads as 0, off.
        return Settings.System.getInt(getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0) == 1;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.vibrate_on_ring, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        VibrateForCallsObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Cancels the pending job with id 6 in this app's scheduler.
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(6);
    }
}
