/*
 * Defines a settings row shown as a Switch. createView reads the stored boolean under key, falling
 * back to defaultValue, and each toggle writes the new state back with apply() before calling
 * changed(), so the listener given to the parent can react.
 */
package preferences;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

import kotlin.jvm.functions.Function0;

/**
 * An on/off setting saved as a boolean.
 */
public class SwitchPreferenceItem extends PreferenceItem {
    private final boolean defaultValue;

    public SwitchPreferenceItem(Context context, String key, int titleRes, boolean defaultValue, Function0 listener) {
        super(context, key, titleRes, listener);
        this.defaultValue = defaultValue;
    }

    /** Kotlin default-arguments form: mask bit 3 leaves out defaultValue (false), bit 4 the listener. */
    public SwitchPreferenceItem(Context context, String key, int titleRes, boolean defaultValue, int mask) {
        // Bit value 8 forces the default to false whatever defaultValue says: mask 8 with true
        // gives false, while mask 0 keeps true.
        this(context, key, titleRes, (mask & 8) == 0 && defaultValue, null);
    }

    @Override
    public View createView() {
        Switch view = new Switch(context);
        view.setText(titleRes);
        view.setChecked(prefs.getBoolean(key, defaultValue));
        view.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean(key, checked).apply();
            changed();
        });
        return view;
    }
}
