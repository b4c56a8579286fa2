// Stand-in for Kotlin's CollectionsKt (renamed): h is toCollection, i is toList.
package k6;

import java.util.Collection;
import java.util.List;

public final class h_2 {
    public static Collection<Object> h(Iterable<Object> elements, Collection<Object> destination) {
        return kotlin.collections.CollectionsKt.toCollection(elements, destination);
    }

    public static List<Object> i(Iterable<Object> elements) {
        return kotlin.collections.CollectionsKt.toList(elements);
    }
}
