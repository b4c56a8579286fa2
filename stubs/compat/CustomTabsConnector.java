// Stand-in for AndroidX's ContextCompat.startForegroundService (renamed): a plain service start before API 26.
package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class CustomTabsConnector {
    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
