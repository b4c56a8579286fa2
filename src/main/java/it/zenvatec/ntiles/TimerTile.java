/*
 * No overrides; QsTileService provides this tile's behaviour.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class TimerTile extends QsTileService {
}
