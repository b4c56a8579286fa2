/*
 * Robolectric tests for the reboot menu. choose() builds RebootActivity, ticks one radio option in
 * its dialog and confirms, and rootCommands() reads back what l_2.sent recorded. Before each test
 * the SU_PROPERTY system property is set and l_2.sent is cleared; after each test the property is
 * cleared.
 */
package it.zenvatec.ntiles.ui.dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.widget.RadioGroup;

import com.google.android.gms.internal.ads.l_2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.Reboot;

@RunWith(RobolectricTestRunner.class)
public class RebootMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void rootedPhone() {
        System.setProperty(l_2.SU_PROPERTY, "/system/xbin/su");
        l_2.sent.clear();
    }

    @After
    public void noRoot() {
        System.clearProperty(l_2.SU_PROPERTY);
    }

    private List<String> rootCommands() {
        List<String> root = new ArrayList<>();
        // Keeps only the entries starting with "su: " and strips those four characters, so "su:
        // reboot -p" becomes "reboot -p".
        for (String line : new ArrayList<>(l_2.sent)) if (line.startsWith("su: ")) root.add(line.substring(4));
        return root;
    }

    private RebootActivity choose(Intent intent, int option) {
        RebootActivity activity = Robolectric.buildActivity(RebootActivity.class, intent).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RadioGroup) shadowOf(dialog).getView()).check(option);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the confirm click before its result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachOptionSendsItsCommandToTheRootShell() {
        Robolectric.setupService(Reboot.class).onClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        int[] options = {R.id.simple, R.id.soft, R.id.system_ui, R.id.recovery, R.id.bootloader, R.id.off};
        // The same tile intent is reused for each option, and the expected command list follows
        // the order of options.
        for (int option : options) assertTrue(choose(intent, option).isFinishing());
        assertEquals(List.of("reboot", "am restart", "killall com.android.systemui || pkill com.android.systemui",
                "reboot recovery", "reboot bootloader", "reboot -p"), rootCommands());
    }

    @Test
    public void erecoveryRunsOnlyOnHuawei() {
        // Without a HUAWEI brand, the erecovery option must show a toast and send nothing.
        choose(null, R.id.erecovery);
        assertEquals(app.getString(R.string.huawei_required), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rootCommands());

        ShadowBuild.setBrand("HUAWEI");
        choose(null, R.id.erecovery);
        assertEquals(List.of("reboot erecovery"), rootCommands());
    }

    @Test
    public void withoutRootTheUserIsTold() {
        // Clearing the property here gives the no-root case: a toast and no commands.
        System.clearProperty(l_2.SU_PROPERTY);
        choose(null, R.id.simple);
        assertEquals(app.getString(R.string.root_unavaible), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rootCommands());
    }
}
