/*
 * Robolectric tests for the tile services. The shadow application only records startService
 * intents and runs nothing, so each test builds its service through a ServiceController. It then
 * takes the recorded intent with getNextStartedService and feeds it back with withIntent and
 * startCommand. The main looper is idled or advanced so posted and delayed work runs before the
 * checks. The tests cover notifications with and without the POST_NOTIFICATIONS grant, the in-ear
 * locks, the overlay colour, and the battery label and observer.
 */
package it.zenvatec.ntiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.AudioManager;
import android.os.*;

import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.*;

import app.helpers.*;
import it.zenvatec.ntiles.backend.services.*;
import it.zenvatec.ntiles.ui.activity.NotificationPermissionRequester;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

/** The tiles' services: notifications (NotificationPoster, NotificationTask), in-ear locks, blue filter, battery. */
@RunWith(RobolectricTestRunner.class)
public class TileServicesTest {
    static final String POST = "android.permission.POST_NOTIFICATIONS";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the platform NotificationManager, used to read posted notifications back by id.
     */
    final ShadowNotificationManager nm = shadowOf(app.getSystemService(NotificationManager.class));

    @Test
    public void internetServiceRefreshesTheSpeedInItsNotification() {
        // Granting first lets the service post at once; the null next activity below checks that
        // no permission request was started.
        shadowOf(app).grantPermissions(POST);
        ServiceController<InternetService> service = Robolectric.buildService(InternetService.class).create();
        Notification n = nm.getNotification(51100674);
        assertEquals(app.getString(R.string.internet_speed), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advancing the main looper by one second runs the service's delayed refresh, after which
        // the notification text must end with "/s".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(nm.getNotification(51100674).extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith("/s"));
        service.destroy();
    }

    @Test
    public void withoutTheGrantOn33TheRequesterAsksInstead() {
        // With no grant on the runner's default SDK, creating the service must start the requester
        // activity, whose recorded intent then builds that activity.
        ServiceController<InEarService> service = Robolectric.buildService(InEarService.class).create();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationPermissionRequester.class.getName(), asked.getComponent().getClassName());
        // Building the requester runs its onCreate, which must request exactly POST_NOTIFICATIONS.
        NotificationPermissionRequester requester = Robolectric.buildActivity(NotificationPermissionRequester.class, asked).create().get();
        assertArrayEquals(new String[]{POST}, shadowOf(requester).getLastRequestedPermission().requestedPermissions);
        // Grant result 0 is PackageManager.PERMISSION_GRANTED; after handling it the requester
        // must finish.
        requester.onRequestPermissionsResult(1, new String[]{POST}, new int[]{0});
        assertTrue(requester.isFinishing());
        service.destroy();
    }

    @Test
    public void below33TheNotificationIsPostedWithoutAsking() {
        // Forcing SDK_INT to 32 takes the pre-33 path, where the notification is posted without a
        // request; the finally block sets 35 so the static field is not left at 32.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            ServiceController<InEarService> service = Robolectric.buildService(InEarService.class).create();
            assertNull(shadowOf(app).getNextStartedActivity());
            assertNotNull(nm.getNotification(460156));
            service.destroy();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void inEarServiceLocksFollowThePreferences() {
        AudioManager am = app.getSystemService(AudioManager.class);
        ServiceController<InEarService> service = Robolectric.buildService(InEarService.class).create();
        // Creating the in-ear service must raise music volume to the stream maximum and acquire a
        // wake lock.
        assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC));
        // getLatestWakeLock returns the most recently created lock, here the one made when the
        // service was created.
        PowerManager.WakeLock screen = ShadowPowerManager.getLatestWakeLock();
        assertTrue(screen.isHeld());

        // Turning in_ear_hide_screen off and asking for a refresh must release the screen lock.
        app.getSharedPreferences("com.example.ntiles_preferences", 0).edit().putBoolean("in_ear_hide_screen", false).commit();
        new RefreshInEar(app).invoke();
        // The recorded start intent carries the refresh_wakelock action and is delivered to the
        // live service by hand.
        Intent refresh = shadowOf(app).getNextStartedService();
        assertEquals("refresh_wakelock", refresh.getAction());
        service.withIntent(refresh).startCommand(0, 1);
        assertFalse(screen.isHeld());
        // The newest lock after the refresh is taken as the CPU lock; destroying the service must
        // release it.
        PowerManager.WakeLock cpu = ShadowPowerManager.getLatestWakeLock();
        service.destroy();
        assertFalse(cpu.isHeld());
    }

    /**
     * Colour of the last view added through the window manager, whose background must be a
     * ColorDrawable; with no views get(-1) fails, and any other drawable type fails the cast.
     */
    int overlayColor() {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
        return ((ColorDrawable) views.get(views.size() - 1).getBackground()).getColor();
    }

    @Test
    public void blueFilterAndBatteryTilesRunTheirServices() {
        BlueFilterTile tile = Robolectric.buildService(BlueFilterTile.class).create().get();
        tile.onClick();
        // Without the overlay grant, the first click must open the system overlay-permission
        // screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        ShadowSettings.setCanDrawOverlays(true);
        tile.onClick();
        // The second click only records the start intent, so the filter service is built from it
        // here.
        ServiceController<BlueFilterService> filter = Robolectric.buildService(BlueFilterService.class, shadowOf(app).getNextStartedService()).create();
        // Default colour in ARGB: alpha 0x66 over 0xFF8800.
        assertEquals(0x66FF8800, overlayColor());
        app.getSharedPreferences("com.example.ntiles_preferences", 0).edit().putString("blue_filter_color", "#66000000").commit();
        new RestartBlueFilterAction(app).invoke();
        // The restart action's recorded intent, delivered to the same service, must repaint the
        // overlay with the colour parsed from "#66000000".
        filter.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertEquals(0x66000000, overlayColor());
        filter.destroy();

        BatteryTile battery = Robolectric.buildService(BatteryTile.class).create().get();
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57);
        // With capacity 57 in the BatteryManager shadow, onStartListening must label the tile
        // "57%" and start the observer service.
        battery.onStartListening();
        assertEquals("57%", battery.getQsTile().getLabel());
        ServiceController<BatteryLevelObserver> observer = Robolectric.buildService(BatteryLevelObserver.class, shadowOf(app).getNextStartedService()).create();
        // Stopping goes through another recorded start intent; delivering it must make the
        // observer stop itself.
        new StopBatteryObserver(app).invoke();
        observer.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertTrue(shadowOf(observer.get()).isStoppedBySelf());
        observer.destroy();
    }
}
