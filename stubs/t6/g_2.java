// Stand-in for Kotlin's Lambda base class (renamed); hands on to kotlin.jvm.internal.Lambda.
package t6;

public abstract class g_2 extends kotlin.jvm.internal.Lambda {
    public g_2(int arity) {
        super(arity);
    }
}
