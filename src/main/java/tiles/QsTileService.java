package tiles;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.widget.Toast;

/**
 * Base of the app's tiles. A click runs onSafeClick; the setters change the shown tile and push it.
 */
public abstract class QsTileService extends TileService {
    @Override
    public void onClick() {
        onSafeClick();
    }

    /**
     * A tile is a service, not an activity: the activities it starts (startActivityAndCollapse)
     * need a new task.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Records that a tile was used, which the home screen reads to show the donate card.
     */
    public void onSafeClick() {
        getSharedPreferences("com.example.app_preferences", MODE_PRIVATE).edit()
                .putBoolean("app_tiles_already_used", true).apply();
    }

    /**
     * @param update whether the tile is pushed now, or with the next change
     */
    public void setLabel(int labelRes, Context context, boolean update) {
        Tile tile = getQsTile();
        if (tile == null) return;
        tile.setLabel(context.getString(labelRes));
        if (update) tile.updateTile();
    }

    public void updateActiveState(boolean active, Context context) {
        setState(active ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE, context);
    }

    public void setState(int tileState, Context context) {
        Tile tile = getQsTile();
        if (tile == null) return;
        tile.setState(tileState);
        tile.updateTile();
    }

    public void setIcon(int drawableRes, Context context) {
        Tile tile = getQsTile();
        if (tile == null) return;
        tile.setIcon(Icon.createWithResource(context, drawableRes));
        tile.updateTile();
    }

    /**
     * A tile without an on/off state: it shows its label and stays active.
     */
    public void setStatelessTile(int labelRes) {
        setLabel(labelRes, this, false);
        setState(Tile.STATE_ACTIVE, this);
    }

    public void setUnavailable(boolean unavailable) {
        Tile tile = getQsTile();
        if (tile == null) return;
        if (unavailable) tile.setState(Tile.STATE_UNAVAILABLE);
        else if (tile.getState() == Tile.STATE_UNAVAILABLE) tile.setState(Tile.STATE_INACTIVE);
        tile.updateTile();
    }

    public boolean shouldCollapse() {
        return true;
    }

    public void showToast(Toast toast) {
        toast.show();
    }

    /**
     * Runs when the catalog enables or disables this tile; a tile overrides it to stop its parts.
     */
    public void onTileEnabledChanged(Context context, boolean enabled) {
    }
}
