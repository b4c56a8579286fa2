/*
 * Empty subclass whose tile callbacks all come from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Density extends QsTileService {
}
