package app.sequence;

import android.view.View;

import java.util.Iterator;

import async.ResumeHandle;
import base.EmptyResult;

/**
 * Subclasses receive items as an iterator and report completion through the ResumeHandle.
 */
public abstract class ItemCollector<T> {

  public abstract Object collectItems(Iterator<? extends T> items, ResumeHandle<? super EmptyResult> continuation);

  public abstract void attachView(View view, ResumeHandle continuation);
}
