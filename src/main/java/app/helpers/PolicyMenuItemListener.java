package app.helpers;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import it.zenvatec.ntiles.MainSplash;
import it.zenvatec.ntiles.R;

/**
 * Handles clicks on the policy options menu items.
 */
public final class PolicyMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Splash screen passed in by PolicyMenuClickListener for each popup it builds.
     */
    public final MainSplash splash;

    public PolicyMenuItemListener(MainSplash mainSplash) {
        super();
        this.splash = mainSplash;
    }

    /**
     * The non-personalized choice is recorded like the accept button records its own, then the
     * main screen opens.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.non_personalized_ads) return false;
        ConsentInformation.getInstance(this.splash).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "programmatic");
        this.splash.launchMainActivity();
        return true;
    }
}
