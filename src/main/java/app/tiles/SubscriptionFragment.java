package app.tiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.helpers.DispatchRunnable;

import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.ui.activity.MainActivity;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Purchases screen: asks the store for the products on sale and fills itself with them through
 * DispatchRunnable.
 */
public final class SubscriptionFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_STATE = 0;
    public final Lazy<MainActivity> mainActivityLazy = LazyKt.lazy(() -> (MainActivity) requireActivity());

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.purchases_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        mainActivityLazy.getValue().billingClient.querySkuDetails(
                Arrays.asList("donation_1.50", "donation_2.00", "donation_xl", "qs_remove_ads_sub"),
                details -> {
                    // The answer may come after the user left this screen.
                    if (mView != null) new DispatchRunnable(this, details, 1).run();
                });
    }
}
