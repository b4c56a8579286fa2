/*
 * Empty subclass; QsTileService handles every callback for this tile.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class VpnTile extends QsTileService {
}
