/*
 * Splash activity that looks for su, initialises the ads SDK after a consent check, and then
 * forwards to MainActivity. A static initialiser runs once per process, searching each PATH
 * directory for su, first with stat commands and, if that finds nothing, with a listing run
 * without and then with root; suFound holds the result. onCreate starts a four-second timer and a
 * consent info request; the consent callback initialises the ads client at most once per process,
 * then either launches MainActivity or, for unknown consent, shows a privacy layout and sets
 * privacyShown so the timer does not launch over it.
 */
package it.zenvatec.ntiles;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.widget.TextView;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.internal.ads.iu;
import com.google.android.gms.internal.ads.l_2;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.o30;
import com.google.android.gms.internal.ads.v30;
import com.google.android.gms.internal.ads.wl;

import it.zenvatec.ntiles.backend.jobs.RefreshScheduler;
import it.zenvatec.ntiles.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import adsclient.AdsInitializer;
import adsclient.BackgroundInitRunnable;
import adsclient.InitializationCallback;
import adsclient.MobileAdsSettings;
import adsclient.PooledInitRunnable;

import appbase.BaseActivity;

import commands.CollectingCommand;
import commands.StatCommand;

import app.helpers.ConsentClickListener;
import app.helpers.PolicyMenuClickListener;
import app.helpers.TrimStringFunction;
import helpers.ConstantsHolder;

import app.sequence.FilteringSequence;
import app.sequence.MappingSequence;

