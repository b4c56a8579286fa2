/*
 * Content-trigger job that watches the policy_control global setting, asks the system to let the
 * Immersive tile refresh, then schedules itself again, since a content-URI job fires only once per
 * schedule.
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

import it.zenvatec.ntiles.Immersive;

/**
 * Wakes the immersive tile whenever the "policy_control" global setting changes.
 */
public class ImmersiveObserver extends JobService {
    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(12,
                new ComponentName(ctx, ImmersiveObserver.class));
        // Flag 1 is FLAG_NOTIFY_FOR_DESCENDANTS, so changes below this URI trigger the job too.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.Global.getUriFor("policy_control"), 1));
        // Zero delays run the job as soon as a change is seen instead of waiting to batch further
        // changes.
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        // Makes the system bind Immersive so its onStartListening re-reads the setting.
        TileService.requestListeningState(this, new ComponentName(this, Immersive.class));
        jobFinished(jobParameters, false);
        // Scheduling again under the same id 12 replaces the finished job and keeps the watch
        // going.
        ImmersiveObserver.schedule(this);
        Log.d("jobservice", getClass().getCanonicalName());
        // false: all work finished synchronously above.
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // true asks the scheduler to retry the job if it is stopped early.
        return true;
    }
}
