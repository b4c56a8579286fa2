package app.helpers;

import android.content.Context;
import android.content.Intent;

import helpers.ConstantsHolder;

import it.zenvatec.ntiles.backend.services.BlueFilterService;

public final class RestartBlueFilterAction extends t6.g_2 implements s6.a_2 {
    public final Context $context;

    /**
     * Sends restart_filter only when the service is already running, because startService would
     * otherwise launch a stopped filter.
     */
    @Override
    public final Object b() {
        if (ConstantsHolder.isServiceRunning(this.$context, BlueFilterService.class)) {
            Context context = this.$context;
            context.startService(new Intent(context, BlueFilterService.class).setAction("restart_filter"));
        }
        return j6.g_2.a;
    }

    public RestartBlueFilterAction(Context context) {
        super(0);
        this.$context = context;
    }
}
