// Stand-in for the ads SDK's native ad (renamed): a() destroys it, dropping its texts.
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

    public void a() {
        headline = null;
        body = null;
    }
}
