/*
 * Stateless tile that opens the system keyboard picker, asking for unlock first when the device is
 * locked or secure.
 */
package it.zenvatec.ntiles;

import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import tiles.QsTileService;

import helpers.ConstantsHolder;

public class InputMethodTile extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        setStatelessTile(R.string.input_method_picker);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        final Runnable r = new Runnable() {
            @Override
            public final void run() {
                InputMethodTile.this.showDialog();
            }
        };

        // Runs directly only when the device is neither locked nor secure; otherwise the picker
        // waits until after unlock.
        if (isLocked() || isSecure()) {
            unlockAndRun(r);
        } else {
            r.run();
        }
    }

    private void showDialog() {
        InputMethodManager manager = getSystemService(InputMethodManager.class);
        // If the manager is unavailable, the input method settings screen opens instead, which
        // also collapses the panel.
        if (manager != null) {
            manager.showInputMethodPicker();
            // The picker is a dialog rather than an activity, so the panel is collapsed separately
            // here.
            ConstantsHolder.collapseStatusBar(this);
        } else {
            startActivityAndCollapse(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        }
    }

}
