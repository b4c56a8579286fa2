package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A setting of a tile, shown in the customize dialog and saved where the tiles read it.
 */
public abstract class PreferenceItem {
    protected final String key;
    protected final int titleRes;
    protected final Function0 listener;
    protected final Context context;
    protected final SharedPreferences prefs;

    protected PreferenceItem(Context context, String key, int titleRes, Function0 listener) {
        this.context = context;
        this.key = key;
        this.titleRes = titleRes;
        this.listener = listener;
        this.prefs = context.getSharedPreferences("com.example.ntiles_preferences", Context.MODE_PRIVATE);
    }

    /** Runs the listener, if any, after a change was saved. */
    protected void changed() {
        if (listener != null)
            listener.invoke();
    }

    /** A new view showing the current value; a change is saved and then runs the listener. */
    public abstract View createView();
}
