// Stand-in for AndroidX's font request callback (renamed): n(reason) when loading failed, o(typeface, synchronous) when it worked.
package androidx.activity.result;

import android.graphics.Typeface;

public abstract class c_2 {
    public abstract void n(int reason);

    public abstract void o(Typeface typeface, boolean synchronous);
}
