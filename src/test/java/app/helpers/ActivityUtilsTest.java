/*
 * Robolectric tests of three activity helpers. They cover opening a link as a custom tab or as a
 * plain view, styling the status bar for day, night and a display mode, and restarting the app
 * from its entry screen.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import appearance.DisplayConfig;
import it.zenvatec.ntiles.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityUtilsTest {
    /**
     * setup() drives the activity through create, start and resume, so its window and decor view
     * exist.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static int statusBarFlags(Activity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility();
    }

    @Test
    public void customTabGoesToChromeWithCloseIconAndOpaqueToolbarElsePlainView() {
        Activity activity = activity();
        // With true, the intent targets a fixed browser package and carries a close icon. Its
        // toolbar colour equals colorPrimary with the alpha byte forced to 0xff, so 0x336699
        // becomes 0xff336699.
        ActivityUtilsKt.openCustomTab(activity, "https://help.example/", true);
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://help.example/", tab.getDataString());
        assertNotNull(tab.getParcelableExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON"));
        assertEquals(activity.getColor(R.color.colorPrimary) | 0xff000000,
                tab.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));

        ActivityUtilsKt.openCustomTab(activity, "https://help.example/", false);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertNull(view.getPackage());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }

    @Test
    public void statusBarIsLightByDayAndDarkAtNightOrInDisplayMode2() {
        Activity day = activity();
        ActivityUtilsKt.applyStatusBarStyle(day);
        // By day the decor view's flags must be exactly 8192, and the status bar takes the
        // status_bar_color resource.
        assertEquals(8192, statusBarFlags(day));
        assertEquals(day.getColor(R.color.status_bar_color), day.getWindow().getStatusBarColor());

        // displayMode is a static field, so it is put back to -1 in finally even when the
        // assertion fails, which keeps later activities unaffected.
        DisplayConfig.displayMode = 2;
        try {
            Activity dark = activity();
            ActivityUtilsKt.applyStatusBarStyle(dark);
            assertEquals(0, statusBarFlags(dark) & 8192);
        } finally {
            DisplayConfig.displayMode = -1;
        }
        // The night qualifier applies to activities built after this call, which is why the day
        // case runs first.
        RuntimeEnvironment.setQualifiers("+night");
        Activity night = activity();
        ActivityUtilsKt.applyStatusBarStyle(night);
        assertEquals(0, statusBarFlags(night) & 8192);
    }

    @Test
    public void restartAppFinishesAndRelaunchesFromTheEntryScreen() {
        Activity activity = activity();
        ActivityUtilsKt.restartApp(activity);
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("it.zenvatec.ntiles.MainSplash", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
