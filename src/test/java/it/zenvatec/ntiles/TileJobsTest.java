/*
 * Checks the JobScheduler jobs tied to tiles. Creating a tile schedules its observer job, the
 * observer reschedules itself when it runs, and disabling the tile through its catalog entry
 * cancels the job. Each observer has a fixed job id, and the two volume tiles share job 3, so that
 * job must stay while either tile is enabled. The tests also check the content URI each observer
 * watches and that RefreshScheduler keeps an enabled tile enabled with its job pending.
 */
package it.zenvatec.ntiles;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.job.*;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.service.quicksettings.Tile;

import app.helpers.TileCatalog;
import it.zenvatec.ntiles.backend.jobs.*;
import model.TileEntry;
import tiles.QsTileService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** Background jobs: each tile schedules its observer, which wakes it; RefreshScheduler re-registers tiles. */
@RunWith(RobolectricTestRunner.class)
public class TileJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    final JobScheduler js = app.getSystemService(JobScheduler.class);

    /** As the catalog's menu does: the component state, then the tile's onTileEnabledChanged. */
    void setEnabled(Class<?> tile, boolean enabled) {
        // Entries are matched by class identity, so a class that is not in the catalog changes
        // nothing.
        for (Object entry : TileCatalog.loadTiles(app))
            if (((TileEntry) entry).tileClass == tile) ((TileEntry) entry).setEnabled(app, enabled);
    }

    @Test
    public void eachTileSchedulesItsObserverUntilDisabled() {
        // Each row is a tile, the id of its observer job and the observer class; MusicVolumeTile
        // and Ringer both use VolumeObserver on id 3.
        Object[][] cases = {
                {Immersive.class, 12, ImmersiveObserver.class}, {LedTile.class, 15, LedObserver.class},
                {MonoAudio.class, 9, MonoAudioObserver.class}, {ReadingMode.class, 11, MonochromeObserver.class},
                {Orientation.class, 2, OrientationObserver.class}, {Position.class, 4, PositionProvidersObserver.class},
                {Taps.class, 19, TapsObserver.class}, {VibrateOnRing.class, 6, VibrateForCallsObserver.class},
                {MusicVolumeTile.class, 3, VolumeObserver.class}, {Ringer.class, 3, VolumeObserver.class}};
        for (Object[] c : cases) {
            int id = (Integer) c[1];
            // Creating the tile alone must leave a job with that id pending for the observer.
            Robolectric.buildService((Class<QsTileService>) c[0]).create();
            assertEquals(((Class<?>) c[2]).getName(), js.getPendingJob(id).getService().getClassName());
            // The job is cancelled before the observer runs, so the non-null check below shows
            // that the observer rescheduled itself; false from onStartJob means no work goes on
            // after it returns.
            js.cancel(id);
            JobService observer = Robolectric.buildService((Class<JobService>) c[2]).create().get();
            assertFalse(observer.onStartJob(null));
            assertNotNull("rescheduled " + id, js.getPendingJob(id));
            // For id 3 the Ringer row can expect cancellation because MusicVolumeTile was disabled
            // in the row before it.
            setEnabled((Class<?>) c[0], false);
            assertNull("cancelled " + id, js.getPendingJob(id));
        }
    }

    @Test
    public void observersWatchTheSettingTheirTileShows() {
        // Each observer is expected to trigger on the setting its tile reads: policy_control for
        // job 12 and notification_light_pulse for job 15.
        ImmersiveObserver.schedule(app);
        LedObserver.schedule(app);
        assertEquals(Settings.Global.getUriFor("policy_control"), js.getPendingJob(12).getTriggerContentUris()[0].getUri());
        assertEquals(Settings.System.getUriFor("notification_light_pulse"), js.getPendingJob(15).getTriggerContentUris()[0].getUri());
        VolumeObserver.schedule(app); // volumes are notified under the table's child URIs
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, js.getPendingJob(3).getTriggerContentUris()[0].getFlags());

        PositionProvidersObserver.schedule(app);
        assertEquals(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED),
                js.getPendingJob(4).getTriggerContentUris()[0].getUri());
        // Location mode is off but gps is in the allowed providers, and the tile is expected to
        // show active, following the providers list.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "+gps");
        Position position = Robolectric.buildService(Position.class).create().get();
        position.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, position.getQsTile().getState());
    }

    @Test
    public void sharedVolumeJobStaysWhileTheOtherTileIsEnabled() {
        // Disabling one volume tile leaves job 3 pending while the other is enabled; only
        // disabling the last one cancels it.
        setEnabled(MusicVolumeTile.class, true);
        Robolectric.buildService(Ringer.class).create();
        setEnabled(Ringer.class, false);
        assertNotNull(js.getPendingJob(3));
        setEnabled(MusicVolumeTile.class, false);
        assertNull(js.getPendingJob(3));
    }

    @Test
    public void refreshSchedulerKeepsEnabledTilesEnabledAndRunning() {
        setEnabled(LedTile.class, true);
        // With the tile enabled and job 15 pending, refreshTiles must keep the component enabled
        // and the job scheduled.
        LedObserver.schedule(app);
        RefreshScheduler.RefreshHelper.refreshTiles(app);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, LedTile.class)));
        assertNotNull(js.getPendingJob(15));
    }
}
