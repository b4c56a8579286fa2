/*
 * Tile relying solely on QsTileService, with no overridden methods.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class BatterySaver extends QsTileService {
}
