/*
 * Stateless tile that locks the screen. It first tries a root shell key event for the power key;
 * when root is missing or the command fails, it falls back by API level. On Android 9 and later it
 * locks through AppAccessibilityService, asking the user to enable it first, and on older versions
 * it opens AdminAsker, or the overlay permission screen if overlays are not yet allowed.
 */
package it.zenvatec.ntiles;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.internal.ads.l_2;

import tiles.QsTileService;

import it.zenvatec.ntiles.backend.services.AppAccessibilityService;
import it.zenvatec.ntiles.ui.dialogs.AdminAsker;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import root.RootChecker;

import shell.ShellCommand;

import root.RootUnavailableException;

import helpers.ConstantsHolder;

public class Lock extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setStatelessTile(R.string.lock);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        ConstantsHolder.collapseStatusBar(this);
        try {
            // A missing root grant is turned into IOException so it reaches the same fallback as a
            // failing command.
            if (!RootChecker.hasRootAccess()) throw new IOException();
            setUnavailable(false);
            // Key code 26 is KEYCODE_POWER in Android's KeyEvent constants.
            l_2.e(true).b(new ShellCommand(0, "input keyevent 26"));
        } catch (IOException | TimeoutException | RootUnavailableException e) {
            setUnavailable(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // When the service is off, a click only requests that it be enabled; locking needs
                // another click afterwards.
                if (!AppAccessibilityService.AccessibilityHelper.isEnabled(this)) {
                    AppAccessibilityService.requestEnable(this);
                } else {
                    AppAccessibilityService.AccessibilityHelper.performGlobalAction(this,
                            AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN);
                }
            } else {
                // Old OSes
                boolean permOk = Settings.canDrawOverlays(this);
                // AdminAsker opens only when overlay drawing is already allowed; otherwise the
                // overlay permission screen for this package opens.
                startActivityAndCollapse(permOk ? new Intent(this, AdminAsker.class) :
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:it.zenvatec.ntiles")));
            }
        }
    }
}
