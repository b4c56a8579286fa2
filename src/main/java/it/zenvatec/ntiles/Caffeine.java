/*
 * Tile defined only by its QsTileService parent, adding no overrides.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Caffeine extends QsTileService {
}
