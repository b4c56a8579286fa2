/*
 * Click handler that runs the tile's clickAction with TRUE, whichever view was clicked.
 */
package app.tiles;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.TileEntry;

public final class UnavailableTileClickListener implements View.OnClickListener {
    public final TileEntry tile;

    public UnavailableTileClickListener(TileEntry tile) {
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        TileEntry tile = this.tile;
        // The tile is null-checked first, so a null tile throws before clickAction runs.
        Intrinsics.checkNotNullParameter(tile, "$tile");
        Boolean b = Boolean.TRUE;
        tile.clickAction.invoke(b);
    }
}
