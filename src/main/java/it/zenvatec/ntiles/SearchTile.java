/*
 * Tile with no members; QsTileService supplies its behaviour.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class SearchTile extends QsTileService {
}
