/*
 * Tile whose whole behaviour comes from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class NFC extends QsTileService {
}
