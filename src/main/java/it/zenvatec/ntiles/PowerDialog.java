/*
 * Tile relying entirely on QsTileService, with nothing overridden.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class PowerDialog extends QsTileService {
}
