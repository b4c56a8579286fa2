/*
 * Empty subclass; all tile behaviour is inherited from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Screenshot extends QsTileService {
}
