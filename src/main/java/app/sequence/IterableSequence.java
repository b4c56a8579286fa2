/*
 * Adapts a Sequence to Iterable so it works in for-each loops; each iterator() call delegates to
 * the wrapped sequence.
 */
package app.sequence;

import java.util.Iterator;

import text.SequenceSource;

public final class IterableSequence implements Iterable<Object> {

  public final Sequence sequence;

  public IterableSequence(SequenceSource source) {
    this.sequence = source;
  }

  @Override
  public final Iterator<Object> iterator() {
    return this.sequence.iterator();
  }
}
