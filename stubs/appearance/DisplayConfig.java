// Stand-in for AppCompat's default night mode (renamed): -1 follows the system, 2 is night.
package appearance;

public final class DisplayConfig {
    public static int displayMode = -1;
}
