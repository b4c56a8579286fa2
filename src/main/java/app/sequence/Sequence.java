package app.sequence;

import java.util.Iterator;

/**
 * A lazily evaluated series of values; each call to iterator starts a traversal.
 */
public interface Sequence<T> {
    Iterator<T> iterator();
}
