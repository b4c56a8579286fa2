// Stand-in for Kotlin's synchronized lazy (renamed): a() computes the value once; it is a kotlin.Lazy.
package j6;

public final class e_2<T> implements kotlin.Lazy<T> {
    private final kotlin.Lazy<T> lazy;

    public e_2(s6.a_2 initializer) {
        lazy = kotlin.LazyKt.lazy(() -> (T) initializer.b());
    }

    public T a() {
        return lazy.getValue();
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
