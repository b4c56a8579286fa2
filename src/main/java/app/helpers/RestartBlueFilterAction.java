/*
 * Sends the restart_filter action to BlueFilterService through startService, guarded by
 * ConstantsHolder.isServiceRunning so a stopped filter service is not launched by this call;
 * nothing happens when it is not running. Returns Unit.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

import helpers.ConstantsHolder;

import it.zenvatec.ntiles.backend.services.BlueFilterService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartBlueFilterAction extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        if (ConstantsHolder.isServiceRunning(this.context, BlueFilterService.class)) {
            Context context = this.context;
            context.startService(new Intent(context, BlueFilterService.class).setAction("restart_filter"));
        }
        return Unit.INSTANCE;
    }

    public RestartBlueFilterAction(Context context) {
        super(0);
        this.context = context;
    }
}
