// Stand-in for Material's theme overlay wrapper (renamed): this app sets no theme overlay, so the context is used as it is.
package i5;

import android.content.Context;
import android.util.AttributeSet;

public final class a_2 {
    public static Context a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
