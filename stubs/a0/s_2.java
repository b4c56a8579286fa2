// Stand-in for AndroidX's NotificationCompat.Builder (renamed): the platform builder; c() builds.
package a0;

import android.app.Notification;
import android.content.Context;

public class s_2 extends Notification.Builder {
    public s_2(Context context, String channelId) {
        super(context, channelId);
    }

    public Notification c() {
        return build();
    }
}
