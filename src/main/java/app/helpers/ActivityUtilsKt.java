package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import compat.ContextHelper;
import customtabs.TabsIntent.CustomTabsIntentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings("deprecation")
public final class ActivityUtilsKt {
  public static final void openCustomTab(Context context, String url, boolean forceAvoidNativeUrlOpener) {
    Bitmap closeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_arrow_back_white_24dp);
    CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder();
    builder.intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", closeIcon);
    // OR-ing in 0xff000000 forces full alpha, so the toolbar color is always opaque.
    Integer toolbarColor = context.getColor(R.color.colorPrimary) | 0xff000000;
    builder.colorScheme.toolbarColor = toolbarColor;
    Intent intent = builder.build().intent;
    intent.setPackage("com.android.chrome");  // force open link in Chrome custom tabs

    try {
      // When the flag is false, throwing here jumps straight to the plain VIEW intent. A
      // RuntimeException from the Chrome launch also lands there, e.g. when Chrome is missing.
      if (!forceAvoidNativeUrlOpener) throw new RuntimeException("Use standard Intent");
      intent.setData(Uri.parse(url));
      ContextHelper.ActivityStarter.startActivity(context, intent, null);
    } catch (RuntimeException ignored) {
      Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      context.startActivity(viewIntent);
    }
  }

  public static final void applyStatusBarStyle(Activity activity) {
    Window window = activity.getWindow();
    Integer statusBarColor = activity.getColor(R.color.status_bar_color);
    window.setStatusBarColor(statusBarColor);
    // 48 masks the night-mode bits of uiMode, and 32 means night mode is on.
    boolean notNightMode = (activity.getResources().getConfiguration().uiMode & 48) != 32;
    boolean darkTheme = !notNightMode;
    // Display mode 2 also selects the dark branch, whatever the system night mode is.
    darkTheme |= DisplayConfig.displayMode == 2;
    // Dark theme: drop the light status bar flag; otherwise set it
    if (darkTheme) {
      View decorView = activity.getWindow().getDecorView();
      int visibility = decorView.getSystemUiVisibility();
      // -8193 is ~8192, so only the light status bar bit is cleared and the other flags are kept.
      decorView.setSystemUiVisibility(visibility & -8193);
    } else {
      // This replaces all visibility flags with the light status bar flag alone.
      activity.getWindow().getDecorView().setSystemUiVisibility(8192);
    }

  }

  public static final void runIfNotificationsAllowed(Context context, Function0<Unit> block) {
    // Below API 33 no runtime grant is needed, so the block runs directly. Without the grant on
    // 33+, the block is skipped and the requester opens instead.
    if (Build.VERSION.SDK_INT >= 33 && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
      Intent intent = new Intent(context, NotificationPermissionRequester.class);
      // NEW_TASK (268435456) is required because the context may not be an Activity.
      intent.addFlags(268435456);
      context.startActivity(intent);
    } else {
      block.invoke();
    }

  }

  public static final void restartApp(Activity activity) {
    Intent intent = activity.getApplicationContext().getPackageManager()
        .getLaunchIntentForPackage("it.zenvatec.ntiles");
    // CLEAR_TOP (67108864) drops activities above the launch activity, so the app restarts from
    // its entry screen.
    if (intent != null) intent.addFlags(67108864);
    activity.finish();
    activity.startActivity(intent);
  }

  public static final void loadAdWithConsent(AdRequestParams.AdRequestCallback builder, Context context) {
    Bundle extras = new Bundle();
    // Non-personalized ads unless consent was given
    if (ConsentInformation.f(context).c() != ConsentStatus.PERSONALIZED) extras.putString("npa", "1");
    builder.addExtras(extras);
  }
}
