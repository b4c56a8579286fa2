/*
 * Click handler that opens a fixed store subscriptions page in a custom tab, passing false as the
 * flag argument.
 */
package app.tiles;

import android.view.View;

import app.helpers.ActivityUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdsClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public RemoveAdsClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int initialState = SubscriptionFragment.INITIAL_STATE;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        // requireContext() throws if the fragment is detached, unlike the getActivity() checks in
        // the purchase listeners.
        ActivityUtilsKt.openCustomTab(hostFragment.requireContext(),
                "https://play.google.com/store/account/subscriptions?sku=qs_remove_ads_sub&package=it.zenvatec.ntiles",
                false);
    }
}
