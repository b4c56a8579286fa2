/*
 * Empty QsTileService subclass with nothing overridden or added.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class CastTile extends QsTileService {
}
