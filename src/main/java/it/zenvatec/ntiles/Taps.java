/*
 * Tile mirroring the show_touches system setting; creation schedules TapsObserver and removing the
 * tile cancels job 19.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.TapsObserver;
import tiles.QsTileService;

/**
 * Shows whether show taps (show_touches) is on.
 */
public class Taps extends QsTileService {
    private boolean isOn() {
        // A missing setting reads as 0, off; only 1 counts as on.
        return Settings.System.getInt(getContentResolver(), "show_touches", 0) == 1;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.show_touches, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        TapsObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Cancels the pending job with id 19 in this app's scheduler.
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(19);
    }
}