import text.CharRangeMapper;
import text.SequenceSource;
import text.StringRangesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainSplash extends BaseActivity {
    /**
     * Assigned only in the static initialiser; true when either search recorded at least one
     * directory.
     */
    public static final boolean suFound;

    static {
        final ArrayList<String> suLocations = new ArrayList<>();
        final List<String> patHs = Arrays.asList(System.getenv("PATH").split(":"));
        l_2.g("Checking for su");
        boolean foundByStat;
        try {
            // Each directory gets a trailing slash, so /system/bin becomes /system/bin/ and the
            // command is stat /system/bin/su; suLocations is passed to each StatCommand and is the
            // list checked afterwards.
            for (String ss : patHs) {
                if (!ss.endsWith("/"))
                    ss += "/";
                final StatCommand commandSu = new StatCommand(new String[]{"stat " + ss + "su"}, suLocations, ss);
                l_2.e(false).b(commandSu);
                l_2.d(l_2.e(false), commandSu);
            }
            // An exception in any directory abandons the whole stat pass and forces the second
            // method; entries added before the exception stay in suLocations and still count
            // toward suFound.
            foundByStat = !suLocations.isEmpty();
        } catch (Exception e) {
            l_2.g("su was not found, more information MAY be available with Debugging on.");
            foundByStat = false;
        }
        if (!foundByStat) {
            l_2.g("Trying second method");
            for (String ss : patHs) {
                if (!ss.endsWith("/")) {
                    ss = ss.concat("/");
                }
                final String suLocation = Intrinsics.stringPlus(ss, "su");
                final List<String> stdout = new ArrayList<>();
                // Listing command for the full su path, with its output lines collected into
                // stdout.
                final CollectingCommand cmd = new CollectingCommand(new String[]{Intrinsics.stringPlus("ls ".concat(" "), suLocation)}, stdout);
                // A directory is recorded only when a trimmed output line equals the full su path
                // exactly.
                if (isSuListed(cmd, stdout, suLocation)) {
                    l_2.g("su was found here: " + ss);
                    suLocations.add(ss);
                } else {
                    l_2.g("su was NOT found here: " + ss);
                }
            }
        }
        Collections.reverse(suLocations);
        suFound = suLocations.size() > 0;
    }

    // Runs the listing command without root and then with root, looking for the su path in its output
    private static boolean isSuListed(CollectingCommand cmd, List<String> stdout, String suLocation) {
        try {
            l_2.e(false).b(cmd);
            l_2.d(l_2.e(false), cmd);
        } catch (Exception e) {
            // A failing unrooted run returns false at once, so the rooted attempt is never made
            // for that directory.
            return false;
        }
        for (String line : stdout) {
            if (line.trim().equals(suLocation)) {
                return true;
            }
        }

        // Clears the unrooted run's output so the second scan sees only the rooted run's lines;
        // the same command object is reused.
        stdout.clear();
        try {
            l_2.e(true).b(cmd);
            l_2.d(l_2.e(true), cmd);
        } catch (Exception e) {
            return false;
        }
        for (String line : new ArrayList<>(stdout)) {
            if (line.trim().equals(suLocation)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set when the privacy layout is shown; the four-second timer checks it so it does not replace
     * the consent screen.
     */
    public boolean privacyShown;
    /**
     * Guards launchMainActivity so it runs once per activity instance, whichever of the timer or
     * the consent callbacks reaches it first.
     */
    public boolean launched;


    public final void launchMainActivity() {
        // Do not launch MainActivity twice
        if (launched) return;
        launched = true;

        PackageManager pm = getPackageManager();
        ComponentName componentName = new ComponentName(MainSplash.this, MainActivity.class);
        int componentState = pm.getComponentEnabledSetting(componentName);
        // A component left in any disabled state is re-enabled before starting; DONT_KILL_APP
        // keeps this process alive through the change.
        if (componentState != PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && componentState != PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            pm.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        SharedPreferences statusPreferences = getSharedPreferences("com.example.ntiles", MODE_PRIVATE);
        Intent mainActivityIntent = new Intent(MainSplash.this, MainActivity.class);
        SharedPreferences prefs = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE);
        // Aggressive mode, defaulting from ConstantsHolder: when on, the refresh job is scheduled
        // and true is copied into the separate status preferences file; when off, the job is
        // cancelled and that file is left unchanged.
        if (prefs.getBoolean("use_aggressive_mode", ConstantsHolder.defaultAggressiveMode())) {
            RefreshScheduler.RefreshHelper.schedule(this);
            statusPreferences.edit().putBoolean("use_aggressive_mode", true).apply();
        } else {
            RefreshScheduler.RefreshHelper.cancel(this);
        }

        // If the MainActivity intent resolves to no activity, this app's details page in system
        // Settings opens instead.
        if (MainSplash.this.getPackageManager().resolveActivity(mainActivityIntent, 0) == null) {
            // Can't open MainActivity
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", "it.zenvatec.ntiles", null)));
        } else startActivity(mainActivityIntent);

        // The splash finishes in both branches, so Back does not return to it.
        MainSplash.this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fallback: after 4000 ms MainActivity launches unless the privacy screen is showing, so a
        // slow or silent consent request cannot hold the splash indefinitely.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!privacyShown)
                launchMainActivity();
        }, 4_000);

        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        consentInformation.b();
        consentInformation.requestConsentInfoUpdate(new String[]{"pub-0000000000000000"}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Initialize the Google Mobile Ads SDK
                MainSplash splash = MainSplash.this;
                AdsInitializer initializer = AdsInitializer.getInstance();
                // Labelled block: break initialization skips the whole SDK setup when another
                // caller is already initialising or has finished, while the consent handling below
                // still runs.
                initialization:
                {
                    // The check and the setting of initializing happen under one lock, so only one
                    // caller proceeds past it.
                    synchronized (initializer.lock) {
                        if (initializer.initializing || initializer.initialized) {
                            break initialization;
                        }
                        initializer.initializing = true;
                    }
                    if (splash == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    synchronized (initializer.clientLock) {
                        try {
                            // A RemoteException here is logged and the remaining setup steps still
                            // run.
                            initializer.ensureClient(splash);
                            initializer.client.setInitializationListener(new InitializationCallback(initializer));
                            initializer.client.setAdapterCreator(new iu());
                        } catch (RemoteException e) {
                            v30.h("MobileAdsSettingManager initialization failed", e);
                        }
                        lk.b(splash);
                        // Three paths: the background executor when the first flag and the F8
                        // setting are both on, the pooled executor for the second flag with F8,
                        // otherwise a synchronous call on this thread.
                        if ((Boolean) wl.a.d() && (Boolean) MobileAdsSettings.instance.flags.get(lk.F8)) {
                            v30.b("Initializing on bg thread");
                            o30.a.execute(new BackgroundInitRunnable(initializer, splash));
                        } else if ((Boolean) wl.b.d() && (Boolean) MobileAdsSettings.instance.flags.get(lk.F8)) {
                            o30.b.execute(new PooledInitRunnable(initializer, splash));
                        } else {
                            v30.b("Initializing on calling thread");
                            initializer.initializeNow(splash);
                        }
                    }
                }

                // Any known status goes straight to MainActivity; only UNKNOWN shows the privacy
                // screen.
                if (consentStatus != ConsentStatus.UNKNOWN) {
                    launchMainActivity();
                } else {
                    // User didn't give their consent
                    // Show the app privacy
                    privacyShown = true;
                    setContentView(R.layout.splash_privacy_layout);

                    // Fades the root view in to full opacity over the platform's short animation
                    // time.
                    findViewById(R.id.splashRootView).animate()
                            .alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                            .start();

                    // The literal's indentation leaves leading and trailing whitespace on every
                    // line, which the line trimming below removes.
                    String acceptText = "\n            By clicking on \""
                            + getString(R.string.app_splash_accept_privacy_policy)
                            + "\", you agree to our <a href=\"https://app-policy.example/policy.html\">Privacy Policy</a>.\n            Personalized ads by <a href=\"https://support.google.com/admob/answer/9012903\">AdMob and its partners</a> are used.\n        ";
                    // Splits on CRLF, LF or CR, maps each range to its substring, trims each line,
                    // then passes the trimmed lines through FilteringSequence.
                    SequenceSource ranges = StringRangesKt.splitRanges(acceptText, new String[]{"\r\n", "\n", "\r"}, false, 0);
                    CharRangeMapper toSubstring = new CharRangeMapper(acceptText);
                    MappingSequence lines = new MappingSequence<>(ranges, toSubstring);
                    MappingSequence trimmedLines = new MappingSequence<>(lines, TrimStringFunction.INSTANCE);
                    FilteringSequence filtered = new FilteringSequence<>(trimmedLines);
                    // Join the lines with HTML line breaks
                    StringBuilder builder = new StringBuilder();
                    builder.append("");
                    // The counter adds a break before every line after the first, so three lines
                    // are joined with two <br> tags.
                    FilteringSequence.FilteringIterator iterator = new FilteringSequence.FilteringIterator(filtered);
                    int count = 0;
                    while (iterator.hasNext()) {
                        Object line = iterator.next();
                        if (++count > 1) {
                            builder.append("<br>");
                        }
                        StringsKt.appendElement(builder, line, null);
                    }
                    builder.append("");
                    String trimmed = builder.toString();

                    TextView policyView = findViewById(R.id.appPrivacyPolicyText);
                    // Legacy mode turns the anchors into URLSpans.
                    Spanned text = Html.fromHtml(trimmed, Html.FROM_HTML_MODE_LEGACY);
                    // The anchor spans are saved before Linkify, because Linkify on a Spannable
                    // removes existing URLSpans when it adds links; they are put back at their
                    // original positions afterwards.
                    URLSpan[] currentSpans = text.getSpans(0, text.length(), URLSpan.class);
                    SpannableString buffer = new SpannableString(text);
                    Linkify.addLinks(buffer, Linkify.ALL);
                    for (URLSpan span : currentSpans) {
                        int end = text.getSpanEnd(span);
                        int start = text.getSpanStart(span);
                        buffer.setSpan(span, start, end, 0);
                    }
                    policyView.setText(buffer);
                    policyView.setLinksClickable(true);
                    // LinkMovementMethod makes the link spans respond to taps.
                    policyView.setMovementMethod(LinkMovementMethod.getInstance());

                    findViewById(R.id.acceptPrivacyButton).setOnClickListener(new ConsentClickListener(MainSplash.this));
                    findViewById(R.id.policyMoreOptionsIcon).setOnClickListener(new PolicyMenuClickListener(MainSplash.this));
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed consent request launches MainActivity right away, without initialising
                // the ads SDK.
                Log.e("onFailedToUpdateConsentInfo", errorDescription);
                // Continue to the MainActivity
                launchMainActivity();
            }
        });
    }
}
