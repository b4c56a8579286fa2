/*
 * Click handler that launches the purchase flow for the subscription SkuDetails captured at
 * construction, through the hosting MainActivity.
 */
package app.tiles;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import it.zenvatec.ntiles.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;
    public final SkuDetails subscription;

    public SubscriptionClickListener(SubscriptionFragment fragment, SkuDetails subscription) {
        this.fragment = fragment;
        this.subscription = subscription;
    }

    @Override
    public final void onClick(View view) {
        int initialState = SubscriptionFragment.INITIAL_STATE;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        SkuDetails subscriptionDetails = this.subscription;
        // The fragment and the subscription are null-checked on every click, so a null reference
        // throws before the purchase flow starts.
        Intrinsics.checkNotNullParameter(subscriptionDetails, "$subscription");
        androidx.fragment.app.FragmentActivity hostActivity = hostFragment.getActivity();
        MainActivity activity;
        if (hostActivity instanceof MainActivity)
            activity = (MainActivity) hostActivity;
        else
            activity = null;
        // The purchase starts only when getActivity() returns a MainActivity; a detached fragment
        // or another host type ignores the click.
        if (activity != null)
            activity.launchPurchaseFlow(subscriptionDetails);
    }
}
