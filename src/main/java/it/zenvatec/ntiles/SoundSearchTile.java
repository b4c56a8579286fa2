/*
 * Empty QsTileService subclass; nothing is overridden here.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class SoundSearchTile extends QsTileService {
}
