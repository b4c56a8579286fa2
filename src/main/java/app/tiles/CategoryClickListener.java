/*
 * Click handler that asks the hosting MainActivity to select the navigation item for a fixed
 * category code given at construction.
 */
package app.tiles;

import android.view.View;

import it.zenvatec.ntiles.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final int category;
    public final HomeFragment fragment;

    public CategoryClickListener(HomeFragment fragment, int category) {
        this.fragment = fragment;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        int initialState = HomeFragment.INITIAL_STATE;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        androidx.fragment.app.FragmentActivity hostActivity = hostFragment.getActivity();
        MainActivity activity;
        // getActivity() is null once the fragment is detached, and a host other than MainActivity
        // fails the instanceof test; in both cases the click is ignored and nothing throws.
        if (hostActivity instanceof MainActivity)
            activity = (MainActivity) hostActivity;
        else
            activity = null;
        if (activity != null)
            activity.selectNavItem(category);
    }
}
