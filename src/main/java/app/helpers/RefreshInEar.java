package app.helpers;

import android.content.Context;
import android.content.Intent;

import helpers.ConstantsHolder;

import it.zenvatec.ntiles.backend.services.InEarService;

public final class RefreshInEar extends t6.g_2 implements s6.a_2 {
    public final Context $context;

    /**
     * Sends refresh_wakelock only to an InEarService that is already running, since startService
     * would otherwise start it.
     */
    @Override
    public final Object b() {
        if (ConstantsHolder.isServiceRunning(this.$context, InEarService.class)) {
            Context context = this.$context;
            context.startService(new Intent(context, InEarService.class).setAction("refresh_wakelock"));
        }
        return j6.g_2.a;
    }

    public RefreshInEar(Context context) {
        super(0);
        this.$context = context;
    }
}
