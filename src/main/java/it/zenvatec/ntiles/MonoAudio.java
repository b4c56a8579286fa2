/*
 * Tile mirroring the master_mono system setting; creation schedules MonoAudioObserver and removing
 * the tile cancels job 9.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.MonoAudioObserver;
import tiles.QsTileService;

/**
 * Shows whether mono audio (master_mono) is on.
 */
public class MonoAudio extends QsTileService {
    private boolean isOn() {
        // A missing setting reads as 0, off; only 1 counts as on.
        return Settings.System.getInt(getContentResolver(), "master_mono", 0) == 1;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.accessibility_mono_audio, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MonoAudioObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Cancels the pending job with id 9 in this app's scheduler.
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(9);
    }
}
