/*
 * Posts a prebuilt notification through the stored NotificationManager each time it is invoked,
 * returning Unit so it fits anywhere a no-argument Kotlin function is expected.
 */
package app.helpers;

import android.app.Notification;
import android.app.NotificationManager;

import it.zenvatec.ntiles.Reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows the reminder notification.
 */
public final class ReminderNotifyTask implements Function0 {
    public final NotificationManager notificationManager;
    public final Notification notification;

    @Override
    public final Object invoke() {
        int notificationId = Reminder.notificationId;
        // The fixed id 54 makes each call replace any notification still showing under that id
        // instead of adding a second one.
        notificationManager.notify(54, notification);
        return Unit.INSTANCE;
    }

    public ReminderNotifyTask(NotificationManager notificationManager, Notification notification) {
        super();
        this.notificationManager = notificationManager;
        this.notification = notification;
    }
}
