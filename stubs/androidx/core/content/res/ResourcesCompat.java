// Stand-in for AndroidX's ResourcesCompat font loading: loads font resources through Resources.getFont, keeping each loaded font.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.util.TypedValue;

public final class ResourcesCompat {
    private static final SparseArray<Typeface> loaded = new SparseArray<>();

    /** Loads the font now; null when it cannot be read. */
    public static Typeface getFont(Context context, int id) {
        return loadFont(context, id, new TypedValue(), 0, null, false, false);
    }

    /**
     * Loads the font resource id; cachedOnly answers only with a font loaded before (else null).
     * A missing id throws Resources.NotFoundException. The callback hears the result on the main thread.
     */
    public static Typeface loadFont(Context context, int id, TypedValue value, int style, FontCallback callback, boolean fromLayout, boolean cachedOnly) {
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
            if (typeface != null) callback.callbackSuccessAsync(typeface);
            else callback.callbackFailAsync(-3);
        }
        return typeface;
    }

    public abstract static class FontCallback {
        /** Reports the failure reason on the main thread. */
        public final void callbackFailAsync(int reason) {
            new Handler(Looper.getMainLooper()).post(() -> onFontRetrievalFailed(reason));
        }

        /** Reports the font on the main thread. */
        public final void callbackSuccessAsync(Typeface typeface) {
            new Handler(Looper.getMainLooper()).post(() -> onFontRetrieved(typeface));
        }

        public abstract void onFontRetrievalFailed(int reason);

        public abstract void onFontRetrieved(Typeface typeface);
    }
}
