/*
 * Sends the refresh_wakelock action to InEarService, but only after
 * ConstantsHolder.isServiceRunning reports it running, since startService would otherwise launch a
 * stopped service. Returns Unit as a no-argument Kotlin function.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

import helpers.ConstantsHolder;

import it.zenvatec.ntiles.backend.services.InEarService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshInEar extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        if (ConstantsHolder.isServiceRunning(this.context, InEarService.class)) {
            Context context = this.context;
            context.startService(new Intent(context, InEarService.class).setAction("refresh_wakelock"));
        }
        return Unit.INSTANCE;
    }

    public RefreshInEar(Context context) {
        super(0);
        this.context = context;
    }
}
