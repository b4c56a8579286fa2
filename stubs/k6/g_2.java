// Stand-in for Kotlin's CollectionsKt (renamed): e(from, to) adds all elements.
package k6;

import java.util.Collection;

public final class g_2 {
    public static boolean e(Iterable<Object> elements, Collection<Object> destination) {
        return kotlin.collections.CollectionsKt.addAll(destination, elements);
    }
}
