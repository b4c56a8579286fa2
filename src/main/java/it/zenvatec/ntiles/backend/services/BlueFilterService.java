/*
 * Draws a full-screen, translucent overlay window whose background is the colour saved under
 * blue_filter_color, tinting everything below it. The view is created and coloured in onCreate
 * before it is added to WindowManager; a start with action restart_filter re-reads the preference
 * and recolours the same view, and onDestroy removes it. The service is listed in
 * ConstantsHolder.runningServices for its lifetime.
 */
package it.zenvatec.ntiles.backend.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import helpers.ConstantsHolder;
import it.zenvatec.ntiles.R;

/**
 * Tints the whole screen with an overlay in the colour of blue_filter_color; restart_filter re-reads it.
 */
public class BlueFilterService extends Service {
    private View overlay;

    @Override
    public void onCreate() {
        super.onCreate();
        ConstantsHolder.runningServices.add(getClass());
        overlay = new View(this);
        applyColor();
        // Overlays from API 26 on need TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_SYSTEM_OVERLAY. Not focusable and not touchable lets keys and touches pass through
        // to the apps below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        getSystemService(WindowManager.class).addView(overlay, params);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "restart_filter".equals(intent.getAction())) applyColor();
        return START_STICKY;
    }

    private void applyColor() {
        // Falls back to the first entry of filter_color_values; Color.parseColor throws
        // IllegalArgumentException on a value it cannot parse.
        String color = getSharedPreferences("com.example.ntiles_preferences", MODE_PRIVATE)
                .getString("blue_filter_color", getResources().getStringArray(R.array.filter_color_values)[0]);
        overlay.setBackgroundColor(Color.parseColor(color));
    }

    @Override
    public void onDestroy() {
        getSystemService(WindowManager.class).removeView(overlay);
        ConstantsHolder.runningServices.remove(getClass());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
