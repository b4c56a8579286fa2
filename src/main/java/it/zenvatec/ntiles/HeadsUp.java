/*
 * No members of its own; all behaviour is inherited from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class HeadsUp extends QsTileService {
}
