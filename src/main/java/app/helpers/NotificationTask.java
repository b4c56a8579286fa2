/*
 * Builds a notification from the stored builder and posts it under one fixed id each time it is
 * invoked, so repeated calls replace the same notification and pick up any builder changes made
 * between them.
 */
package app.helpers;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationTask implements Function0 {
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder notificationFactory;

    @Override
    public final Object invoke() {
        Notification c = this.notificationFactory.build();
        this.notificationManager.notify(460156, c);
        return Unit.INSTANCE;
    }

    public NotificationTask(NotificationManager notificationManager, NotificationCompat.Builder notificationFactory) {
        this.notificationManager = notificationManager;
        this.notificationFactory = notificationFactory;
    }
}
