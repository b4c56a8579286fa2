/*
 * Orders TileEntry objects by id, ascending, with null ids first and two nulls equal; an argument
 * that is not a TileEntry throws ClassCastException.
 */
package app.helpers;

import java.util.Comparator;

import model.TileEntry;

public final class ByIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Integer num = ((TileEntry) t).id;
        Integer num2 = ((TileEntry) t2).id;
        if (num == num2) {
            return 0;
        }
        if (num == null) {
            return -1;
        }
        if (num2 == null) {
            return 1;
        }
        return num.compareTo(num2);
    }
}
