package ads;

import android.view.View;

import app.helpers.ActivityUtilsKt;
import app.tiles.HomeFragment;

/**
 * The home screen's donate card review button (kind 1): opens the app's store page for a review.
 */
public final class DonateReviewClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public DonateReviewClickListener(int kind, HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ActivityUtilsKt.openCustomTab(fragment.requireContext(),
                "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName(), false);
    }
}
