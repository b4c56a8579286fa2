/*
 * Tile active while the music stream volume is above zero; creation schedules VolumeObserver, and
 * removal cancels job 3 only when the Ringer tile is not enabled.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import it.zenvatec.ntiles.backend.jobs.VolumeObserver;
import tiles.QsTileService;

/**
 * Shows whether music plays aloud (volume above 0).
 */
public class MusicVolumeTile extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.music_volume_tile, this, false);
        // Volume 0 means muted; any level from 1 up shows the tile as active.
        updateActiveState(getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC) > 0, this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        VolumeObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        // Below, a Ringer component still in its default state counts as not enabled, since only
        // COMPONENT_ENABLED_STATE_ENABLED keeps job 3 alive.
        super.onTileEnabledChanged(context, enabled);
        // The Ringer tile shares the volume job.
        if (!enabled && context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, Ringer.class))
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            context.getSystemService(JobScheduler.class).cancel(3);
    }
}
