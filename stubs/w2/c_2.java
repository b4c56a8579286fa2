// Stand-in for the ads SDK's native ad (renamed): destroy() drops its texts.
package w2;

import nativeads.NativeAd;

public final class c_2 extends NativeAd {
    private String headline;
    private String body;

    public c_2(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    public void destroy() {
        headline = null;
        body = null;
    }
}
