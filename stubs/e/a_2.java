// Stand-in for Kotlin's ArraysKt (renamed): b(array) views an array as an Iterable.
package e;

public final class a_2 {
    public static Iterable<Object> b(Object[] array) {
        return kotlin.collections.ArraysKt.asIterable(array);
    }
}
