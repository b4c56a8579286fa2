/*
 * Empty QsTileService subclass; each callback falls through to the parent.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class AmbientDisplay extends QsTileService {
}
