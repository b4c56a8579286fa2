package app.helpers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import it.zenvatec.ntiles.MainSplash;
import it.zenvatec.ntiles.R;

/**
 * Create and show the policy options popup menu on click.
 */
public final class PolicyMenuClickListener implements View.OnClickListener {
    public final MainSplash splash;

    @Override
    public final void onClick(View view) {
        boolean suFound = MainSplash.suFound;

        Context context = view.getContext();
        PopupMenu popupMenu = new PopupMenu(context, view);
        new SupportMenuInflater(context).inflate(R.menu.policy_more_options, popupMenu.mMenu);

        // The item listener is attached before the popup is shown, so the first item click is
        // already handled.
        popupMenu.mMenuItemClickListener = new PolicyMenuItemListener(this.splash);

        MenuPopupHelper popupHelper = popupMenu.mPopup;
        // When tryShow() is false, a null anchor view throws IllegalStateException from this click
        // handler instead of showing nothing.
        if (!popupHelper.tryShow()) {
            if (popupHelper.mAnchorView == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            popupHelper.showPopup(0, 0, false, false);
        }
    }

    public PolicyMenuClickListener(MainSplash mainSplash) {
        super();
        this.splash = mainSplash;
    }
}
