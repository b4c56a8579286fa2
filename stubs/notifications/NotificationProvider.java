// Stand-in for AndroidX's NotificationCompat.Builder under its other renamed name: the same builder as a0.s_2.
package notifications;

import android.content.Context;

public class NotificationProvider extends a0.s_2 {
    public NotificationProvider(Context context, String channelId) {
        super(context, channelId);
    }
}
