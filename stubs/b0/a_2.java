// Stand-in for AndroidX's ContextCompat (renamed): permission check and colour lookup.
package b0;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Process;

public final class a_2 {
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static ColorStateList b(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
