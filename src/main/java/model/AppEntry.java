/*
 * One row of the app picker, built either from a package name for an installed app or from an
 * ActivityInfo for a shortcut-making activity; label and icon are loaded from PackageManager once,
 * at construction. compareTo orders rows by label ignoring case, so sorting gives an alphabetical
 * list.
 */
package model;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * A row of the app picker: a launchable app, or an app's shortcut provider (isShortcut).
 */
public final class AppEntry implements Comparable<AppEntry> {
    public final boolean isShortcut;
    public final ActivityInfo activityInfo;
    public final String packageName;
    public final String label;
    public final Drawable icon;

    /**
     * Throws NameNotFoundException when the package is not found; activityInfo stays null for this
     * kind of row.
     */
    public AppEntry(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
        this.isShortcut = false;
        this.activityInfo = null;
        this.packageName = packageName;
        this.label = pm.getApplicationLabel(info).toString();
        this.icon = pm.getApplicationIcon(info);
    }

    public AppEntry(ActivityInfo activityInfo, Context context) {
        PackageManager pm = context.getPackageManager();
        this.isShortcut = true;
        this.activityInfo = activityInfo;
        this.packageName = activityInfo.packageName;
        this.label = activityInfo.loadLabel(pm).toString();
        this.icon = activityInfo.loadIcon(pm);
    }

    @Override
    public int compareTo(AppEntry other) {
        // Case-insensitive, so "camera" sorts right next to "Camera".
        return String.CASE_INSENSITIVE_ORDER.compare(label, other.label);
    }
}
