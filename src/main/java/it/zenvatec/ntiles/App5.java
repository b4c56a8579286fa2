/*
 * Numbered app tile using the app_5_package and app_5_label keys.
 */
package it.zenvatec.ntiles;

public class App5 extends AppTile {
    public App5() {
        super("app_5_package", "app_5_label");
    }
}
