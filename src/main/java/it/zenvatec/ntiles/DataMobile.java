/*
 * Tile with no code of its own beyond QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class DataMobile extends QsTileService {
}
