/*
 * Robolectric tests for the app picker that the App2 tile opens. Setup installs packages in the
 * shadow package manager, opens the picker from the tile's click and takes its list from the
 * latest dialog. Tests then pick rows by label. They check what is written to the status
 * preferences under the picker's keys and what the tile launches afterwards. AsyncTask work runs
 * inline, so the list is full before any test reads it.
 */
package it.zenvatec.ntiles.ui.dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import it.zenvatec.ntiles.App2;
import model.AppEntry;

@RunWith(RobolectricTestRunner.class)
public class AppSaverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Preferences the picker writes its choice to, under saver.packageKey and saver.labelKey.
     */
    private final SharedPreferences status = app.getSharedPreferences("com.example.ntiles", 0);
    private AppSaver saver;
    private ListView list;

    /**
     * Installs a package whose only activity is pkg.Main; the optional intent filter decides which
     * app queries match it, and a null action leaves the activity without one.
     */
    private void install(String pkg, String label, String action, String category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        if (action == null) return;
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        pm.addIntentFilterForActivity(main, filter);
    }

    private Intent clickApp2() {
        // Clearing first makes the next started activity the one from this click, not an older
        // one.
        shadowOf(app).clearNextStartedActivities();
        // setupService creates the tile service before onClick runs.
        Robolectric.setupService(App2.class).onClick();
        return shadowOf(app).getNextStartedActivity();
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) labels.add(((AppEntry) list.getItemAtPosition(i)).label);
        return labels;
    }

    private AppEntry entry(String label) {
        // The label must be in the list, since indexOf gives -1 otherwise.
        return (AppEntry) list.getItemAtPosition(labels().indexOf(label));
    }

    private void pick(String label) {
        list.performItemClick(null, labels().indexOf(label), 0);
    }

    @Before
    public void openPicker() {
        install("org.zeta", "Zeta", Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
        install("org.alpha", "alpha notes", Intent.ACTION_CREATE_SHORTCUT, Intent.CATEGORY_DEFAULT);
        install("org.hidden", "Hidden", null, null);
        // Runs AsyncTask work inline on the calling thread, so loading the app list completes
        // during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // With nothing saved yet, the tile's click intent opens AppSaver, which is built from that
        // intent.
        saver = Robolectric.buildActivity(AppSaver.class, clickApp2()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's list is the content view of the latest AlertDialog.
        list = (ListView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    }

    @Test
    public void listsLaunchableAppsAndShortcutProvidersSorted() {
        List<String> sorted = labels();
        // Case-insensitive order puts "alpha notes" before "Zeta", although plain compareTo would
        // put 'Z' (0x5A) before 'a' (0x61).
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, labels());
        assertFalse(entry("Zeta").isShortcut);
        assertTrue(entry("alpha notes").isShortcut);
        // Hidden has no intent filter, so it must not be listed.
        assertFalse(labels().contains("Hidden"));
    }

    @Test
    public void pickedAppIsSavedUnderTheTileKeysAndLaunchedByTheTile() {
        pick("Zeta");
        // Picking a launchable app must save its package and label and finish at once; the next
        // tile click must then start that package's Main activity.
        assertEquals("org.zeta", status.getString(saver.packageKey, null));
        assertEquals("Zeta", status.getString(saver.labelKey, null));
        assertTrue(saver.isFinishing());
        assertEquals(new ComponentName("org.zeta", "org.zeta.Main"), clickApp2().getComponent());
    }

    @Test
    public void pickedProviderIsAskedForAShortcutWhichIsSaved() {
        pick("alpha notes");
        ShadowActivity.IntentForResult asked = shadowOf(saver).getNextStartedActivityForResult();
        // A shortcut provider must be asked for a shortcut with request code 32 and the
        // CREATE_SHORTCUT action, and the picker stays open until the result arrives.
        assertEquals(32, asked.requestCode);
        assertEquals(Intent.ACTION_CREATE_SHORTCUT, asked.intent.getAction());
        assertEquals(new ComponentName("org.alpha", "org.alpha.Main"), asked.intent.getComponent());
        assertFalse(saver.isFinishing());

        Intent shortcut = new Intent(Intent.ACTION_VIEW, Uri.parse("content://notes/7"));
        // A result with the shortcut intent and name must save the name as the label and finish,
        // and the tile must then start an intent with the shortcut's data.
        shadowOf(saver).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut).putExtra(Intent.EXTRA_SHORTCUT_NAME, "Note 7"));
        assertEquals("Note 7", status.getString(saver.labelKey, null));
        assertTrue(saver.isFinishing());
        assertEquals(shortcut.getData(), clickApp2().getData());
    }

    @Test
    public void cancellingThePickerEndsTheActivity() {
        // Cancelling the dialog must finish the activity once the looper runs.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saver.isFinishing());
    }

    @Test
    public void cancelledShortcutEndsTheActivityWithNothingSaved() {
        pick("alpha notes");
        // A cancelled result with no data must finish the activity without saving a package.
        shadowOf(saver).receiveResult(shadowOf(saver).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(saver.isFinishing());
        assertNull(status.getString(saver.packageKey, null));
    }
}
