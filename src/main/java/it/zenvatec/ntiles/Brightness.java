/*
 * Empty subclass; QsTileService supplies every tile callback.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Brightness extends QsTileService {
}
