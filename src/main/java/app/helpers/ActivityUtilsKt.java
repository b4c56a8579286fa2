/*
 * Opens links, styles the status bar for dark or light mode, gates work behind the notification
 * permission, restarts the app and adds ad-consent extras, through static helpers on a Context or
 * Activity. Each helper stands alone: they share no state and need no call order.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.ui.activity.NotificationPermissionRequester;

import ads.AdRequestParams;
import appearance.DisplayConfig;
import androidx.core.content.ContextCompat;
import customtabs.TabsIntent.CustomTabsIntentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("deprecation")
public final class ActivityUtilsKt {
  /**
   * The flag works in reverse of its name. When it is false, the thrown exception routes straight
   * to a plain VIEW intent. When it is true, the Chrome custom tab is tried, and any
   * RuntimeException it raises also falls back to VIEW.
   */
  public static final void openCustomTab(Context context, String url, boolean forceAvoidNativeUrlOpener) {
    Bitmap closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_white_24dp);
    CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder();
    builder.intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);
    // OR-ing with 0xff000000 forces full alpha, so a colour of 0x003F51B5 becomes an opaque
    // 0xFF3F51B5 for the toolbar.
    Integer toolbarColor = context.getColor(R.color.colorPrimary) | 0xff000000;
    builder.colorScheme.toolbarColor = toolbarColor;
    Intent intent = builder.build().intent;
    intent.setPackage("com.android.chrome");  // force open link in Chrome custom tabs

    try {
      if (!forceAvoidNativeUrlOpener) throw new RuntimeException("Use standard Intent");
      intent.setData(Uri.parse(url));
      ContextCompat.startActivity(context, intent, null);
    } catch (RuntimeException ignored) {
      // A plain VIEW intent leaves the choice of app to the system, so it also works when Chrome
      // is not installed.
      Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      context.startActivity(viewIntent);
    }
  }

  public static final void applyStatusBarStyle(Activity activity) {
    Window window = activity.getWindow();
    Integer statusBarColor = activity.getColor(R.color.status_bar_color);
    window.setStatusBarColor(statusBarColor);
    // The theme counts as dark when the system night mode is on, or when DisplayConfig.displayMode
    // equals 2, whatever the system says.
    boolean notNightMode = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    boolean darkTheme = !notNightMode;
    darkTheme |= DisplayConfig.displayMode == 2;
    // Dark theme: drop the light status bar flag; otherwise set it
    if (darkTheme) {
      View decorView = activity.getWindow().getDecorView();
      int visibility = decorView.getSystemUiVisibility();
      // Only the light status bar bit is cleared and the other flags are kept.
      decorView.setSystemUiVisibility(visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    } else {
      // Unlike the dark branch, this replaces the whole visibility value with the light flag, so
      // any other flags set earlier are dropped.
      activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

  }

  /**
   * On API 33 and above without POST_NOTIFICATIONS, block is not run at all; the requester
   * activity is launched instead. Older releases and granted permission run block at once.
   */
  public static final void runIfNotificationsAllowed(Context context, Function0<Unit> block) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
      Intent intent = new Intent(context, NotificationPermissionRequester.class);
      // NEW_TASK is required because the context may not be an Activity.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    } else {
      block.invoke();
    }

  }

  /**
   * The launch intent is looked up by the literal package name, not taken from the context.
   */
  public static final void restartApp(Activity activity) {
    Intent intent = activity.getApplicationContext().getPackageManager()
        .getLaunchIntentForPackage("it.zenvatec.ntiles");
    // CLEAR_TOP drops activities above the launch activity, so the app restarts from
    // its entry screen.
    if (intent != null) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The current activity finishes before the relaunch, so the back stack does not keep it.
    activity.finish();
    activity.startActivity(intent);
  }

  public static final void loadAdWithConsent(AdRequestParams.AdRequestCallback builder, Context context) {
    Bundle extras = new Bundle();
    // Non-personalized ads unless consent was given
    if (ConsentInformation.getInstance(context).getConsentStatus() != ConsentStatus.PERSONALIZED) extras.putString("npa", "1");
    // The bundle is always added, but it is empty when consent is PERSONALIZED.
    builder.addExtras(extras);
  }
}
