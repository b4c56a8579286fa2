/*
 * Checks the tiles listed by TileCatalog against the manifest, then drives a few of them as the
 * system would, by creating the service and calling onClick. click returns the activity the tile
 * started, or null, and the tests compare it by component class name. The app-tile test writes a
 * package and label into the status preferences under the keys the picker intent carries, then
 * clicks again to reach that app.
 */
package it.zenvatec.ntiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.graphics.drawable.Icon;
import android.service.quicksettings.*;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import app.helpers.TileCatalog;
import it.zenvatec.ntiles.ui.dialogs.*;
import model.TileEntry;
import tiles.QsTileService;

@RunWith(RobolectricTestRunner.class)
public class CatalogTilesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the next activity started through the application, taking it off the queue, or null
     * when the click started none.
     */
    private Intent click(Class<? extends QsTileService> tile) {
        Robolectric.setupService(tile).onClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void everyCatalogTileIsDeclaredAsAQuickSettingsTile() throws Exception {
        PackageManager pm = app.getPackageManager();
        Set<String> declared = new HashSet<>();
        // MATCH_DISABLED_COMPONENTS makes tiles whose component is disabled still count as
        // declared.
        for (ResolveInfo info : pm.queryIntentServices(new Intent(TileService.ACTION_QS_TILE)
                .setPackage(app.getPackageName()), PackageManager.MATCH_DISABLED_COMPONENTS))
            declared.add(info.serviceInfo.name);
        for (Object o : TileCatalog.loadTiles(app)) {
            Class<?> tile = ((TileEntry) o).tileClass;
            // The class name is the failure message, naming the catalog entry that is not both a
            // QsTileService and a declared tile service.
            assertTrue(tile.getName(), QsTileService.class.isAssignableFrom(tile) && declared.contains(tile.getName()));
            assertEquals(Manifest.permission.BIND_QUICK_SETTINGS_TILE, pm.getServiceInfo(new ComponentName(app, tile),
                    PackageManager.MATCH_DISABLED_COMPONENTS).permission);
        }
    }

    @Test
    public void appTileOpensThePickerThenTheSavedApp() {
        Intent picker = click(App1.class);
        assertEquals(AppSaver.class.getName(), picker.getComponent().getClassName());
        SharedPreferences status = app.getSharedPreferences("com.example.ntiles", 0);
        // The picker intent carries the preference keys for the chosen package and label; this
        // app's own package and the label Mine are stored under them, so the next click is
        // expected to launch MainSplash, the app's launcher activity.
        String packageKey = picker.getStringExtra("packageKey");
        status.edit().putString(packageKey, app.getPackageName())
                .putString(picker.getStringExtra("labelKey"), "Mine").commit();
        assertEquals(MainSplash.class.getName(), click(App1.class).getComponent().getClassName());

        App1 tile = Robolectric.setupService(App1.class);
        tile.onStartListening();
        // On refresh the tile shows the stored label and a bitmap icon.
        assertEquals("Mine", tile.getQsTile().getLabel());
        assertEquals(Icon.TYPE_BITMAP, tile.getQsTile().getIcon().getType());

        // A package that is not installed makes the click start nothing and show the not_supported
        // toast instead.
        status.edit().putString(packageKey, "org.example.removed").commit();
        assertNull(click(App1.class));
        assertEquals(app.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rebootTileOpensTheRebootMenu() {
        assertEquals(RebootActivity.class.getName(), click(Reboot.class).getComponent().getClassName());
    }

    @Test
    public void reminderPostsTheTypedTextOnEnter() {
        // POST_NOTIFICATIONS is granted before the activity runs, so the reminder can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity activity = Robolectric.buildActivity(ReminderActivity.class, click(Reminder.class)).setup().get();
        // The reminder dialog's view is the EditText; Enter is sent as a down then an up event, as
        // a keyboard sends it.
        EditText text = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        text.setText("Buy milks");
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // The notification is found by the tile's own id, and the activity is expected to be
        // finishing once it is posted.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(Reminder.notificationId);
        assertEquals("Buy milks", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(activity.isFinishing());
    }
}
