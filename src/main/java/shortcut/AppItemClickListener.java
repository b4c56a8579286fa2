/*
 * Handles taps on the picker list built by AddAppTask. A shortcut entry starts that activity's
 * CREATE_SHORTCUT flow for a result. An app entry saves its package name and label into private
 * shared preferences under the activity's packageKey and labelKey, then finishes the activity.
 */
package shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

public final class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final AddAppTask owner;

    public final List items;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        model.AppEntry entry = (model.AppEntry) items.get(position);
        boolean hasShortcut = entry.isShortcut;
        AddAppTask task = this.owner;
        if (hasShortcut) {
            // The shortcut activity's result comes back to the activity with request code 32.
            task.activity.startActivityForResult((new Intent()).setAction("android.intent.action.CREATE_SHORTCUT").addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).addCategory("android.intent.category.DEFAULT").setComponent(new ComponentName(entry.activityInfo.packageName, entry.activityInfo.name)), 32);
        } else {
            String packageKey = task.activity.packageKey;
            String labelKey = task.activity.labelKey;
            task.activity.getSharedPreferences("com.example.ntiles", Context.MODE_PRIVATE).edit().putString(packageKey, entry.packageName).putString(labelKey, entry.label).apply();
        }

        task.activity.getWindow().closeAllPanels();
        // A shortcut pick leaves the activity running so it can receive that result. An app pick
        // is complete once apply has queued the preferences write.
        if (!hasShortcut) {
            task.activity.finish();
        }
    }

    public AppItemClickListener(AddAppTask owner, ArrayList items) {
        super();
        this.owner = owner;
        this.items = items;
    }
}
