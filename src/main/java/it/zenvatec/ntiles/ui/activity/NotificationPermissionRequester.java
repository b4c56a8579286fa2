/*
 * Asks for POST_NOTIFICATIONS on API 33 and later and finishes as soon as the result arrives,
 * without reading it; below API 33 it finishes at once.
 */
package it.zenvatec.ntiles.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

/**
 * Asks for the notification permission (API 33+) and finishes with the answer.
 */
public class NotificationPermissionRequester extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 33) requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        else finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
