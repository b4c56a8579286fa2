/*
 * Runs one of two UI jobs on a target component, chosen by kind, with target and data cast to the
 * types that job needs. Kind 0 treats target as a QsTileService and data as an Intent, launches it
 * and collapses the panel, and shows a toast when no activity can handle it. Every other kind
 * treats target as a SubscriptionFragment and data as a list of SkuDetails, then hides the loading
 * bar and shows the error image, the offer group or the manage group. Pairing a kind with the
 * wrong types throws ClassCastException inside run.
 */
package app.helpers;

import android.content.ActivityNotFoundException;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.google.android.material.button.MaterialButton;

import app.tiles.LargeDonationClickListener;
import app.tiles.MediumDonationClickListener;
import app.tiles.RemoveAdsClickListener;
import app.tiles.SmallDonationClickListener;
import app.tiles.SubscriptionClickListener;
import app.tiles.SubscriptionFragment;

import tiles.QsTileService;

import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.ui.activity.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class DispatchRunnable implements Runnable {
    /**
     * An Intent when kind is 0, otherwise a List of SkuDetails; the constructor does not check
     * which.
     */
    public final Object data;
    public final int kind;
    /**
     * The component the job acts on: a QsTileService for kind 0, a SubscriptionFragment otherwise.
     */
    public final ComponentCallbacks target;

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.data;
        ComponentCallbacks componentCallbacks = this.target;
        // Only 0 has its own case, so 1, any larger value or a negative kind all run the purchases
        // branch.
        switch (i) {
            case 0:
                // Open the tile's target, or tell the user it isn't supported
                QsTileService qsTileService = (QsTileService) componentCallbacks;
                Intent intent = (Intent) obj;
                try {
                    qsTileService.startActivityAndCollapse(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast makeText = Toast.makeText(qsTileService, R.string.not_supported, Toast.LENGTH_LONG);
                    qsTileService.showToast(makeText);
                    return;
                }
            default:
                // Fill the purchases screen with the loaded product details
                SubscriptionFragment purchasesFragment = (SubscriptionFragment) componentCallbacks;
                List<SkuDetails> list = (List) obj;
                // Each lookup calls requireView, which throws IllegalStateException once the
                // fragment has no view, so this must run while the view exists.
                View findViewById = purchasesFragment.requireView().findViewById(R.id.purchases_loading);
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) findViewById;
                View findViewById2 = purchasesFragment.requireView().findViewById(R.id.purchases_fetch_error);
                AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById2;
                View findViewById3 = purchasesFragment.requireView().findViewById(R.id.subscribe_group);
                Group group = (Group) findViewById3;
                View findViewById4 = purchasesFragment.requireView().findViewById(R.id.subsCardText);
                TextView textView = (TextView) findViewById4;
                View findViewById5 = purchasesFragment.requireView().findViewById(R.id.subscribeCardButton);
                MaterialButton materialButton = (MaterialButton) findViewById5;
                View findViewById6 = purchasesFragment.requireView().findViewById(R.id.manage_subscription_group);
                Group group2 = (Group) findViewById6;
                View findViewById7 = purchasesFragment.requireView().findViewById(R.id.manage_subscription_button);
                MaterialButton materialButton2 = (MaterialButton) findViewById7;
                View findViewById8 = purchasesFragment.requireView().findViewById(R.id.small);
                View findViewById9 = purchasesFragment.requireView().findViewById(R.id.medium);
                View findViewById10 = purchasesFragment.requireView().findViewById(R.id.large);
                View findViewById11 = purchasesFragment.requireView().findViewById(R.id.s);
                TextView textView2 = (TextView) findViewById11;
                View findViewById12 = purchasesFragment.requireView().findViewById(R.id.m);
                TextView textView3 = (TextView) findViewById12;
                View findViewById13 = purchasesFragment.requireView().findViewById(R.id.l);
                TextView textView4 = (TextView) findViewById13;
                // The spinner is hidden before any branch, so every outcome leaves it hidden.
                contentLoadingProgressBar.hide();
                // An empty list is treated as a failed fetch. The error image becomes visible and both
                // groups are gone.
                if (list.isEmpty()) {
                    appCompatImageView.setVisibility(View.VISIBLE);
                    group.setVisibility(View.GONE);
                    group2.setVisibility(View.GONE);
                    return;
                }
                // Each of the four scans walks the list from the start and keeps the first item
                // whose SKU equals its fixed id, so with duplicates the first match wins. A
                // non-empty list that lacks any one of the four ids makes run throw
                // NoSuchElementException before any view changes beyond the hidden spinner.
                Iterator<SkuDetails> it = list.iterator();
                SkuDetails smallDonation;
                do {
                    if (!it.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    smallDonation = it.next();
                } while (!"donation_1.50".equals(smallDonation.getSku()));
                Iterator<SkuDetails> it2 = list.iterator();
                SkuDetails mediumDonation;
                do {
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    mediumDonation = it2.next();
                } while (!"donation_2.00".equals(mediumDonation.getSku()));
                Iterator<SkuDetails> it3 = list.iterator();
                SkuDetails largeDonation;
                do {
                    if (!it3.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    largeDonation = it3.next();
                } while (!"donation_xl".equals(largeDonation.getSku()));
                Iterator<SkuDetails> it4 = list.iterator();
                SkuDetails subscription;
                do {
                    if (!it4.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    subscription = it4.next();
                } while (!"qs_remove_ads_sub".equals(subscription.getSku()));
                // getActivity may be null or another activity type; both give a null mainActivity,
                // which skips the offer and shows the manage group.
                FragmentActivity activity = purchasesFragment.getActivity();
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                // Example: a MainActivity whose purchased is false gets the offer; purchased true,
                // or no MainActivity at all, takes the path below.
                if (mainActivity != null && !mainActivity.purchased) {
                    appCompatImageView.setVisibility(View.GONE);
                    group.setVisibility(View.VISIBLE);
                    group2.setVisibility(View.GONE);
                    // optString returns an empty string when the JSON has no price key, so a
                    // missing price shows as blank text rather than failing.
                    Object[] objArr = {subscription.mParsedJson.optString("price")};
                    textView.setText(purchasesFragment.requireContext().getResources().getString(R.string.subs_card_text, objArr));
                    // Each listener gets the fragment and the SkuDetails it should act on.
                    materialButton.setOnClickListener(new SubscriptionClickListener(purchasesFragment, subscription));
                    textView2.setText(smallDonation.mParsedJson.optString("price"));
                    findViewById8.setOnClickListener(new SmallDonationClickListener(purchasesFragment, smallDonation));
                    textView3.setText(mediumDonation.mParsedJson.optString("price"));
                    findViewById9.setOnClickListener(new MediumDonationClickListener(purchasesFragment, mediumDonation));
                    textView4.setText(largeDonation.mParsedJson.optString("price"));
                    findViewById10.setOnClickListener(new LargeDonationClickListener(purchasesFragment, largeDonation));
                    return;
                }
                // Reached when the user has purchased or the activity is not a MainActivity; the
                // manage group replaces the offer.
                appCompatImageView.setVisibility(View.GONE);
                group.setVisibility(View.GONE);
                group2.setVisibility(View.VISIBLE);
                // This reads the activity through mainActivityLazy, not getActivity, and casts it
                // to MainActivity without a check. When hasSubscription is false the button's
                // visibility and listener are left as they were.
                if (((MainActivity) purchasesFragment.mainActivityLazy.getValue()).hasSubscription) {
                    materialButton2.setVisibility(View.VISIBLE);
                    materialButton2.setOnClickListener(new RemoveAdsClickListener(purchasesFragment));
                    return;
                }
                return;
        }
    }

    /**
     * kind is stored as given; run decides which value takes which branch.
     */
    public DispatchRunnable(ComponentCallbacks target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }
}
