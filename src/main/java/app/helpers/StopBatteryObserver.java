/*
 * Sends the stop_it action to BatteryLevelObserver through startService with no running check, so
 * when the service is stopped this call starts it to deliver the action. Returns Unit.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

import it.zenvatec.ntiles.backend.services.BatteryLevelObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopBatteryObserver extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final Object invoke() {
        Context context = this.context;
        context.startService(new Intent(context, BatteryLevelObserver.class).setAction("stop_it"));
        return Unit.INSTANCE;
    }

    public StopBatteryObserver(Context context) {
        super(0);
        this.context = context;
    }
}
