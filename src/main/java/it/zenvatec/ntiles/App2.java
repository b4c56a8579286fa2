/*
 * Numbered app tile using the app_2_package and app_2_label keys.
 */
package it.zenvatec.ntiles;

public class App2 extends AppTile {
    public App2() {
        super("app_2_package", "app_2_label");
    }
}
