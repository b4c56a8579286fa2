/*
 * Tile service that overrides nothing from its QsTileService parent.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Dice extends QsTileService {
}
