/*
 * Tile service defined entirely by its parent class, QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class AlarmTile extends QsTileService {
}
