/*
 * Tile relying on QsTileService for all of its callbacks.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Storage extends QsTileService {
}
