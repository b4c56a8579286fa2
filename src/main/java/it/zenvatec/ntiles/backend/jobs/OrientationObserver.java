/*
 * Keeps the Orientation tile in step with screen rotation settings. schedule watches both
 * USER_ROTATION, the fixed rotation, and ACCELEROMETER_ROTATION, the auto-rotate switch. A change
 * to either starts onStartJob, which asks the system to bind the tile so it refreshes. It then
 * registers the job again, since a content-trigger job fires only once per registration.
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

import it.zenvatec.ntiles.Orientation;

public class OrientationObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(2,
                new ComponentName(ctx, OrientationObserver.class));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.System.getUriFor(Settings.System.USER_ROTATION), 1));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), 1));
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TileService.requestListeningState(this, new ComponentName(this, Orientation.class));
        jobFinished(jobParameters, false);
        // Finishing before rescheduling matters: scheduling job ID 2 while that job is still
        // running would stop the running job.
        OrientationObserver.schedule(this);
        Log.d("jobservice", getClass().getCanonicalName());
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
