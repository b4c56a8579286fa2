// Stand-in for Kotlin's ArraysKt (renamed): n(array) is asList.
package k6;

import java.util.List;

public final class d_2 {
    public static List<Object> n(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
