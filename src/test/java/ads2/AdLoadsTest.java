/*
 * Robolectric tests for ad loading. Banner loads go through AdLoader and rewarded loads through
 * RewardedAdLoader, and each reports to a callback that stores its argument in the shared reported
 * reference, which awaitReport polls while running the main looper. request sets the consent
 * status before building the parameters, so consent decides the request's npa extra. Flags on the
 * singleton MobileAdsSettings move the banner path off the main thread, and they are reset after
 * each test.
 */
package ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.result.c_2;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.internal.ads.gx0;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.wl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import adsclient.MobileAdsSettings;
import ads.AdRequestParams;
import ads3.RewardedAdLoader;
import app.helpers.ActivityUtilsKt;

@RunWith(RobolectricTestRunner.class)
public class AdLoadsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Holds the first value any callback reports. It is atomic because a callback may run on a
     * thread other than the one polling it.
     */
    private final AtomicReference<Object> reported = new AtomicReference<>();

    /**
     * Records whichever banner outcome arrives, either the int from n or the Typeface from o.
     */
    private final c_2 bannerCallback = new c_2() {
        @Override
        public void n(int reason) {
            reported.set(reason);
        }

        @Override
        public void o(Typeface typeface, boolean synchronous) {
            reported.set(typeface);
        }
    };

    private final gx0 rewardedCallback = new gx0() {
        @Override
        public void onAdLoaded(RewardedAdLoader ad) {
            reported.set(ad);
        }
    };

    @After
    public void flagsOff() {
        // The settings object is one shared instance, so flags turned on by one test would
        // otherwise leak into every later test.
        for (Object key : new Object[]{wl.j.key, lk.G8}) MobileAdsSettings.instance.flags.set(key, false);
    }

    private AdRequestParams request(ConsentStatus consent) {
        // Consent is stored for the context before the builder is filled. NON_PERSONALIZED then
        // yields npa "1" and PERSONALIZED yields no npa key, as
        // npaIsSetUnlessConsentIsPersonalized checks.
        ConsentInformation.getInstance(context).setConsentStatus(consent, "test");
        AdRequestParams.AdRequestCallback builder = new AdRequestParams.AdRequestCallback();
        ActivityUtilsKt.loadAdWithConsent(builder, context);
        return new AdRequestParams(builder);
    }

    /** Idles the main looper until a report came (executor work ends there too). */
    private Object awaitReport() throws InterruptedException {
        // Runs at most 500 rounds of a looper idle plus a 10 ms sleep, about 5 seconds. After that
        // it returns null, so the assertion fails instead of the test hanging.
        for (int i = 0; i < 500 && reported.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reported.get();
    }

    @Test
    public void bannerLoadOnUiThreadReportsToCallback() throws Exception {
        AdLoader.load(context, request(ConsentStatus.UNKNOWN), bannerCallback);
        assertNull("answers later, on the main looper", reported.get());
        assertEquals(3, awaitReport());
    }

    @Test
    public void bannerLoadRunsOffTheMainThreadWhenBothFlagsAreOn() throws Exception {
        MobileAdsSettings.instance.flags.set(wl.j.key, true);
        MobileAdsSettings.instance.flags.set(lk.G8, true);
        AtomicReference<Thread> loader = new AtomicReference<>();
        // Records the thread that asks this context for its main looper, which must not be the
        // main thread when both flags are on.
        Context recording = new ContextWrapper(context) {
            @Override public Looper getMainLooper() {
                loader.set(Thread.currentThread());
                return super.getMainLooper();
            }
        };
        AdLoader.load(recording, request(ConsentStatus.UNKNOWN), bannerCallback);
        assertEquals(3, awaitReport());
        assertNotSame(Looper.getMainLooper().getThread(), loader.get());
    }

    @Test
    public void rewardedLoadChecksArgumentsAndThread() throws Exception {
        AdRequestParams params = request(ConsentStatus.UNKNOWN);
        // These two calls run on the test thread, which Robolectric treats as the main thread, so
        // only the null checks can reject them.
        try {
            RewardedAdLoader.load(null, "unit", params, rewardedCallback);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Context cannot be null.", e.getMessage());
        }
        try {
            RewardedAdLoader.load(context, null, params, rewardedCallback);
            fail();
        } catch (NullPointerException e) {
            assertEquals("AdUnitId cannot be null.", e.getMessage());
        }
        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The same valid call from a fresh thread must fail the thread check. join ensures thrown
        // is set before the assertions read it.
        Thread worker = new Thread(() -> {
            try {
                RewardedAdLoader.load(context, "unit", params, rewardedCallback);
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        worker.start();
        worker.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
        assertEquals("#008 Must be called on the main UI thread.", thrown.get().getMessage());
    }

    @Test
    public void rewardedLoadOnUiThreadGivesAdMadeFromRequest() throws Exception {
        RewardedAdLoader.load(context, "unit", request(ConsentStatus.PERSONALIZED), rewardedCallback);
        RewardedAdLoader ad = (RewardedAdLoader) awaitReport();
        // PERSONALIZED consent must carry through the request into the ad the loader creates.
        assertTrue(ad.createAd().personalized);
    }

    @Test
    public void npaIsSetUnlessConsentIsPersonalized() {
        Bundle extras = request(ConsentStatus.NON_PERSONALIZED).a.extras;
        assertEquals("1", extras.getString("npa"));
        assertFalse(request(ConsentStatus.PERSONALIZED).a.extras.containsKey("npa"));
    }
}
