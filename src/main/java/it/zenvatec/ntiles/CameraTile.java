/*
 * Tile service whose behaviour is entirely inherited from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class CameraTile extends QsTileService {
}
