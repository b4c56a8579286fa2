/*
 * Quick Settings tile that shows and toggles the Wi-Fi hotspot. Hotspot state is read and changed
 * by reflectively calling the hidden isWifiApEnabled and setWifiApEnabled methods on WifiManager,
 * and the tile's active state is refreshed from that read each time listening starts. On API 26
 * and above a click tries the reflective toggle; below 26, or when the toggle returns false, it
 * opens the tethering settings screen instead. A receiver for the hotspot state broadcast is
 * registered on the application context in onCreate and removed in onDestroy.
 */
package it.zenvatec.ntiles;

import receivers.WifiApStateReceiver;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import tiles.QsTileService;

import java.lang.reflect.Method;

public class HotspotTile extends QsTileService {
    /**
     * Registered and unregistered on the application context, so both calls must use that same
     * context and this same instance for the unregister to match.
     */
    private final WifiApStateReceiver apStateReceiver = new WifiApStateReceiver();

    @Override
    public final void onStartListening() {
        super.onStartListening();
        updateActiveState(isHotspotEnabled(), this);
        setLabel(R.string.hotspot, this, true);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        // Short-circuit order matters: below API 26 toggleHotspotInteractive is never called and
        // settings open directly; from 26 on, settings open only when the toggle returns false.
        if (Build.VERSION.SDK_INT < 26 || !toggleHotspotInteractive()) {
            try {
                // Explicit component for the tethering screen of the system Settings app; if no
                // such activity exists, ActivityNotFoundException falls back to the general
                // wireless settings.
                Intent intent = new Intent().setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                startActivityAndCollapse(intent);
            } catch (ActivityNotFoundException ignored) {
                startActivityAndCollapse(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        }
    }

    private boolean toggleHotspotInteractive() {
        // Target hotspot state, the opposite of the current one, so true means the hotspot is
        // about to be turned on.
        boolean isEnabled = !isHotspotEnabled();
        try {
            WifiManager manager = getSystemService(WifiManager.class);
            Method setAp = manager.getClass().getDeclaredMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            // Wi-Fi is set opposite to the target hotspot state: enabling the hotspot first turns
            // Wi-Fi off, and disabling it turns Wi-Fi back on. This runs before the reflective
            // invoke, so Wi-Fi is already changed if the invoke then throws.
            manager.setWifiEnabled(!isEnabled);
            setAp.setAccessible(true);
            // Any exception from the method lookup or the invoke reaches the catch and yields
            // false, which makes onSafeClick open the settings screen.
            setAp.invoke(manager, null, isEnabled);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean isHotspotEnabled() {
        try {
            WifiManager manager = getSystemService(WifiManager.class);
            Method m = manager.getClass().getDeclaredMethod("isWifiApEnabled");
            m.setAccessible(true);
            // Any reflective failure is logged and reported as disabled, so the tile shows
            // inactive rather than failing.
            return (boolean) m.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // A registration failure is only logged, so creation of the tile service still
            // completes.
            getApplicationContext().registerReceiver(apStateReceiver, new IntentFilter("android.net.wifi.WIFI_AP_STATE_CHANGED"));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering a receiver that was never registered, for example after a failed
            // registration in onCreate, throws IllegalArgumentException, which this catch absorbs.
            getApplicationContext().unregisterReceiver(apStateReceiver);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
