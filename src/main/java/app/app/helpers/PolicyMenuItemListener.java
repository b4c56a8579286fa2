package app.helpers;

import androidx.appcompat.widget.y0_2;

import it.zenvatec.ntiles.MainSplash;

/**
 * Handles clicks on the policy options menu items.
 */
public final class PolicyMenuItemListener implements y0_2.a_2 {
    /**
     * Splash screen passed in by PolicyMenuClickListener for each popup it builds.
     */
    public final MainSplash splash;

    public PolicyMenuItemListener(MainSplash mainSplash) {
        super();
        this.splash = mainSplash;
    }
}
