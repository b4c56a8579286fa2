/*
 * No overrides; every callback is QsTileService's.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class SimCardSwitch extends QsTileService {
}
