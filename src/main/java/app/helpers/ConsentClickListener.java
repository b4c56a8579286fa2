package app.helpers;

import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import it.zenvatec.ntiles.MainSplash;

/**
 * On consent button clicked.
 */
public final class ConsentClickListener implements View.OnClickListener {
    /**
     * The splash screen is used both as the argument to ConsentInformation.getInstance and as the activity
     * that launches the main screen.
     */
    public final MainSplash splash;

    @Override
    public final void onClick(View view) {
        boolean suFound = MainSplash.suFound;
        ConsentInformation consentInformation = ConsentInformation.getInstance(this.splash);
        consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
        // Runs only after the consent status call above has returned.
        this.splash.launchMainActivity();
    }

    public ConsentClickListener(MainSplash mainSplash) {
        super();
        this.splash = mainSplash;
    }
}
