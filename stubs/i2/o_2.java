// Stand-in for the ads SDK's loaded-ad information (renamed): what the ad was made from.
package i2;

public final class o_2 {
    public final String adUnitId;
    public final boolean personalized;

    public o_2(String adUnitId, boolean personalized) {
        this.adUnitId = adUnitId;
        this.personalized = personalized;
    }
}
