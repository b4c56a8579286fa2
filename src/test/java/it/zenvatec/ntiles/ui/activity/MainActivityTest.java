/*
 * Robolectric tests for the main screen: home cards and tile categories, the purchases screen, ads
 * and consent, and hiding the launcher entry. Each test builds a fresh MainActivity through
 * main(), which runs the full lifecycle and then drains the main looper. That way fragment changes
 * and ad loads have already happened when the assertions run. Clicks that open other apps are
 * checked through the shadow's recorded intents. Purchases set on BillingClient through a static
 * call are emptied after every test.
 */
package it.zenvatec.ntiles.ui.activity;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.ads.nativetemplates.TemplateView;

import app.helpers.DispatchRunnable;
import app.tiles.SubscriptionFragment;
import it.zenvatec.ntiles.MainSplash;
import it.zenvatec.ntiles.R;
import model.TileEntry;
import nativeads.NativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void noPurchases() {
        // Called with no products, so a subscription set by one test does not reach the next.
        BillingClient.setPurchasesForTest();
    }

    private static MainActivity main() {
        // setup() runs create, start and resume and makes the window visible; idling afterwards
        // runs the work the activity posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int shown(MainActivity activity, int id) {
        // findViewById gives null for an id that is not in the current layout, which makes this
        // throw.
        return activity.findViewById(id).getVisibility();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsFaqThenDonateCardAndOpensEachCategory() {
        MainActivity activity = main();
        assertEquals(VISIBLE, shown(activity, R.id.faqCard));
        assertEquals(GONE, shown(activity, R.id.donateCard));
        activity.findViewById(R.id.faqCardButton).performClick();
        assertEquals("https://help.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        // Index 0 is the wildcard card and index n+1 the card of category n, hence cards[category
        // + 1] below.
        int[] cards = {R.id.categoryWildcard, R.id.categoryUtilities, R.id.categoryMultimedia, R.id.categoryShortcuts,
                R.id.categorySystemNoRoot, R.id.categorySystemAdb, R.id.categorySystemRoot, R.id.categoryDevelopers};
        // For example, category 2 clicks cards[3], the shortcuts card, and every listed tile must
        // then have id 2. For -1, the wildcard, any tile passes, but there must be more than 50.
        for (int category = -1; category <= 6; category++) {
            // The category cards are on the home screen, which the previous iteration left, so
            // home is selected first.
            activity.findViewById(R.id.nav_home).performClick();
            activity.findViewById(cards[category + 1]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reads the category LiveData's mData field directly after idling.
            List<TileEntry> tiles = (List<TileEntry>) activity.viewModel().categoryList.mData;
            assertTrue(tiles.size() > (category == -1 ? 50 : 0));
            for (TileEntry tile : tiles) assertTrue(category == -1 || tile.id == category);
            assertTrue(activity.findViewById(R.id.recycler_tiles_list).isShown());
        }

        // Marking the tiles as already used and rebuilding the activity must swap the FAQ card for
        // the donate card.
        app.getSharedPreferences("com.example.app_preferences", 0).edit().putBoolean("app_tiles_already_used", true).commit();
        activity = main();
        assertEquals(GONE, shown(activity, R.id.faqCard));
        assertEquals(VISIBLE, shown(activity, R.id.donateCard));
        activity.findViewById(R.id.donateCardReview).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=it.zenvatec.ntiles",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // The donate button must open the purchases screen, whose subscribe group is checked after
        // the looper runs the fragment change.
        activity.findViewById(R.id.donateCardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VISIBLE, shown(activity, R.id.subscribe_group));
    }

    @Test
    public void purchasesScreenOffersEachProductUnpaid() {
        MainActivity activity = main();
        SubscriptionFragment purchases = new SubscriptionFragment();
        // The fragment is swapped in through the activity, and the looper is idled so its views
        // exist before findViewById.
        activity.replaceFragment(purchases);
        shadowOf(Looper.getMainLooper()).idle();
        // With nothing bought, the manage-subscription group must stay hidden while the prices
        // show.
        assertEquals(GONE, shown(activity, R.id.manage_subscription_group));
        assertTrue(text(activity, R.id.subsCardText).contains("€0.99"));
        assertEquals("€1.50", text(activity, R.id.s));
        assertEquals("€2.00", text(activity, R.id.m));
        assertEquals("€5.00", text(activity, R.id.l));
        int[] buttons = {R.id.subscribeCardButton, R.id.small, R.id.medium, R.id.large};
        String[] products = {"qs_remove_ads_sub", "donation_1.50", "donation_2.00", "donation_xl"};
        // buttons[i] must start a billing flow for products[i]; for example, the medium button at
        // index 2 must launch donation_2.00, read from the client's lastFlow.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(products[i], activity.billingClient.lastFlow.getSku());
        }
        // Starting a flow alone must not mark anything bought or subscribed.
        assertTrue(!activity.purchased && !activity.hasSubscription);

        // Running the dispatch with an empty product list and code 1 must show the fetch error and
        // hide the subscribe group.
        new DispatchRunnable(purchases, Collections.emptyList(), 1).run();
        assertEquals(VISIBLE, shown(activity, R.id.purchases_fetch_error));
        assertEquals(GONE, shown(activity, R.id.subscribe_group));
    }

    @Test
    public void subscriberManagesTheSubscriptionAndSeesNoAds() {
        // Set before the activity is built, so the subscription is known at start; adLoading
        // staying null shows that no ad load began.
        BillingClient.setPurchasesForTest("qs_remove_ads_sub");
        MainActivity activity = main();
        assertNull(activity.adLoading);
        activity.replaceFragment(new SubscriptionFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VISIBLE, shown(activity, R.id.manage_subscription_button));
        activity.findViewById(R.id.manage_subscription_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link must name the subscribed product.
        assertTrue(store.getDataString().contains("account/subscriptions?sku=qs_remove_ads_sub"));
    }

    @Test
    public void nativeAdIsNonPersonalizedUntilConsentedAndShownOnBothLists() {
        MainActivity activity = main();
        // Before consent, the loaded ad must be the non-personalized one; selectedTile is the
        // view-model field that holds the ad.
        assertEquals("Non-personalized test ad", ((NativeAd) activity.viewModel().selectedTile.mData).getBody());
        assertEquals(VISIBLE, shown(activity, R.id.homeFragmentAdTemplate));
        // Selecting -1 shows the full tile list, whose first row must be the ad template.
        activity.selectNavItem(-1);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = activity.findViewById(R.id.recycler_tiles_list);
        ViewGroup rows = (ViewGroup) list.getChildAt(0);
        assertTrue(rows.getChildAt(0) instanceof TemplateView);

        ConsentInformation.getInstance(activity).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        // Personalized consent takes effect at the next ad refresh, so the looper is advanced by
        // one refresh period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.AD_REFRESH_MILLIS));
        assertEquals("Personalized test ad", ((NativeAd) activity.viewModel().selectedTile.mData).getBody());
    }

    @Test
    public void launcherEntryIsHiddenAfterConfirmation() {
        MainActivity activity = main();
        ComponentName splash = new ComponentName(activity, MainSplash.class);
        // The menu item only raises a confirmation dialog: the splash component keeps its default
        // state until the positive button is pressed.
        shadowOf(activity).clickMenuItem(MainActivity.HIDE_LAUNCHER_ITEM);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(splash));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(splash));
    }
}
