// Stand-in for Kotlin's Function1 (renamed): f(x) applies the function.
package s6;

public interface l_2 extends functions.UnaryFunction {
    Object f(Object o);

    @Override
    default Object invoke(Object o) {
        return f(o);
    }
}
