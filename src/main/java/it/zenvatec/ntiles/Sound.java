/*
 * Tile service adding nothing to its QsTileService parent.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Sound extends QsTileService {
}
