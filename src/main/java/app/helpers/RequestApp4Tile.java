package app.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.service.quicksettings.TileService;

import it.zenvatec.ntiles.App4;

public final class RequestApp4Tile extends t6.g_2 implements s6.a_2 {
    public final Context $context;

    /**
     * Asks the system to put the App4 tile into listening state, so it can update what it shows.
     */
    @Override
    public final Object b() {
        TileService.requestListeningState(this.$context, new ComponentName(this.$context, App4.class));
        return j6.g_2.a;
    }

    public RequestApp4Tile(Context context) {
        super(0);
        this.$context = context;
    }
}
