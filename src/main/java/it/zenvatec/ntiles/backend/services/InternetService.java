/*
 * Shows the device's combined download and upload rate in an ongoing foreground notification,
 * refreshed about once a second. onCreate records the starting byte total and schedules tick on
 * the main looper; each tick formats the difference from the previous total, stores the new total,
 * reposts the notification through poster and schedules itself again. onDestroy removes the
 * pending tick, which ends the loop.
 */
package it.zenvatec.ntiles.backend.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.Formatter;

import androidx.core.app.NotificationCompat;

import app.helpers.ActivityUtilsKt;
import app.helpers.NotificationPoster;
import helpers.ConstantsHolder;
import it.zenvatec.ntiles.R;

/**
 * Shows the internet speed (bytes received and sent in the last second) in its notification.
 */
public class InternetService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NotificationCompat.Builder builder;
    private NotificationPoster poster;
    private long lastBytes;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = totalBytes();
            // Example: totals of 5,000,000 then 5,250,000 bytes give 250,000, shown in short size
            // form followed by "/s". Math.max shows 0 if the counters ever read lower than before.
            builder.setContentText(Formatter.formatShortFileSize(InternetService.this, Math.max(0, bytes - lastBytes)) + "/s");
            lastBytes = bytes;
            poster.invoke();
            // The delay counts from this run, so each tick's own time adds to the interval.
            handler.postDelayed(this, 1000);
        }
    };

    private static long totalBytes() {
        return TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantsHolder.runningServices.add(getClass());
        builder = new NotificationCompat.Builder(this, ConstantsHolder.serviceChannel(this));
        builder.setSmallIcon(R.mipmap.ic_data_mobile).setContentTitle(getString(R.string.internet_speed)).setOngoing(true);
        poster = new NotificationPoster(getSystemService(NotificationManager.class), builder);
        startForeground(51100674, builder.build());
        ActivityUtilsKt.runIfNotificationsAllowed(this, poster);
        lastBytes = totalBytes();
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        ConstantsHolder.runningServices.remove(getClass());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
