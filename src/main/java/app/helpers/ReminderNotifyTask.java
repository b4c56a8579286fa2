package app.helpers;

import android.app.Notification;
import android.app.NotificationManager;

import it.zenvatec.ntiles.Reminder;

/**
 * Shows the reminder notification.
 */
public final class ReminderNotifyTask implements s6.a_2 {
    public final NotificationManager notificationManager;
    public final Notification notification;

    @Override
    public final Object b() {
        int notificationId = Reminder.notificationId;
        // Posting again with the same id 54 replaces the earlier reminder notification instead of
        // adding a second one.
        notificationManager.notify(54, notification);
        return j6.g_2.a;
    }

    public ReminderNotifyTask(NotificationManager notificationManager, Notification notification) {
        super();
        this.notificationManager = notificationManager;
        this.notification = notification;
    }
}
