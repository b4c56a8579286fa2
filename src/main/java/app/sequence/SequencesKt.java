package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class SequencesKt extends SequenceBase {

  public static final List toList(Sequence sequence) {
    ArrayList destination = new ArrayList<>();
    List result = destination;
    Iterator iterator = sequence.iterator();

    while(iterator.hasNext()) {
      Object item = iterator.next();
      destination.add(item);
    }

    int size = destination.size();
    // Empty input gives the shared EmptyList, one item goes through listOf, and
    // otherwise the ArrayList itself is returned.
    if (size != 0) {
      if (size == 1) {
        result = CollectionsKt.listOf(destination.get(0));
      }
    } else {
      result = EmptyList.INSTANCE;
    }
    return result;
  }
}
