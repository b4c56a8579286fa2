// Stand-in for the consent SDK's ConsentInformation: keeps the user's choice on this device, no network.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context app;
    private final SharedPreferences prefs;

    private ConsentInformation(Context app) {
        this.app = app;
        prefs = app.getSharedPreferences("ads_consent", Context.MODE_PRIVATE);
    }

    /** The instance of this app (a new one when the application changes, as between tests). */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) instance = new ConsentInformation(app);
        return instance;
    }

    /** Setup before the lookup; the stand-in has nothing to set up. */
    public void b() {
    }

    /** Answers on the main looper with the status chosen on this device (UNKNOWN until one is). */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(getConsentStatus()));
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(prefs.getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    /** Records the user's choice and where it came from; it survives restarts. */
    public void setConsentStatus(ConsentStatus status, String source) {
        prefs.edit().putString("consent_status", status.name()).putString("consent_source", source).apply();
    }
}
