/*
 * Numbered app tile using the app_3_package and app_3_label keys.
 */
package it.zenvatec.ntiles;

public class App3 extends AppTile {
    public App3() {
        super("app_3_package", "app_3_label");
    }
}
