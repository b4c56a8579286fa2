/*
 * Tile mirroring reading mode from two secure settings; creation schedules MonochromeObserver and
 * removing the tile cancels job 11.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.MonochromeObserver;
import tiles.QsTileService;

/**
 * Shows whether reading mode (the daltonizer in monochromacy, 0) is on.
 */
public class ReadingMode extends QsTileService {
    private boolean isOn() {
        // Both settings must agree: the daltonizer must be enabled and its mode must be 0; a
        // missing mode defaults to -1, which never matches.
        return Settings.Secure.getInt(getContentResolver(), "accessibility_display_daltonizer_enabled", 0) == 1
                && Settings.Secure.getInt(getContentResolver(), "accessibility_display_daltonizer", -1) == 0;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.monochrome, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MonochromeObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Cancels the pending job with id 11 in this app's scheduler.
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(11);
    }
}
