/*
 * Keeps the ReadingMode tile in step with the display daltonizer settings in the secure table.
 * schedule watches two URIs, the enable switch and the selected mode, so a change to either one
 * starts the job. onStartJob then asks the system to bind the tile so it redraws, and registers
 * the job again because content-trigger jobs fire only once.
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

import it.zenvatec.ntiles.ReadingMode;

public class MonochromeObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(11,
                new ComponentName(ctx, MonochromeObserver.class));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.Secure.getUriFor("accessibility_display_daltonizer_enabled"), 1));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.Secure.getUriFor("accessibility_display_daltonizer"), 1));
        // Zero delays run the job as soon as a change is reported, instead of waiting to batch
        // further changes.
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TileService.requestListeningState(this, new ComponentName(this, ReadingMode.class));
        jobFinished(jobParameters, false);
        MonochromeObserver.schedule(this);
        Log.d("jobservice", getClass().getCanonicalName());
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
