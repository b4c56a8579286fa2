/*
 * Shows a spinner, builds a picker of launchable apps and shortcut-creating activities, then swaps
 * the spinner for the picker. AsyncTask runs the steps in order: onPreExecute creates and shows
 * progressDialog, doInBackground builds an AlertDialog.Builder holding a ListView of
 * model.AppEntry items, and onPostExecute shows that builder. onPostExecute relies on
 * progressDialog having been set. Both dialogs share one cancel listener and one dismiss listener,
 * and each of those ends the activity, so leaving either dialog ends the screen. Taps on a row go
 * to AppItemClickListener.
 */
package shortcut;

import android.annotation.SuppressLint;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import it.zenvatec.ntiles.R;
import it.zenvatec.ntiles.ui.dialogs.AppSaver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddAppTask extends AsyncTask<Void, Void, Builder> {
    @SuppressLint("StaticFieldLeak")
    public final AppSaver activity;
    public ProgressDialog progressDialog;
    public final AddAppCancelListener cancelListener = new AddAppCancelListener(this);
    public final AddAppDismissListener dismissListener = new AddAppDismissListener(this);

    @Override
    public final Builder doInBackground(Void... voids) {
        try {
            // Looper.prepare throws when a reused worker thread already has a Looper from an
            // earlier run; that exception is caught and printed so the list is still built.
            Looper.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Builder dialog = new Builder(activity);
        dialog.setTitle(R.string.select_app);
        ListView groupListView = new ListView(activity);

        PackageManager pm = activity.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        Log.d("AddNewApp - AsyncTask", "Sorting");
        Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(pm));
        boolean isNull = false;
        ArrayList items = new ArrayList();

        // A failure for one package is caught on its own and drops only that package. isNull is
        // logged for every package, including the ones left out.
        for (ApplicationInfo packageInfo : packages) {
            try {
                // Only packages with a launch intent are listed; a package with no launcher
                // activity gets null here and is skipped.
                isNull = pm.getLaunchIntentForPackage(packageInfo.packageName) == null;
                if (!isNull) {
                    items.add(new model.AppEntry(activity, packageInfo.packageName));
                }

                Log.d("AddNewApp - AsyncTask", packageInfo.packageName + " --- isNull? " + isNull);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Intent shortcutIntent = new Intent();
        shortcutIntent.setAction("android.intent.action.CREATE_SHORTCUT");
        List<ResolveInfo> shortcuts = pm.queryIntentActivities(shortcutIntent, 0);
        // Each activity that answers CREATE_SHORTCUT is checked again with an explicit intent to
        // its own component, and is added as a shortcut entry only when that intent still
        // resolves.
        for (ResolveInfo shortcut : shortcuts) {
            ComponentName componentName = new  ComponentName(
                    shortcut.activityInfo.applicationInfo.packageName,
                    shortcut.activityInfo.name);
            Intent intent = new Intent();
            intent.setComponent(componentName);
            if ((intent.resolveActivity(pm) != null)) {
                items.add(new model.AppEntry(shortcut.activityInfo, activity));
                Log.d("AddNewApp - AsyncTask", "shortcut added");
            }
        }

        // This second sort merges apps and shortcuts into one order, using AppEntry's own
        // comparison.
        Collections.sort((List) items);
        groupListView.setAdapter(new adapter.AppListAdapter(this.activity, items));
        groupListView.setOnItemClickListener(new AppItemClickListener(this, items));
        dialog.setView(groupListView);
        return dialog;
    }

    @Override
    public final void onPostExecute(Builder dialogFuture){
        super.onPostExecute(dialogFuture);
        try {
            // Clearing the dismiss listener first keeps this dismiss from running
            // AddAppDismissListener, which would finish the activity before the picker appears.
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
            Dialog dialog = dialogFuture.show();
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);
        }
        catch (Exception e) {
            // If showing the picker fails, the activity is finished rather than left with no
            // dialog.
            e.printStackTrace();
            try {
                activity.finish();
            }
            catch(Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public AddAppTask(AppSaver activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        // Style 0 is the spinner style.
        progressDialog.setProgressStyle(0);
        progressDialog.setMessage(activity.getString(R.string.wait));
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.setOnDismissListener(dismissListener);

        try {
            progressDialog.show();
        } catch (Exception error) {
            error.printStackTrace();
            // If the spinner cannot be shown, a long toast (duration 1) with the same wait text
            // replaces it.
            Toast.makeText(activity, R.string.wait,
                    1).show();
        }
    }
}
