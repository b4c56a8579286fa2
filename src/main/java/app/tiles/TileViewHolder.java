/*
 * Holds the looked-up views of one tile row so binding skips repeated searches.
 */
package app.tiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.zenvatec.ntiles.R;

/**
 * The views of one tile row (layout item_tiles_list).
 */
public final class TileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;
    /**
     * The row's root view, the same view given to the constructor.
     */
    public final View item;

    public TileViewHolder(View view) {
        super(view);
        // Each lookup runs once per holder; later binds reuse these references.
        icon = view.findViewById(R.id.tile_icon);
        title = view.findViewById(R.id.tile_title);
        summary = view.findViewById(R.id.tile_summary);
        item = view;
    }
}
