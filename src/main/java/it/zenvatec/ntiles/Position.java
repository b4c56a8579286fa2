/*
 * Tile active while any location provider is allowed; creation schedules PositionProvidersObserver
 * and removing the tile cancels job 4.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;

import it.zenvatec.ntiles.backend.jobs.PositionProvidersObserver;
import tiles.QsTileService;

/**
 * Shows whether a location provider is allowed (location_providers_allowed).
 */
public class Position extends QsTileService {
    private boolean isOn() {
        // The setting is a comma-separated provider list such as "gps,network"; null or empty
        // means none is allowed, so the tile shows off.
        String providers = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
        return providers != null && !providers.isEmpty();
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.position, this, false);
        updateActiveState(isOn(), this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        PositionProvidersObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Cancels the pending job with id 4 in this app's scheduler.
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(4);
    }
}
