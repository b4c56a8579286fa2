// Stand-in for AndroidX's PermissionChecker: its result code.
package androidx.core.content;

public final class PermissionChecker {
    public static final int PERMISSION_GRANTED = 0;
}
