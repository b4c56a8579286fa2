// Stand-in for the root-shell library's root check (renamed): asks the phone's shell for su.
package root;

import com.google.android.gms.internal.ads.l_2;

public final class RootChecker {
    public static boolean hasRootAccess() {
        try {
            l_2.e(true).b(new shell.ShellCommand(0, "id"));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
