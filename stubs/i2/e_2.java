// Stand-in for the ads SDK's AdRequest (renamed): a is the request's content.
package i2;

import p2.l2_2;

public class e_2 {
    public final l2_2 a;

    public e_2(l2_2 a) {
        this.a = a;
    }
}
