/*
 * Builds a notification from the held builder and posts it when invoked as a Function0. That fits
 * it for blocks such as the one runIfNotificationsAllowed takes.
 */
package app.helpers;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.core.app.NotificationCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationPoster implements Function0 {

  public final NotificationManager notificationManager;
  public final NotificationCompat.Builder notificationProvider;

  @Override
  public final Object invoke() {
    Notification notification = this.notificationProvider.build();
    // The id is fixed, so each post replaces the previous notification instead of adding another.
    this.notificationManager.notify(51100674, notification);
    return Unit.INSTANCE;
  }

  public NotificationPoster(NotificationManager notificationManager, NotificationCompat.Builder notificationProvider) {
    this.notificationManager = notificationManager;
    this.notificationProvider = notificationProvider;
  }
}
