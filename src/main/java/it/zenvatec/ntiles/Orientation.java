package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.OrientationObserver;
import tiles.QsTileService;

/**
 * Auto-rotate on or off. Without the write-settings permission a click opens its settings page.
 */
public class Orientation extends QsTileService {
    private boolean isOn() {
        return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.orientation, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        try {
            Settings.System.putInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, isOn() ? 0 : 1);
        } catch (SecurityException e) {
            startActivityAndCollapse(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        OrientationObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(2);
    }
}
