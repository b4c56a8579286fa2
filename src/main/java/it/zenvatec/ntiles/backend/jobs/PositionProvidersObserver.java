/*
 * Keeps the Position tile in step with the list of allowed location providers in the secure
 * settings table. schedule registers a content-trigger job on that one key. Each run asks the
 * system to bind the tile so it can refresh, then registers the job again, because a
 * content-trigger job fires only once per registration.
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

import it.zenvatec.ntiles.Position;

public class PositionProvidersObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        final JobInfo.Builder builder = new JobInfo.Builder(4,
                new ComponentName(ctx, PositionProvidersObserver.class));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), 1));
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TileService.requestListeningState(this, new ComponentName(this, Position.class));
        jobFinished(jobParameters, false);
        PositionProvidersObserver.schedule(this);
        Log.d("jobservice", getClass().getCanonicalName());
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks JobScheduler to reschedule the job if the system stops it early, so
        // observation is not lost.
        return true;
    }
}
