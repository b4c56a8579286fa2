/*
 * Adds no members; QsTileService provides all of this tile's behaviour.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Contact extends QsTileService {
}
