/*
 * Quick Settings tile that switches system immersive mode by writing the global policy_control
 * setting. The tile counts as active whenever that setting is present and differs from the single
 * value this class writes to turn immersive off. A click needs root, checked through
 * ConstantsHolder, and runs only after unlock; it then reads the chosen mode from preferences and
 * either opens ImmersiveActivity for the generic mode or flips policy_control between off and the
 * full, navigation or status value. onCreate schedules ImmersiveObserver, and removing the tile
 * cancels the job with id 12.
 */
package it.zenvatec.ntiles;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import tiles.QsTileService;

import it.zenvatec.ntiles.backend.jobs.ImmersiveObserver;
import it.zenvatec.ntiles.ui.dialogs.ImmersiveActivity;

import helpers.ConstantsHolder;

public class Immersive extends QsTileService {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onStartListening() {
        super.onStartListening();
        String curValue = Settings.Global.getString(getContentResolver(), "policy_control");
        // Null means the setting was never written; null and the exact off string both count as
        // inactive, so any other value, including one written elsewhere, shows the tile as active.
        boolean active = !(curValue == null || curValue.equals("immersive.none=apps,-com.google.android.googlequicksearchbox"));
        updateActiveState(active, this);
        setLabel(R.string.immersive, this, true);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        if (shouldCollapse()) ConstantsHolder.collapseStatusBar(this);

        // Without root the tile is marked unavailable and a toast explains why; with root the flag
        // is cleared first, so a later success undoes an earlier failure.
        if (ConstantsHolder.isRootAvailable(this)) {
            setUnavailable(false);
            // unlockAndRun asks the user to unlock the device first when needed, so the body may
            // run later than the click.
            unlockAndRun(new Runnable() {
                @Override
                public final void run() {
                    final SharedPreferences sharedPrefs = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE);
                    // Falls back to the generic mode when the preference was never set.
                    final String immersiveMode = sharedPrefs.getString("immersive_primary_preference", "immersive_pref_generic");

                    // The generic branch returns before policy_control is read or written, so this
                    // path never touches the setting.
                    if (immersiveMode.equals("immersive_pref_generic")) {
                        // Generic immersive
                        startActivityAndCollapse(new Intent(Immersive.this, ImmersiveActivity.class));
                        return;
                    }

                    // Read again rather than reusing the onStartListening result, since this
                    // runnable can run later, after unlock.
                    String curValue = Settings.Global.getString(getContentResolver(), "policy_control");
                    boolean active = !(curValue == null || curValue.equals("immersive.none=apps,-com.google.android.googlequicksearchbox"));
                    // Any active value is switched off, whichever mode set it; for example, with
                    // full stored and status now chosen, one click turns immersive off and only
                    // the next click applies status.
                    if (active) {
                        Settings.Global.putString(getContentResolver(), "policy_control", "immersive.none=apps,-com.google.android.googlequicksearchbox");
                    } else {
                        // All three values keep the same apps scope and package exclusion as the
                        // off value; an unrecognised preference leaves the setting unchanged.
                        switch (immersiveMode) {
                            case "full":
                                Settings.Global.putString(getContentResolver(), "policy_control", "immersive.full=apps,-com.google.android.googlequicksearchbox");
                                break;
                            case "nav":
                                Settings.Global.putString(getContentResolver(), "policy_control", "immersive.navigation=apps,-com.google.android.googlequicksearchbox");
                                break;
                            case "status":
                                Settings.Global.putString(getContentResolver(), "policy_control", "immersive.status=apps,-com.google.android.googlequicksearchbox");
                                break;
                            // Do nothing in the default case
                            default:
                                break;
                        }
                    }
                }
            });
        } else {
            setUnavailable(true);
            Toast.makeText(this, R.string.root_unavaible, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ImmersiveObserver.schedule(this);
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        // Only removal cancels the job; scheduling happens again in onCreate when the service is
        // next created.
        if (!enabled)
            context.getSystemService(JobScheduler.class).cancel(12);
    }
}
