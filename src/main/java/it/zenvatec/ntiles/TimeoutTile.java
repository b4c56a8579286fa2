/*
 * Tile with nothing of its own beyond QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class TimeoutTile extends QsTileService {
}
