// Stand-in for AndroidX's ContextCompat: permission check and colour lookup.
package androidx.core.content;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Process;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return context.getColorStateList(resId);
    }
}
