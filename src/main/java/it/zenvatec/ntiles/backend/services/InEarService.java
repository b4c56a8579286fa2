/*
 * Runs as a foreground service while the phone is used at the ear: it holds a partial wake lock so
 * the CPU keeps running and, as the in-ear preferences say, raises music volume to its maximum and
 * holds a proximity wake lock. applyPreferences first releases any locks it took before, so a
 * refresh_wakelock start replaces them instead of stacking new ones; onDestroy releases both. The
 * ongoing notification is shown through runIfNotificationsAllowed.
 */
package it.zenvatec.ntiles.backend.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import app.helpers.ActivityUtilsKt;
import app.helpers.NotificationTask;
import helpers.ConstantsHolder;
import it.zenvatec.ntiles.R;

/**
 * Keeps the phone awake while listening with it at the ear: music volume to max and the screen
 * turned off by the proximity sensor, as the in-ear preferences say. refresh_wakelock re-reads them.
 */
public class InEarService extends Service {
    private PowerManager.WakeLock wakeLock;
    private PowerManager.WakeLock screenLock;

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantsHolder.runningServices.add(getClass());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, ConstantsHolder.serviceChannel(this));
        builder.setSmallIcon(R.drawable.music_box).setContentTitle(getString(R.string.mono)).setOngoing(true);
        // Foreground status keeps the service, and so its wake locks, running while the app is in
        // the background.
        startForeground(460156, builder.build());
        ActivityUtilsKt.runIfNotificationsAllowed(this, new NotificationTask(getSystemService(NotificationManager.class), builder));
        applyPreferences();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "refresh_wakelock".equals(intent.getAction())) applyPreferences();
        return START_STICKY;
    }

    private void applyPreferences() {
        release();
        SharedPreferences prefs = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE);
        PowerManager pm = getSystemService(PowerManager.class);
        // Acquired without a timeout, so it stays held until release runs.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ntiles:in_ear");
        wakeLock.acquire();
        // Both in-ear preferences count as true when they were never saved.
        if (prefs.getBoolean("audio_in_ear_to_max_volume", true)) {
            AudioManager am = getSystemService(AudioManager.class);
            // Flags 0: the volume changes without showing the volume panel or playing a sound.
            am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        }
        if (prefs.getBoolean("in_ear_hide_screen", true)) {
            // Turns the screen off while the proximity sensor reports something near and back on
            // when it reports far.
            screenLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "ntiles:in_ear_screen");
            screenLock.acquire();
        }
    }

    private void release() {
        // The isHeld checks guard release, which throws on a lock that is not held.
        if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
        if (screenLock != null && screenLock.isHeld()) screenLock.release();
        wakeLock = screenLock = null;
    }

    @Override
    public void onDestroy() {
        release();
        ConstantsHolder.runningServices.remove(getClass());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
