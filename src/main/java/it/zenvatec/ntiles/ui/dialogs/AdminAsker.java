package it.zenvatec.ntiles.ui.dialogs;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Locks the screen through device admin on old OSes; the first time it asks to be made admin.
 */
public class AdminAsker extends Activity {
    /** The device-admin receiver that the lock needs (force-lock policy). */
    public static class Admin extends DeviceAdminReceiver {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DevicePolicyManager dpm = getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(this, Admin.class);
        if (dpm.isAdminActive(admin)) {
            dpm.lockNow();
        } else {
            startActivity(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin));
        }
        finish();
    }
}
