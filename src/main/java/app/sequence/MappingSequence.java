/*
 * Lazily applies transform to each source item as next() is called, keeping the item count and
 * order. Nothing is computed until iteration.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class MappingSequence<T, R> implements Sequence<R> {

  public final Sequence<T> source;
  public final Function1<T, R> transform;

  public MappingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
    this.source = (Sequence<T>) sequence;
    this.transform = (Function1<T, R>) transform;
  }

  @Override
  public final Iterator<R> iterator() {
    return new Iterator<R>() {
      public final Iterator<T> sourceIterator = MappingSequence.this.source.iterator();

      @Override
      public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

      @Override
      public final R next() {
        // The transform runs once per next() call and never during hasNext().
        return MappingSequence.this.transform.invoke(this.sourceIterator.next());
      }

      @Override
      public final boolean hasNext() {
        // No items are dropped, so this simply forwards to the source iterator.
        return this.sourceIterator.hasNext();
      }
    };
  }
}
