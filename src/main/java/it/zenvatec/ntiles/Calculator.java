/*
 * No overrides here; behaviour is QsTileService's inherited defaults.
 */
package it.zenvatec.ntiles;

import tiles.QsTileService;

public class Calculator extends QsTileService {
}
