/*
 * Tile with no code of its own; all behaviour comes from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Adb extends QsTileService {
}
