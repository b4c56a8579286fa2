/*
 * Tile relying on QsTileService for every callback it handles.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class ColorInverter extends QsTileService {
}
