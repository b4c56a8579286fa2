/*
 * Refreshes both the MusicVolumeTile and the Ringer tile after changes in the system settings
 * table. Because schedule watches the whole table rather than one key, any system-setting change
 * wakes both tiles, not only a volume change. onStartJob asks the system to bind each tile, then
 * re-registers the job, since a content-trigger job fires only once.
 */
package it.zenvatec.ntiles.backend.jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.service.quicksettings.TileService;
import android.util.Log;

import it.zenvatec.ntiles.MusicVolumeTile;
import it.zenvatec.ntiles.Ringer;

public class VolumeObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(3,
                new ComponentName(ctx, VolumeObserver.class));
        // Flag 1 also matches the notifications sent for per-setting child URIs of the table.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.System.CONTENT_URI, 1));
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        // The run does not inspect which URI fired, so both tiles are requested every time.
        TileService.requestListeningState(this, new ComponentName(this, MusicVolumeTile.class));
        TileService.requestListeningState(this, new ComponentName(this, Ringer.class));
        jobFinished(jobParameters, false);
        VolumeObserver.schedule(this);
        Log.d("jobservice", getClass().getCanonicalName());
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
