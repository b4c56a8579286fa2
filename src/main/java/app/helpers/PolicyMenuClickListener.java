package app.helpers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.y0_2;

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
        y0_2 popupMenu = new y0_2(context, view);
        new i.f_2(context).inflate(R.menu.policy_more_options, popupMenu.a);

        // The item listener is attached before the popup is shown, so the first item click is
        // already handled.
        popupMenu.d = new PolicyMenuItemListener(this.splash);

        androidx.appcompat.view.menu.i_2 popupHelper = popupMenu.c;
        // When b() is false, a null f throws IllegalStateException from this click handler instead
        // of showing nothing.
        if (!popupHelper.b()) {
            if (popupHelper.f == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            popupHelper.d(0, 0, false, false);
        }
    }

    public PolicyMenuClickListener(MainSplash mainSplash) {
        super();
        this.splash = mainSplash;
    }
}
