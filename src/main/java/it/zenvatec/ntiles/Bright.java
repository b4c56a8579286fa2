/*
 * Tile with no code beyond what QsTileService provides.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Bright extends QsTileService {
}
