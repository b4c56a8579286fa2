/*
 * Empty subclass inheriting every tile callback from QsTileService.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class TallyCounterTile extends QsTileService {
}
