// Stand-in for AndroidX's NotificationCompat.Builder under its other renamed name: the same builder as NotificationCompat.Builder.
package notifications;

import android.content.Context;

public class NotificationProvider extends androidx.core.app.NotificationCompat.Builder {
    public NotificationProvider(Context context, String channelId) {
        super(context, channelId);
    }
}
