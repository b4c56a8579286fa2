/*
 * Tile whose behaviour is QsTileService's, with no additions.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class SplitScreenTile extends QsTileService {
}
