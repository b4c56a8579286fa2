/*
 * Tile with no overrides; QsTileService handles every callback.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class MusicPauseTile extends QsTileService {
}
