/*
 * Re-registers every enabled tile after a delay so each one gets a fresh bind.
 * RefreshHelper.schedule queues a job three to three and a half minutes out. When it runs,
 * onStartJob calls refreshTiles, which walks the entries loaded by TileCatalog and cycles and
 * wakes each enabled one. cancel removes that same queued job.
 */
package it.zenvatec.ntiles.backend.jobs;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.service.quicksettings.TileService;
import android.util.Log;

import app.helpers.TileCatalog;

import model.TileEntry;

import java.util.ArrayList;

public final class RefreshScheduler extends JobService {
    public static final int NO_FLAGS = 0;

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        RefreshHelper.refreshTiles(this);
        // The true argument asks the scheduler to run the job again, rather than calling
        // RefreshHelper.schedule from here.
        jobFinished(jobParameters, true);
        return false;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    public static final class RefreshHelper {
        public static void cancel(Context ctx) {
            Log.wtf("jobservice", "RefreshScheduler canceled");
            // Any RuntimeException from the service lookup or the cancel is caught and printed, so
            // cancel never throws one to its caller.
            try {
                final JobScheduler js = ctx.getSystemService(JobScheduler.class);
                js.cancel(13);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        public static void refreshTiles(Context ctx) {
            final Context applicationContext = ctx.getApplicationContext();
            final ArrayList tiles = TileCatalog.tiles;
            for (final TileEntry tile : (ArrayList<TileEntry>) TileCatalog.loadTiles(applicationContext)) {
                final boolean enabled = tile.isEnabled(applicationContext);
                final Class tileClass = tile.tileClass;
                Log.d("Refresh", tileClass.getSimpleName() + " is " + enabled);

                // Disabled entries are skipped. For enabled ones, the component is turned back on
                // before requestListeningState, because the system cannot bind a disabled service.
                if (enabled) {
                    tile.setComponentEnabled(applicationContext, false);
                    tile.setComponentEnabled(applicationContext, true);
                    TileService.requestListeningState(applicationContext,
                            new ComponentName(applicationContext, tileClass));
                }
            }
            Log.wtf("jobservice", RefreshScheduler.class.getCanonicalName());
        }

        public static void schedule(Context ctx) {
            final ComponentName cn = new ComponentName(ctx, RefreshScheduler.class);
            final JobInfo.Builder builder = new JobInfo.Builder(13, cn);

            // Delays are in milliseconds: 180000 is 3 minutes and 210000 is 3.5 minutes, giving a
            // 30-second window. ID 13 matches the one cancel removes.
            builder.setMinimumLatency(180000);
            builder.setOverrideDeadline(210000);

            builder.setRequiresCharging(false);
            builder.setRequiresDeviceIdle(false);

            final JobScheduler js = ctx.getSystemService(JobScheduler.class);
            js.schedule(builder.build());
            Log.wtf("jobservice", "RefreshScheduler registered");
        }
    }
}
