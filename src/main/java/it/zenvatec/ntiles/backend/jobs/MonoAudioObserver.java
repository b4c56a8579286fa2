/*
 * Keeps the MonoAudio quick-settings tile in step with the system setting master_mono. schedule
 * registers a content-trigger job. When the setting changes, onStartJob asks the system to bind
 * the tile so it refreshes. It then calls schedule again, because a content-trigger job fires only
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

import it.zenvatec.ntiles.MonoAudio;

public class MonoAudioObserver extends JobService {
    public static final int NO_FLAGS = 0;

    public static void schedule(Context ctx) {
        // Job ID 9 must stay distinct from the other observers' IDs, because scheduling an ID
        // already in use replaces that job.
        final JobInfo.Builder builder = new JobInfo.Builder(9,
                new ComponentName(ctx, MonoAudioObserver.class));
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(
                Settings.System.getUriFor("master_mono"), 1));
        builder.setTriggerContentMaxDelay(0L);
        builder.setTriggerContentUpdateDelay(0L);

        builder.setRequiresCharging(false);
        builder.setRequiresDeviceIdle(false);

        ctx.getSystemService(JobScheduler.class).schedule(builder.build());
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        TileService.requestListeningState(this, new ComponentName(this, MonoAudio.class));
        jobFinished(jobParameters, false);
        MonoAudioObserver.schedule(this);
        Log.d("jobservice", getClass().getCanonicalName());
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return true;
    }
}
