/*
 * Keeps the VibrateOnRing tile in step with the VIBRATE_WHEN_RINGING system setting. schedule
 * registers a content-trigger job. Each change runs onStartJob, which asks the system to bind the
 * tile so it can refresh, then re-registers because such a job fires only once.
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

import it.zenvatec.ntiles.VibrateOnRing;

public class VibrateForCallsObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(6,
                new ComponentName(ctx, VibrateForCallsObserver.class));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.System.getUriFor(Settings.System.VIBRATE_WHEN_RINGING), 1));
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        // Neither charging nor device idle is required, so the tile can update while the device is
        // in use.
        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        // Scheduling ID 6 again replaces any existing job with that ID, so repeated calls leave
        // one registration rather than stacking.
        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TileService.requestListeningState(this, new ComponentName(this, VibrateOnRing.class));
        Log.d("jobservice", getClass().getCanonicalName());
        jobFinished(jobParameters, false);
        VibrateForCallsObserver.schedule(this);
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
