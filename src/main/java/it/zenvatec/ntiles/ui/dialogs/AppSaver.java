package it.zenvatec.ntiles.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import shortcut.AddAppTask;

/**
 * Picks an app or a shortcut for an app tile and saves it under the keys the tile passed in.
 */
public class AppSaver extends Activity {
    public String packageKey;
    public String labelKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageKey = getIntent().getStringExtra("packageKey");
        labelKey = getIntent().getStringExtra("labelKey");
        new AddAppTask(this).execute();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shortcut a provider made (request 32) is saved as an intent URI with its name.
        Intent shortcut = data == null ? null : data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        if (requestCode == 32 && resultCode == RESULT_OK && shortcut != null) {
            getSharedPreferences("com.example.ntiles", MODE_PRIVATE).edit()
                    .putString(packageKey, shortcut.toUri(0))
                    .putString(labelKey, data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME)).apply();
        }
        finish();
    }
}
