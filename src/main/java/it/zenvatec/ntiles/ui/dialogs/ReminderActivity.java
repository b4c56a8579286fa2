/*
 * Shows a single-line text field in a dialog; OK passes the text to TileEditor.applyText, and the
 * key listener gets the same editor for the keyboard path. Any dismissal finishes the activity.
 */
package it.zenvatec.ntiles.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import it.zenvatec.ntiles.R;
import keys.EditorKeyListener;
import keys.TileEditor;

/**
 * Asks for the reminder text; Enter or OK hands it to TileEditor, which posts it.
 */
public class ReminderActivity extends Activity implements DialogInterface.OnDismissListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editText = new EditText(this);
        editText.setSingleLine(true);
        TileEditor editor = new TileEditor(this);
        // One editor shared by both paths, so OK and the key listener post the reminder the same
        // way.
        editText.setOnKeyListener(new EditorKeyListener(editor));
        new AlertDialog.Builder(this)
                .setTitle(R.string.reminder)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> editor.applyText(editText.getText()))
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
