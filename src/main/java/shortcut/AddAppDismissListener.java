/*
 * Dismiss listener that pairs with AddAppCancelListener. When a dialog of the owning AddAppTask is
 * dismissed, it closes the task's progress dialog if present and showing, then ends the activity
 * and removes its task.
 */
package shortcut;

import android.app.Dialog;
import android.content.DialogInterface;

public final class AddAppDismissListener implements DialogInterface.OnDismissListener {
    public final AddAppTask owner;
    @Override public final void onDismiss(DialogInterface dialogInterface) {
        AddAppTask task = this.owner;
        boolean showing = false;

        if (task.progressDialog != null) {
            Dialog dialog = task.progressDialog;
            if (dialog.isShowing()) {
                showing = true;
            }
        }

        // onPostExecute clears this listener from the progress dialog before dismissing it, so
        // switching from the spinner to the picker does not end the activity.
        if (showing) {
            task.progressDialog.dismiss();
        }

        task.activity.finishAndRemoveTask();
    }

    public AddAppDismissListener(AddAppTask owner) {
        super();
        this.owner = owner;
    }
}
