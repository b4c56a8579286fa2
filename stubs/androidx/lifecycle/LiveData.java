// Stand-in for AndroidX's LiveData (renamed members): a held value handed to observers while their owner lives.
package androidx.lifecycle;

import androidx.fragment.app.FragmentViewLifecycleOwner;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LiveData<T> {
    /** The value of e while none was set. */
    public static final Object k_3 = new Object();
    public volatile Object e = k_3;
    private final LinkedHashMap<Observer<? super T>, FragmentViewLifecycleOwner> observers = new LinkedHashMap<>();

    /** Adds the observer until the owner is destroyed; it gets the current value, if any, at once. */
    @SuppressWarnings("unchecked")
    public void observe(FragmentViewLifecycleOwner owner, Observer<? super T> observer) {
        if (owner.destroyed || observers.containsKey(observer)) return;
        observers.put(observer, owner);
        owner.whenDestroyed(() -> observers.remove(observer));
        if (e != k_3) observer.onChanged((T) e);
    }

    protected void setValue(T value) {
        e = value;
        for (Observer<? super T> observer : new ArrayList<>(observers.keySet())) {
            if (observers.containsKey(observer)) observer.onChanged(value);
        }
    }
}
