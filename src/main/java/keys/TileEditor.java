package keys;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.text.Editable;

import app.helpers.ActivityUtilsKt;
import app.helpers.ReminderNotifyTask;
import functions.Action;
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
        String title = activity.getString(R.string.reminder);
        manager.createNotificationChannel(new NotificationChannel("reminder", title,
                NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(activity, "reminder")
                .setSmallIcon(R.drawable.lightbulb_outline)
                .setContentTitle(title)
                .setContentText(text.toString())
                .build();
        ActivityUtilsKt.runIfNotificationsAllowed(activity, (Action) new ReminderNotifyTask(manager, notification));
        activity.finish();
    }
}
