/*
 * Shows the reboot options as a dialog over the activity and keeps the checked radio button id in
 * selectedId, where DialogClickHandler can read the choice when OK is pressed. Any dismissal,
 * whether OK, Cancel or back, finishes the activity through onDismiss.
 */
package it.zenvatec.ntiles.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import app.helpers.DialogClickHandler;
import it.zenvatec.ntiles.R;

/**
 * Shows the reboot options as a dialog; OK runs the chosen one through DialogClickHandler.
 */
public class RebootActivity extends Activity
        implements RadioGroup.OnCheckedChangeListener, DialogInterface.OnDismissListener {
    public int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.reboot_dialog, null);
        RadioGroup group = view.findViewById(R.id.reboot_group);
        // Starts from the layout's initially checked button, or -1 if none is, so selectedId holds
        // a value even when the user never changes the choice.
        selectedId = group.getCheckedRadioButtonId();
        group.setOnCheckedChangeListener(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.reboot)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogClickHandler(this, 1))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(this)
                .show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectedId = checkedId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }
}
