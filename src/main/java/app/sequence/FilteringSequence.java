/*
 * Lazily yields only the source items whose predicate result equals expectedMatch. The iterator
 * pulls items one at a time and caches the next match.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.helpers.NotBlankPredicate;

import kotlin.jvm.functions.Function1;

public final class FilteringSequence<T> implements Sequence<T> {

  public final Sequence<T> source;
  public final boolean expectedMatch;
  public final Function1<T, Boolean> predicate;

  /**
   * This constructor always uses NotBlankPredicate with expectedMatch true, so only items for
   * which it returns true pass.
   */
  public FilteringSequence(MappingSequence sequence) {
    NotBlankPredicate notBlankPredicate = NotBlankPredicate.INSTANCE;
    this.source = sequence;
    this.expectedMatch = true;
    this.predicate = (Function1<T, Boolean>) notBlankPredicate;
  }

  @Override
  public final Iterator<T> iterator() {
    return new FilteringIterator<>(this);
  }

  public static final class FilteringIterator<T> implements Iterator<T> {

    public T nextValue;
    public final Iterator<T> sourceIterator;
    // -1: not computed yet, 0: exhausted, 1: next value ready
    public int state;
    public final FilteringSequence<T> owner;

    public FilteringIterator(FilteringSequence<T> owner) {
      this.owner = owner;
      this.sourceIterator = owner.source.iterator();
      this.state = -1;
    }

    @Override
    public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Consumes source items until one matches or the source ends. For example, with source x, y, z
     * where only z matches, x and y are skipped and z is cached with state 1.
     */
    public final void advance() {
      while(true) {
        if (this.sourceIterator.hasNext()) {
          T item = this.sourceIterator.next();

          if (this.owner.predicate.invoke(item) == this.owner.expectedMatch) {
            this.nextValue = item;
            this.state = 1;
            return;
          }
        } else {
          this.state = 0;
          return;
        }
      }
    }

    @Override
    public final boolean hasNext() {
      // Repeated hasNext calls do not advance again while a value is cached.
      if (this.state == -1) this.advance();
      return this.state == 1;
    }

    @Override
    public final T next() {
      if (this.state == -1) this.advance();
      if (this.state == 0) {
        throw new NoSuchElementException();
      } else {
        T result = this.nextValue;
        // Dropping the cached reference frees the item. Resetting state to -1 makes the next call
        // fetch afresh.
        this.nextValue = null;
        this.state = -1;
        return result;
      }
    }
  }
}
