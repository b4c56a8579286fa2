package it.zenvatec.ntiles;

import android.content.Intent;

import it.zenvatec.ntiles.ui.dialogs.ReminderActivity;
import tiles.QsTileService;

/**
 * Tile that lets the user type a reminder, which is then posted as a notification.
 */
public class Reminder extends QsTileService {
    public static int notificationId = 54;

    @Override
    public final void onSafeClick() {
        super.onSafeClick();
        startActivityAndCollapse(new Intent(this, ReminderActivity.class));
    }
}
