package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

/**
 * A setting of a tile, shown in the customize dialog and saved where the tiles read it.
 */
public abstract class PreferenceItem {
    protected final String key;
    protected final int titleRes;
    protected final s6.a_2 listener;
    protected final Context context;
    protected final SharedPreferences prefs;

    protected PreferenceItem(Context context, String key, int titleRes, s6.a_2 listener) {
        this.context = context;
        this.key = key;
        this.titleRes = titleRes;
        this.listener = listener;
        this.prefs = context.getSharedPreferences("com.example.ntiles_preferences", Context.MODE_PRIVATE);
    }

    /** Runs the listener, if any, after a change was saved. */
    protected void changed() {
        if (listener != null)
            listener.b();
    }

    /** A new view showing the current value; a change is saved and then runs the listener. */
    public abstract View createView();
}
