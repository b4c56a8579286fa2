/*
 * Reacts to every broadcast it receives by asking the system to bind the hotspot tile's
 * TileService, so the tile can refresh its shown state while the panel is closed.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.service.quicksettings.TileService;

import it.zenvatec.ntiles.HotspotTile;

/**
 * Wakes the hotspot tile when the hotspot state changes.
 */
public class WifiApStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        TileService.requestListeningState(context, new ComponentName(context, HotspotTile.class));
    }
}
