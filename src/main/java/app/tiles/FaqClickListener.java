package app.tiles;

import android.view.View;

import app.helpers.ActivityUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class FaqClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FaqClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int initialState = HomeFragment.INITIAL_STATE;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "this$0");
        androidx.fragment.app.FragmentActivity activity = hostFragment.getActivity();
        // With no activity from getActivity(), the click does nothing. The link opens with the flag set to
        // true.
        if (activity != null)
            ActivityUtilsKt.openCustomTab(activity, "https://help.example/", true);
    }
}
