/*
 * Click handler that launches the purchase flow for the SkuDetails it was built with, through the
 * hosting MainActivity.
 */
package app.tiles;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import it.zenvatec.ntiles.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SmallDonationClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final SkuDetails donation;

    public SmallDonationClickListener(SubscriptionFragment fragment, SkuDetails donation) {
        this.fragment = fragment;
        this.donation = donation;
    }

    @Override
    public final void onClick(View view) {
        int initialState = SubscriptionFragment.INITIAL_STATE;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        SkuDetails donationDetails = this.donation;
        // Each click null-checks the fragment and the donation first; a null one throws, and
        // nothing is launched.
        Intrinsics.checkNotNullParameter(donationDetails, "$donationS");
        androidx.fragment.app.FragmentActivity hostActivity = hostFragment.getActivity();
        MainActivity activity;
        if (hostActivity instanceof MainActivity)
            activity = (MainActivity) hostActivity;
        else
            activity = null;
        // Without an attached MainActivity host, the click is ignored and no purchase starts.
        if (activity != null)
            activity.launchPurchaseFlow(donationDetails);
    }
}
