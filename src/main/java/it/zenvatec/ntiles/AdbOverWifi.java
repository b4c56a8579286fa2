/*
 * Adds nothing to QsTileService; every tile callback is the inherited one.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class AdbOverWifi extends QsTileService {
}
