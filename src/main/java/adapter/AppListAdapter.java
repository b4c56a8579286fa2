/*
 * Backs a list with AppEntry rows: count and items come straight from the given list, and getView
 * fills a recycled or newly inflated single-line TextView with the entry's label and its icon
 * drawn at the start.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import model.AppEntry;

/**
 * Rows of the app picker: each entry's icon and label.
 */
public final class AppListAdapter extends BaseAdapter {
    private final Context context;
    private final List<AppEntry> items;

    public AppListAdapter(Context context, List<AppEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order, not the entries themselves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so every field it shows is set again below.
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        AppEntry entry = items.get(position);
        row.setText(entry.label);
        // 40 dp in pixels, e.g. 120 px at density 3.0; the padding below is a quarter of that, 30
        // px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        Drawable icon = entry.icon;
        // The bounds are set on the entry's own Drawable, so it is sized again on every bind.
        icon.setBounds(0, 0, size, size);
        row.setCompoundDrawablesRelative(icon, null, null, null);
        row.setCompoundDrawablePadding(size / 4);
        return row;
    }
}
