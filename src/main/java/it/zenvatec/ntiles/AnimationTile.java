/*
 * Tile with no overrides, running only QsTileService's inherited behaviour.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class AnimationTile extends QsTileService {
}
