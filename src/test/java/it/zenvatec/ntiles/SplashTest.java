/*
 * Drives MainSplash through the consent choices of a first start and through the paths taken when
 * consent is already known. start builds the splash and runs the main looper's queued tasks. next
 * takes the next activity the splash started and returns its short class name. The tests read the
 * consent outcome from ConsentInformation and job 13 from the JobScheduler. The su probe is read
 * from l_2.sent after MainSplash's static initialiser is rerun in a fresh class loader.
 */
package it.zenvatec.ntiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.internal.ads.l_2;

import adsclient.AdsInitializer;

import it.zenvatec.ntiles.backend.jobs.RefreshScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private MainSplash start() {
        MainSplash splash = Robolectric.buildActivity(MainSplash.class).setup().get();
        // The looper is idled without advancing time, so delayed tasks such as the four-second
        // fallback do not run yet.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Short class names are relative to the package, so the main activity reads as
        // .ui.activity.MainActivity; null means nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    @Test
    public void firstStartShowsThePolicyUntilAccepted() {
        MainSplash splash = start();
        TextView policy = splash.findViewById(R.id.appPrivacyPolicyText);
        assertEquals("By clicking on \"Accept\", you agree to our Privacy Policy.\n"
                + "Personalized ads by AdMob and its partners are used.", policy.getText().toString());
        // The text carries two URL spans; the one for the ads provider is picked whichever of the
        // two positions it holds.
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("https://support.google.com/admob/answer/9012903",
                links[0].getURL().contains("admob") ? links[0].getURL() : links[1].getURL());
        // The fallback waits while the privacy screen is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(next(splash));

        // Accepting records personalized consent, opens the main activity and finishes the splash.
        splash.findViewById(R.id.acceptPrivacyButton).performClick();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertEquals(".ui.activity.MainActivity", next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void moreOptionsChooseNonPersonalizedAds() {
        MainSplash splash = start();
        splash.findViewById(R.id.policyMoreOptionsIcon).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the non-personalized item, as a tap on that menu
        // entry would call it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.non_personalized_ads));
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(app).getConsentStatus());
        assertEquals(".ui.activity.MainActivity", next(splash));
    }

    @Test
    public void knownConsentInitialisesAdsAndOpensMainOnceAndAggressiveModeSchedulesTheRefresh() {
        // The flag is reset so the later assertion shows that this start initialised ads.
        AdsInitializer.getInstance().initialized = false;
        // With consent already known no privacy screen is shown; aggressive mode is switched on in
        // the settings preferences before the start.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "test");
        app.getSharedPreferences("com.example.ntiles_preferences", 0).edit().putBoolean("use_aggressive_mode", true).commit();
        MainSplash splash = start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(".ui.activity.MainActivity", next(splash));
        // A second null read shows that the fallback did not open the main activity a second time.
        assertNull(next(splash));
        assertTrue(splash.isFinishing());
        assertTrue(AdsInitializer.getInstance().initialized);
        // Job 13 must wait at least 180000 ms, three minutes, and the flag must also appear in the
        // status preferences.
        assertEquals(180000, app.getSystemService(JobScheduler.class).getPendingJob(13).getMinLatencyMillis());
        assertTrue(app.getSharedPreferences("com.example.ntiles", 0).getBoolean("use_aggressive_mode", false));
    }

    @Test
    public void defaultModeCancelsTheRefresh() {
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        // Job 13 is scheduled first, so its absence after the start shows that a start without
        // aggressive mode cancels it.
        RefreshScheduler.RefreshHelper.schedule(app);
        start();
        assertNull(app.getSystemService(JobScheduler.class).getPendingJob(13));
    }

    /** The su check of MainSplash's class initialisation, run again in a fresh class loader. */
    private static boolean freshSuFound() throws Exception {
        // MainSplash's bytes are read from the loader that loaded it and are defined again in a
        // child loader, whose field initialiser calls defineClass during construction. loadClass
        // looks first at classes the loader has already defined, so forName returns this copy
        // instead of the parent's. It then initialises the copy, which reruns the static su check,
        // and suFound is read from the copy.
        ClassLoader sandbox = MainSplash.class.getClassLoader();
        byte[] bytes = sandbox.getResourceAsStream("it/zenvatec/ntiles/MainSplash.class").readAllBytes();
        ClassLoader fresh = new ClassLoader(sandbox) {
            final Class<?> splash = defineClass(MainSplash.class.getName(), bytes, 0, bytes.length);
        };
        return Class.forName(MainSplash.class.getName(), true, fresh).getField("suFound").getBoolean(null);
    }

    @Test
    public void suIsLookedForWithStatThenLsInEachPathEntry() throws Exception {
        // The first PATH entry with a trailing slash added, so /usr/bin becomes /usr/bin/.
        String dir = System.getenv("PATH").split(":")[0].replaceAll("/?$", "/");
        l_2.sent.clear();
        // With SU_PROPERTY unset, the probe is expected to fail after trying both stat and ls on
        // su in that directory.
        assertFalse(freshSuFound());
        assertTrue(l_2.sent.contains("stat " + dir + "su"));
        assertTrue(l_2.sent.contains("ls  " + dir + "su"));
        // Once the property points at that su, stat is expected to find it, so ls is not sent;
        // finally clears the property for later tests.
        System.setProperty(l_2.SU_PROPERTY, dir + "su");
        try {
            l_2.sent.clear();
            assertTrue(freshSuFound());
            assertFalse(l_2.sent.contains("ls  " + dir + "su"));
        } finally {
            System.clearProperty(l_2.SU_PROPERTY);
        }
    }
}
