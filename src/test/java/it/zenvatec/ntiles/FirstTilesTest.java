/*
 * Drives the first tiles through the calls the system makes: create, onStartListening to refresh
 * the tile, and onClick. Root is controlled through the SU_PROPERTY system property of l_2, and
 * the commands sent are checked in l_2.sent. Activity and service starts are read from the
 * application's shadow, and toasts are read from ShadowToast. Most tests assert the tile's state,
 * click, and then check what the click produced.
 */
package it.zenvatec.ntiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.*;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.service.quicksettings.*;
import android.view.WindowInsetsController;

import com.google.android.gms.internal.ads.l_2;

import it.zenvatec.ntiles.backend.services.*;
import it.zenvatec.ntiles.ui.dialogs.ImmersiveActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import receivers.WifiApStateReceiver;

/** The eight tiles of the first commit, run as the system runs them. */
@RunWith(RobolectricTestRunner.class)
public class FirstTilesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noRoot() { // the phone has no su unless a test puts it there
        System.clearProperty(l_2.SU_PROPERTY);
        l_2.sent.clear();
    }

    /**
     * Only create runs; tests call onStartListening themselves where the refreshed state matters.
     */
    static <T extends TileService> T tile(Class<T> c) {
        return Robolectric.buildService(c).create().get();
    }

    static int state(TileService t) {
        return t.getQsTile().getState();
    }

    /**
     * Takes the next started activity off the queue, or returns null when none was started.
     */
    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void ledTileUsesTheRootShell() {
        LedTile t = tile(LedTile.class);
        t.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, state(t));
        assertEquals(app.getString(R.string.led_tile), t.getQsTile().getLabel());
        // With SU_PROPERTY unset the click cannot use root: the tile turns unavailable and shows
        // root_required, yet the tiles-already-used preference is still set.
        t.onClick();
        assertEquals(Tile.STATE_UNAVAILABLE, state(t));
        assertEquals(app.getString(R.string.root_required), ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences("com.example.app_preferences", 0).getBoolean("app_tiles_already_used", false));

        // With su present, the click is expected to send the command that turns the notification
        // light pulse on, and the next refresh to show the tile active.
        System.setProperty(l_2.SU_PROPERTY, "/system/xbin/su");
        t.onClick();
        assertEquals("su: settings put system notification_light_pulse 1", l_2.sent.get(l_2.sent.size() - 1));
        t.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, state(t));
    }

    @Test
    public void immersiveWritesThePolicyOfItsMode() {
        Immersive t = tile(Immersive.class);
        t.onClick();
        assertEquals(Tile.STATE_UNAVAILABLE, state(t));
        assertEquals(app.getString(R.string.root_unavaible), ShadowToast.getTextOfLatestToast());

        // With su present and no mode chosen, the click opens ImmersiveActivity, which gives its
        // window swipe-to-show system bars and leaves policy_control unset.
        System.setProperty(l_2.SU_PROPERTY, "/system/xbin/su");
        t.onClick();
        Intent generic = started();
        assertEquals(ImmersiveActivity.class.getName(), generic.getComponent().getClassName());
        ImmersiveActivity shown = Robolectric.buildActivity(ImmersiveActivity.class, generic).setup().get();
        assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                shown.getWindow().getInsetsController().getSystemBarsBehavior());
        assertNull(Settings.Global.getString(app.getContentResolver(), "policy_control"));

        // With nav chosen, clicks alternate policy_control between the navigation rule and the
        // none rule; the tile shows active for the first rule and inactive for the second.
        app.getSharedPreferences("com.example.ntiles_preferences", 0).edit().putString("immersive_primary_preference", "nav").commit();
        t.onClick();
        assertEquals("immersive.navigation=apps,-com.google.android.googlequicksearchbox",
                Settings.Global.getString(app.getContentResolver(), "policy_control"));
        t.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, state(t));
        t.onClick();
        assertEquals("immersive.none=apps,-com.google.android.googlequicksearchbox", Settings.Global.getString(app.getContentResolver(), "policy_control"));
        t.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, state(t));
    }

    @Test
    public void lockUsesRootElseTheAccessibilityService() {
        Lock t = tile(Lock.class);
        // Without root and with no enabled accessibility service, the click opens the
        // accessibility settings.
        t.onClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().getAction());

        // Listing the service as enabled and creating it lets the click lock the screen through
        // the service's global action; the service is destroyed before the root step.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AppAccessibilityService.class).flattenToString());
        ServiceController<AppAccessibilityService> a11y = Robolectric.buildService(AppAccessibilityService.class).create();
        t.onClick();
        assertEquals(Integer.valueOf(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                shadowOf(a11y.get()).getGlobalActionsPerformed().get(0));
        a11y.destroy();

        System.setProperty(l_2.SU_PROPERTY, "/system/xbin/su");
        // With su present, the lock goes through the power key event and no activity is started.
        t.onClick();
        assertTrue(l_2.sent.contains("su: input keyevent 26"));
        assertNull(started());
    }

    @Test
    public void serviceTilesFollowTheirRunningService() {
        // Each pair is a tile and the service whose running state it shows; the loop checks both
        // pairs the same way.
        Class<?>[][] pairs = {{InEar.class, InEarService.class}, {InternetTile.class, InternetService.class}};
        for (Class<?>[] p : pairs) {
            TileService t = tile((Class<? extends TileService>) p[0]);
            t.onStartListening();
            assertEquals(Tile.STATE_INACTIVE, state(t));
            // While the tile is inactive, the click starts the service. Creating the service then
            // makes the tile show active, and the next click stops the service.
            t.onClick();
            assertEquals(p[1].getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

            ServiceController<?> running = Robolectric.buildService((Class<android.app.Service>) p[1]).create();
            t.onStartListening();
            assertEquals(Tile.STATE_ACTIVE, state(t));
            t.onClick();
            assertEquals(p[1].getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
            // The service is destroyed before the next pair is checked.
            running.destroy();
        }
    }

    @Test
    public void settingsScreenTiles() {
        HotspotTile hotspot = tile(HotspotTile.class);
        hotspot.onStartListening();
        assertEquals(Tile.STATE_INACTIVE, state(hotspot));
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        hotspot.onClick(); // no hotspot toggle on this API: Wi-Fi is left on, the settings screen opens
        assertTrue(wifi.isWifiEnabled());
        assertEquals("com.android.settings.TetherSettings", started().getComponent().getClassName());

        // The mobile data type tile keeps its string label and opens the data roaming settings.
        MobileDataType data = tile(MobileDataType.class);
        data.onStartListening();
        assertEquals(app.getString(R.string.mobile_data_type), data.getQsTile().getLabel());
        data.onClick();
        assertEquals(Settings.ACTION_DATA_ROAMING_SETTINGS, started().getAction());

        InputMethodTile input = tile(InputMethodTile.class);
        // On a locked device the click is expected to leave it unlocked and to start no activity.
        shadowOf(input).setLocked(true);
        input.onClick();
        assertFalse(input.isLocked());
        assertNull(started());
    }

    /** Robolectric's TileService shadow can't run Service.onDestroy; this one can. */
    @Implements(TileService.class)
    public static class DestroyableTile extends ShadowService {
    }

    @Test
    @Config(shadows = DestroyableTile.class)
    public void hotspotTileUnregistersItsReceiver() {
        // Create then destroy runs the tile's onDestroy through the DestroyableTile shadow;
        // afterwards no registered receiver may be a WifiApStateReceiver.
        Robolectric.buildService(HotspotTile.class).create().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.broadcastReceiver instanceof WifiApStateReceiver));
    }
}
