/*
 * Builds a notification whose text is the typed text, on the channel from
 * ConstantsHolder.serviceChannel, and hands it to runIfNotificationsAllowed, then finishes the
 * activity it was given. That activity is its only state, used as context, for string resources
 * and to finish.
 */
package keys;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.text.Editable;

import androidx.core.app.NotificationCompat;

import app.helpers.ActivityUtilsKt;
import app.helpers.ReminderNotifyTask;
import helpers.ConstantsHolder;
import it.zenvatec.ntiles.R;

/**
 * Posts the text typed in the Reminder tile's activity as the reminder notification, then ends
 * that activity.
 */
public final class TileEditor {
    private final Activity activity;

    public TileEditor(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void applyText(Editable text) {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        Notification notification = new NotificationCompat.Builder(activity, ConstantsHolder.serviceChannel(activity))
                .setSmallIcon(R.drawable.lightbulb_outline)
                .setContentTitle(activity.getString(R.string.reminder))
                .setContentText(text.toString())
                .build();
        ActivityUtilsKt.runIfNotificationsAllowed(activity, new ReminderNotifyTask(manager, notification));
        // Runs after the task is handed over, whatever the permission state, so the activity
        // always closes.
        activity.finish();
    }
}
