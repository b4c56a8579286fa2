/*
 * Numbered app tile using the app_1_package and app_1_label keys.
 */
package it.zenvatec.ntiles;

public class App1 extends AppTile {
    public App1() {
        super("app_1_package", "app_1_label");
    }
}
