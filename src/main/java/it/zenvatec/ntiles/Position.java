package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.PositionProvidersObserver;
import tiles.QsTileService;

/**
 * Location on or off (location_mode), written as a secure setting.
 */
public class Position extends QsTileService {
    private boolean isOn() {
        return Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF) != Settings.Secure.LOCATION_MODE_OFF;
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.position, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        putSecure(Settings.Secure.LOCATION_MODE, isOn() ? Settings.Secure.LOCATION_MODE_OFF : Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PositionProvidersObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(4);
    }
}
