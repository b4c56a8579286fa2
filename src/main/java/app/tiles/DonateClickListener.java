/*
 * Click handler that asks the hosting MainActivity to replace the current screen with a
 * SubscriptionFragment.
 */
package app.tiles;

import android.view.View;

import it.zenvatec.ntiles.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DonateClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DonateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int initialState = HomeFragment.INITIAL_STATE;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        androidx.fragment.app.FragmentActivity hostActivity = hostFragment.getActivity();
        MainActivity activity;
        if (hostActivity instanceof MainActivity)
            activity = (MainActivity) hostActivity;
        else
            activity = null;
        // A fresh SubscriptionFragment is built on every click. When there is no activity, or the
        // activity is not a MainActivity, the click does nothing.
        if (activity != null)
            activity.replaceFragment(new SubscriptionFragment());
    }
}
