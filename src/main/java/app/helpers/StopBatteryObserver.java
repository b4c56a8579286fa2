package app.helpers;

import android.content.Context;
import android.content.Intent;

import it.zenvatec.ntiles.backend.services.BatteryLevelObserver;

public final class StopBatteryObserver extends t6.g_2 implements s6.a_2 {
    public final Context $context;

    @Override
    public final Object b() {
        // Sends stop_it with no running check. startService launches the observer if it is not
        // already running.
        Context context = this.$context;
        context.startService(new Intent(context, BatteryLevelObserver.class).setAction("stop_it"));
        return j6.g_2.a;
    }

    public StopBatteryObserver(Context context) {
        super(0);
        this.$context = context;
    }
}
