/*
 * Dialog button handler that tells the MainActivity behind the adapter's context that the dialog
 * was confirmed.
 */
package app.tiles;

import android.content.Context;
import android.content.DialogInterface;

import it.zenvatec.ntiles.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowRootDialogListener implements DialogInterface.OnClickListener {
    public final TileAdapter fragment;

    public ShowRootDialogListener(TileAdapter adapter) {
        fragment = adapter;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        TileAdapter adapter = fragment;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The dialog and the button index are both ignored, so any button this listener is
        // attached to confirms. A context that is not a MainActivity makes the click do nothing.
        Context context = adapter.parentContext;
        MainActivity activity;
        if (context instanceof MainActivity)
            activity = (MainActivity) context;
        else
            activity = null;
        if (activity != null)
            activity.onDialogConfirmed();
    }
}
