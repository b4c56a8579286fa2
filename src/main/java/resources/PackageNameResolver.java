/*
 * Returns the package that owns the string resource common_google_play_services_unknown_issue,
 * falling back to the context's own package name when Resources.NotFoundException is thrown.
 */
package resources;

import android.content.Context;
import android.content.res.Resources;

import it.zenvatec.ntiles.R;

public final class PackageNameResolver {
    public static String resolvePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
            packageName = context.getPackageName();
        }
        return packageName;
    }
}
