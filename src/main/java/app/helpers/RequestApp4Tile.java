/*
 * Kotlin no-argument function that asks the system, through TileService.requestListeningState, to
 * start listening to the App4 tile service so it can refresh its tile; the stored context supplies
 * the package.
 */
package app.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.service.quicksettings.TileService;

import it.zenvatec.ntiles.App4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestApp4Tile extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        TileService.requestListeningState(this.context, new ComponentName(this.context, App4.class));
        return Unit.INSTANCE;
    }

    public RequestApp4Tile(Context context) {
        super(0);
        this.context = context;
    }
}
