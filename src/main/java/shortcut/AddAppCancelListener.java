/*
 * Cancel listener shared by both dialogs of an AddAppTask. On cancel it dismisses the task's
 * progress dialog if it exists and is still showing, then calls finishAndRemoveTask on the task's
 * activity.
 */
package shortcut;

import android.app.Dialog;
import android.content.DialogInterface;

public final class AddAppCancelListener implements DialogInterface.OnCancelListener {
    public final AddAppTask owner;
    @Override public final void onCancel(DialogInterface dialogInterface) {
        AddAppTask task = this.owner;
        boolean showing = false;

        // progressDialog stays null until onPreExecute runs, and the isShowing test avoids
        // dismissing it a second time.
        if (task.progressDialog != null) {
            Dialog dialog = task.progressDialog;
            if (dialog.isShowing()) {
                showing = true;
            }
        }

        if (showing) {
            task.progressDialog.dismiss();
        }

        task.activity.finishAndRemoveTask();
    }

    public AddAppCancelListener(AddAppTask owner) {
        super();
        this.owner = owner;
    }
}
