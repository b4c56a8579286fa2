// Stand-in for AndroidX's LiveData: a held value handed to observers while their owner lives.
package androidx.lifecycle;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LiveData<T> {
    /** The value of mData while none was set. */
    public static final Object NOT_SET = new Object();
    public volatile Object mData = NOT_SET;
    private final LinkedHashMap<Observer<? super T>, FragmentViewLifecycleOwner> observers = new LinkedHashMap<>();

    /** Adds the observer until the owner is destroyed; it gets the current value, if any, at once. */
    @SuppressWarnings("unchecked")
    public void observe(FragmentViewLifecycleOwner owner, Observer<? super T> observer) {
        if (owner.destroyed || observers.containsKey(observer)) return;
        observers.put(observer, owner);
        owner.whenDestroyed(() -> observers.remove(observer));
        if (mData != NOT_SET) observer.onChanged((T) mData);
    }

    protected void setValue(T value) {
        mData = value;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) observer.onChanged(value);
        }
    }
}
