/*
 * Static helpers for the tiles: a registry of running services, status bar collapse, a root check,
 * a default flag and the services' notification channel.
 */
package helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import root.RootChecker;

public final class ConstantsHolder {
    /** Services of this app that are running: each adds itself on create and removes itself on destroy. */
    public static final Set<Class<?>> runningServices = ConcurrentHashMap.newKeySet();

    /**
     * Answers from runningServices alone, so it reflects only services that added themselves to
     * the set.
     */
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        return runningServices.contains(serviceClass);
    }

    public static void collapseStatusBar(Context context) {
        // Below API 31 the close-system-dialogs broadcast collapses the shade; from 31 on,
        // collapsePanels is looked up by reflection because it is not in the public SDK.
        if (Build.VERSION.SDK_INT < 31) {
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            return;
        }
        try {
            StatusBarManager.class.getMethod("collapsePanels").invoke(context.getSystemService(StatusBarManager.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isRootAvailable(Context context) {
        return RootChecker.hasRootAccess();
    }

    public static boolean defaultAggressiveMode() {
        return false;
    }

    /** The channel of the services' notifications, created on first use. */
    public static String serviceChannel(Context context) {
        String id = "ntiles_services";
        // Channels exist only from API 26; creating a channel whose id already exists does not
        // duplicate it, so every call may create it again.
        if (Build.VERSION.SDK_INT >= 26)
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(id, context.getString(it.zenvatec.ntiles.R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        return id;
    }
}
