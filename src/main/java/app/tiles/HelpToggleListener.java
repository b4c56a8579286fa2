/*
 * Saves the state of a help toggle in the adapter's shared preferences.
 */
package app.tiles;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class HelpToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TileAdapter adapter;

    public HelpToggleListener(TileAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        TileAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The stored flag is the inverse of the switch, so checking it writes false; apply()
        // commits the change asynchronously.
        adapter.prefs.edit().putBoolean("category_adapter_should_show_help", !isChecked).apply();
    }
}
