/*
 * Empty QsTileService subclass adding no behaviour of its own.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class NotificationLogTile extends QsTileService {
}
