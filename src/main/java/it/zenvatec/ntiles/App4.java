/*
 * Numbered app tile using the app_4_package and app_4_label keys.
 */
package it.zenvatec.ntiles;

public class App4 extends AppTile {
    public App4() {
        super("app_4_package", "app_4_label");
    }
}
