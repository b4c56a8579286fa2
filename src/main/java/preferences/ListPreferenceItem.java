/*
 * Shows a titled group of radio buttons, one per entry, and saves the matching string from values
 * under key. Button ids are entry index plus one, which lets the change listener map a checked id
 * back to its value; the button whose value equals the saved string, or values[defaultIndex] when
 * nothing is saved, starts checked.
 */
package preferences;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * A choice among the entries of an array; the value of the chosen entry is saved as a string.
 */
public class ListPreferenceItem extends PreferenceItem {
    private final String[] values;
    private final CharSequence[] entries;
    private final int defaultIndex;

    /** Kotlin default-arguments form: mask bit 5 leaves out defaultIndex (0), bit 6 the listener. */
    public ListPreferenceItem(Context context, String key, int titleRes, int valuesRes, int entriesRes,
                              int defaultIndex, Function0 listener, int mask) {
        super(context, key, titleRes, (mask & 64) != 0 ? null : listener);
        this.values = context.getResources().getStringArray(valuesRes);
        this.entries = context.getResources().getTextArray(entriesRes);
        this.defaultIndex = (mask & 32) != 0 ? 0 : defaultIndex;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(titleRes);
        layout.addView(title);
        RadioGroup group = new RadioGroup(context);
        // values and entries are read as parallel arrays; defaultIndex must be a valid index into
        // values.
        String current = prefs.getString(key, values[defaultIndex]);
        for (int i = 0; i < entries.length; i++) {
            RadioButton button = new RadioButton(context);
            // Example: entry 2 gets id 3, and checking it saves values[3 - 1].
            button.setId(i + 1);
            button.setText(entries[i]);
            group.addView(button);
            if (values[i].equals(current))
                group.check(i + 1);
        }
        // Set after the initial check, so the starting selection writes nothing and does not run
        // changed.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            prefs.edit().putString(key, values[checkedId - 1]).apply();
            changed();
        });
        layout.addView(group);
        return layout;
    }
}
