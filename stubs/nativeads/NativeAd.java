// Stand-in for the ads SDK's NativeAd: the texts a native ad template shows.
package nativeads;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();
}
