/*
 * Tile for the notification light pulse system setting. The tile state and icon come from
 * notification_light_pulse, where 1 counts as on and anything else, including a missing value, as
 * off. A click writes the opposite value through a root shell command built as a settings put
 * call; any failure marks the tile unavailable and shows a root-required toast. onCreate schedules
 * LedObserver, and removing the tile cancels the job with id 15.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.l_2;

import tiles.QsTileService;

import it.zenvatec.ntiles.backend.jobs.LedObserver;

import shell.ShellCommand;

import helpers.ConstantsHolder;

public class LedTile extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setLabel(R.string.led_tile, this, true);
        // A missing setting defaults to 0, so the tile starts inactive where the value was never
        // written.
        updateActiveState(Settings.System.getInt(getContentResolver(), "notification_light_pulse", 0) == 1, this);
        setIcon(Settings.System.getInt(getContentResolver(), "notification_light_pulse", 0) == 1 ?
                R.drawable.led_on : R.drawable.led_variant_off, this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        if (shouldCollapse()) ConstantsHolder.collapseStatusBar(this);
        try {
            // Example: a current value of 1 gives a command ending in 0, and any other value gives
            // one ending in 1.
            String cmd = "settings put system notification_light_pulse " + (Settings.System.getInt(getContentResolver(), "notification_light_pulse", 0) == 1 ? 0 : 1);
            Log.d(LedTile.class.getSimpleName(), cmd);
            // The tile state is not changed here; it follows from the written setting the next
            // time listening starts.
            l_2.e(true).b(new ShellCommand(0, cmd));
            setUnavailable(false);
        } catch (Exception e) {
            e.printStackTrace();
            setUnavailable(true);
            Toast.makeText(this, R.string.root_required, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        LedObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        if (!enabled) context.getSystemService(JobScheduler.class).cancel(15);
    }
}
