package it.zenvatec.ntiles;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.service.quicksettings.Tile;

import it.zenvatec.ntiles.backend.services.BatteryLevelObserver;
import tiles.QsTileService;

/**
 * Shows the battery level ("percentage" style) or just the tile ("icon" style); BatteryLevelObserver
 * wakes it on each change. A click opens the battery usage screen when battery_tile_onclick is on.
 */
public class BatteryTile extends QsTileService {
    @Override
    public final void onStartListening() {
        super.onStartListening();
        int level = getSystemService(BatteryManager.class).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        String style = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE)
                .getString("battery_tile_style_pref", "percentage");
        Tile tile = getQsTile();
        if (tile == null) return;
        tile.setLabel("icon".equals(style) ? getString(R.string.battery) : level + "%");
        setState(Tile.STATE_ACTIVE, this);
    }

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        if (getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE).getBoolean("battery_tile_onclick", true))
            startActivityAndCollapse(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            startService(new Intent(this, BatteryLevelObserver.class));
        } catch (IllegalStateException e) {
            // Not allowed from the background on some versions; the tile still shows the level when listening.
            e.printStackTrace();
        }
    }

    @Override
    public final void onTileEnabledChanged(Context context, boolean enabled) {
        super.onTileEnabledChanged(context, enabled);
        if (!enabled) context.stopService(new Intent(context, BatteryLevelObserver.class));
    }
}
