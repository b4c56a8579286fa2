package ads;

import android.view.View;

import app.helpers.ActivityUtilsKt;
import app.tiles.HomeFragment;
import app.tiles.SubscriptionFragment;

import it.zenvatec.ntiles.ui.activity.MainActivity;

/**
 * The home screen's donate card buttons: kind 0 opens the purchases screen, kind 1 the app's store
 * page for a review.
 */
public final class DonateReviewClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public DonateReviewClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            ActivityUtilsKt.openCustomTab(fragment.P(),
                    "https://play.google.com/store/apps/details?id=" + fragment.P().getPackageName(), false);
        } else if (fragment.g() instanceof MainActivity) {
            ((MainActivity) fragment.g()).replaceFragment(new SubscriptionFragment());
        }
    }
}
