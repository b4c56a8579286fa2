package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.VibrateForCallsObserver;
import tiles.QsTileService;

/**
 * Vibrate when ringing on or off. Where the system refuses the write, a click opens the sound settings.
 */
public class VibrateOnRing extends QsTileService {
    private boolean isOn() {
        return Settings.System.getInt(getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, 0) == 1;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.vibrate_on_ring, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, isOn() ? 0 : 1);
        } catch (RuntimeException e) {
            startActivityAndCollapse(new Intent(Settings.ACTION_SOUND_SETTINGS));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        VibrateForCallsObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(6);
    }
}
