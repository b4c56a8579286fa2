package app.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.service.quicksettings.TileService;

import it.zenvatec.ntiles.BatteryTile;

public final class RequestBatteryTile extends t6.g_2 implements s6.a_2 {
    public final Context $context;

    /**
     * Asks the system to put BatteryTile into listening state, so the tile can refresh what it
     * shows.
     */
    @Override
    public final Object b() {
        TileService.requestListeningState(this.$context, new ComponentName(this.$context, BatteryTile.class));
        return j6.g_2.a;
    }

    public RequestBatteryTile(Context context) {
        super(0);
        this.$context = context;
    }
}
