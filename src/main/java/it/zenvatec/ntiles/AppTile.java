/*
 * Shared behaviour of the numbered app tiles: each subclass passes two preference keys, one for
 * the saved launch target and one for its label. onStartListening shows the saved label with a
 * letter or stock icon, and onSafeClick either opens AppSaver with both keys so a choice can be
 * stored, or turns the saved string into an intent for LaunchIntentTask.
 */
package it.zenvatec.ntiles;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;

import app.helpers.LaunchIntentTask;
import it.zenvatec.ntiles.ui.dialogs.AppSaver;
import tiles.QsTileService;

import java.net.URISyntaxException;

/**
 * Base of App1..App5: each opens the app or shortcut saved under its own pair of keys in
 * "com.example.ntiles", or the picker (AppSaver) while nothing is saved.
 */
public abstract class AppTile extends QsTileService {
    private final String packageKey;
    private final String labelKey;

    protected AppTile(String packageKey, String labelKey) {
        this.packageKey = packageKey;
        this.labelKey = labelKey;
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        String label = getSharedPreferences("com.example.ntiles", MODE_PRIVATE).getString(labelKey, null);
        // With no label saved yet, the tile keeps its default label and icon; this check also
        // guarantees letterIcon gets a non-empty label.
        if (tile == null || label == null || label.isEmpty()) return;
        tile.setLabel(label);
        boolean useLetter = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE)
                .getBoolean("app_tile_use_letter_as_icon", true);
        // The letter icon is on by default; turning app_tile_use_letter_as_icon off shows the
        // stock android drawable.
        tile.setIcon(useLetter ? letterIcon(label) : Icon.createWithResource(this, R.drawable.android));
        tile.updateTile();
    }

    @Override
    public void onSafeClick() {
        super.onSafeClick();
        String saved = getSharedPreferences("com.example.ntiles", MODE_PRIVATE).getString(packageKey, null);
        // Nothing saved yet: the picker receives both key names so it can write the choice under
        // this tile's keys.
        if (saved == null) {
            startActivityAndCollapse(new Intent(this, AppSaver.class)
                    .putExtra("packageKey", packageKey).putExtra("labelKey", labelKey));
            return;
        }
        Intent intent;
        // For example "com.android.chrome" matches the pattern and gets the package's launch
        // intent, while a saved shortcut URI contains characters such as ":" or "#" and goes
        // through parseUri; the launch intent can also be null if the package has no launcher
        // activity.
        try {
            // An app is saved as its package name, a shortcut as an intent URI.
            intent = saved.matches("[\\w.]+") ? getPackageManager().getLaunchIntentForPackage(saved)
                    : Intent.parseUri(saved, 0);
        } catch (URISyntaxException e) {
            // A malformed URI leaves intent null, which is passed to LaunchIntentTask unchanged.
            intent = null;
        }
        new LaunchIntentTask(intent, this).run();
    }

    private static Icon letterIcon(String label) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(36);
        paint.setTextAlign(Paint.Align.CENTER);
        // x 24 is the middle of the 48 px bitmap, and since ascent is negative, subtracting half
        // of ascent plus descent from 24 centres the glyph vertically.
        new Canvas(bitmap).drawText(label.substring(0, 1).toUpperCase(), 24,
                24 - (paint.ascent() + paint.descent()) / 2, paint);
        return Icon.createWithBitmap(bitmap);
    }
}
