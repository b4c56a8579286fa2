/*
 * Wraps one iterator, and iterator() returns that same instance each time. A second traversal
 * therefore continues where the first stopped, so the sequence is effectively single-use.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence implements Sequence<Object> {

  public final Iterator source;

  public IteratorSequence(Iterator iterator) {
    this.source = iterator;
  }

  @Override
  public final Iterator<Object> iterator() {
    return this.source;
  }
}
