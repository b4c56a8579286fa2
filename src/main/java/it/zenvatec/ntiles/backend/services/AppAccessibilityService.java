/*
 * Holds the running accessibility service in a static field so code outside it can trigger global
 * actions such as locking the screen. onCreate publishes the instance and onDestroy clears it.
 * AccessibilityHelper.isEnabled checks the system's enabled-services setting, and
 * performGlobalAction goes through the stored instance, returning false while no instance is
 * stored.
 */
package it.zenvatec.ntiles.backend.services;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

/**
 * Lets the tiles run global actions (lock screen) without root, once the user enables it.
 */
public class AppAccessibilityService extends AccessibilityService {
    /**
     * Set only between onCreate and onDestroy; null whenever the service is not running.
     */
    private static AppAccessibilityService instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    /** Opens the accessibility settings, where the user turns this service on. */
    public static void requestEnable(Context context) {
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static final class AccessibilityHelper {
        public static boolean isEnabled(Context context) {
            String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            String me = new ComponentName(context, AppAccessibilityService.class).flattenToString();
            // A substring check on the system's list of flattened component names; the setting is
            // null when nothing is enabled.
            return enabled != null && enabled.contains(me);
        }

        public static boolean performGlobalAction(Context context, int action) {
            // Copied to a local so the null check and the call use the same reference.
            AppAccessibilityService service = instance;
            return service != null && service.performGlobalAction(action);
        }
    }
}
