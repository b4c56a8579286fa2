/*
 * Keeps the Taps tile in step with the show_touches system setting. schedule registers a
 * content-trigger job on that key with no added delay. onStartJob asks the system to bind the tile
 * so it refreshes, finishes, then registers the job again, since a content-trigger job fires only
 * once per registration.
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

import it.zenvatec.ntiles.Taps;

public class TapsObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(19,
                new ComponentName(ctx, TapsObserver.class));
        // Flag 1 is FLAG_NOTIFY_FOR_DESCENDANTS, so notifications on child URIs below this key
        // also trigger the job.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.System.getUriFor("show_touches"), 1));
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TileService.requestListeningState(this, new ComponentName(this, Taps.class));
        Log.d("jobservice", getClass().getCanonicalName());
        jobFinished(jobParameters, false);
        TapsObserver.schedule(this);
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
