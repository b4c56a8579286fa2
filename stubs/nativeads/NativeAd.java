// Stand-in for the ads SDK's NativeAd: the texts a native ad template shows; destroy() drops them.
package nativeads;

public final class NativeAd {
    private String headline;
    private String body;

    public NativeAd(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public void destroy() {
        headline = null;
        body = null;
    }
}
