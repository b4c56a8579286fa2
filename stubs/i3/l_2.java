// Stand-in for the ads SDK's thread checks (renamed): b() insists on the main thread.
package i3;

import android.os.Looper;

public final class l_2 {
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
