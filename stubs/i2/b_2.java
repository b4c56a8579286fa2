// Stand-in for the ads SDK's AdSize (renamed): the ad format of a load.
package i2;

public final class b_2 {
    public static final b_2 BANNER = new b_2();

    private b_2() {
    }
}
