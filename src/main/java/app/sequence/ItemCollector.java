package app.sequence;

import android.view.View;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Subclasses receive items as an iterator and report completion through the Continuation.
 */
public abstract class ItemCollector<T> {

  public abstract Object collectItems(Iterator<? extends T> items, Continuation<? super Unit> continuation);

  public abstract void attachView(View view, Continuation continuation);
}
