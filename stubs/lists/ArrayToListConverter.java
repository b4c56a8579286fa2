// Stand-in for Kotlin's listOf(element) (renamed): an unmodifiable list of one element.
package lists;

import java.util.Collections;
import java.util.List;

public final class ArrayToListConverter {
    public static List<Object> convert(Object element) {
        return Collections.singletonList(element);
    }
}
