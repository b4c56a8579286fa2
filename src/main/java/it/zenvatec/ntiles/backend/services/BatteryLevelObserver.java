/*
 * Keeps BatteryTile current: while the service exists it listens for battery-change broadcasts and
 * asks the system to start listening to the tile on each one. It adds itself to
 * ConstantsHolder.runningServices on create and removes itself on destroy; a start intent with
 * action stop_it ends it.
 */
package it.zenvatec.ntiles.backend.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.service.quicksettings.TileService;

import helpers.ConstantsHolder;
import it.zenvatec.ntiles.BatteryTile;

/**
 * Wakes BatteryTile on every battery change while it runs; stop_it stops it.
 */
public class BatteryLevelObserver extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TileService.requestListeningState(context, new ComponentName(context, BatteryTile.class));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantsHolder.runningServices.add(getClass());
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current state
        // at once and the tile is woken right away.
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "stop_it".equals(intent.getAction())) stopSelf();
        // START_STICKY has the system recreate the service after killing it, and onCreate then
        // registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        ConstantsHolder.runningServices.remove(getClass());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
