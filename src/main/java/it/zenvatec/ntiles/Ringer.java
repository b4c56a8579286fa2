/*
 * Cycles the ringer mode on each click and shows the tile as active only in normal mode. The
 * ringer_mode_all preference decides whether silent is part of the cycle; VolumeObserver is
 * scheduled on creation, and removing the tile cancels its job 3 unless MusicVolumeTile is still
 * enabled.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.VolumeObserver;
import tiles.QsTileService;

/**
 * Ringer mode: a click goes normal, vibrate, then silent (with ringer_mode_all) and back to normal.
 */
public class Ringer extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.ringer, this, false);
        // Vibrate and silent both show the tile as inactive.
        updateActiveState(getSystemService(AudioManager.class).getRingerMode() == AudioManager.RINGER_MODE_NORMAL, this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        AudioManager am = getSystemService(AudioManager.class);
        // Defaults to true, so silent is in the cycle until the user turns this off.
        boolean all = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE).getBoolean("ringer_mode_all", true);
        int mode = am.getRingerMode();
        // Trace: NORMAL goes to VIBRATE; VIBRATE goes to SILENT when all is true, otherwise back
        // to NORMAL; SILENT goes to NORMAL. With all false the cycle is just NORMAL, VIBRATE,
        // NORMAL.
        int next = mode == AudioManager.RINGER_MODE_NORMAL ? AudioManager.RINGER_MODE_VIBRATE
                : mode == AudioManager.RINGER_MODE_VIBRATE && all ? AudioManager.RINGER_MODE_SILENT : AudioManager.RINGER_MODE_NORMAL;
        try {
            am.setRingerMode(next);
            // Reached only if setRingerMode did not throw, so a refused change leaves the tile as
            // it was.
            updateActiveState(next == AudioManager.RINGER_MODE_NORMAL, this);
        } catch (SecurityException e) {
            // Silent mode needs Do Not Disturb access.
            startActivityAndCollapse(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        VolumeObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        // A MusicVolumeTile component still in its default state counts as not enabled below, so
        // job 3 is cancelled then too.
        super.onTileEnabledChanged(context, enabled);
        // The music volume tile shares the volume job.
        if (!enabled && context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, MusicVolumeTile.class))
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            context.getSystemService(JobScheduler.class).cancel(3);
    }
}
