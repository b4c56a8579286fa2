/*
 * Adds no code; QsTileService defines this tile entirely.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Sync extends QsTileService {
}
