// Stand-in for a Material view that takes fonts through FontCallback (renamed): a holds its text helper.
package v4;

public class b_2 implements textappearance.FontCallback.Target {
    public final c_2 a;

    public b_2(c_2 a) {
        this.a = a;
    }
}
