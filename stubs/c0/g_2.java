// Stand-in for AndroidX's ResourcesCompat font loading (renamed): loads font resources through Resources.getFont, keeping each loaded font.
package c0;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.TypedValue;

public final class g_2 {
    private static final SparseArray<Typeface> loaded = new SparseArray<>();

    /** Loads the font now; null when it cannot be read. */
    public static Typeface a(Context context, int id) {
        return b(context, id, new TypedValue(), 0, null, false, false);
    }

    /**
     * Loads the font resource id; cachedOnly answers only with a font loaded before (else null).
     * A missing id throws Resources.NotFoundException. The callback hears the result on the main thread.
     */
    public static Typeface b(Context context, int id, TypedValue value, int style, e_2 callback, boolean fromLayout, boolean cachedOnly) {
        Resources resources = context.getResources();
        resources.getValue(id, value, true);
        Typeface typeface;
        synchronized (loaded) {
            typeface = loaded.get(id);
        }
        if (typeface == null && !cachedOnly) {
            try {
                typeface = resources.getFont(id);
            } catch (Resources.NotFoundException e) {
                typeface = null;
            }
            if (typeface != null) {
                synchronized (loaded) {
                    loaded.put(id, typeface);
                }
            }
        }
        if (callback != null) {
            if (typeface != null) callback.b(typeface);
            else callback.a(-3);
        }
        return typeface;
    }

    public abstract static class e_2 {
        /** Reports the failure reason on the main thread. */
        public final void a(int reason) {
            new Handler(Looper.getMainLooper()).post(() -> c(reason));
        }

        /** Reports the font on the main thread. */
        public final void b(Typeface typeface) {
            new Handler(Looper.getMainLooper()).post(() -> d(typeface));
        }

        public abstract void c(int reason);

        public abstract void d(Typeface typeface);
    }
}
