// Stand-in for AndroidX's MutableLiveData (renamed members): i(value) posts the value to the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

public class MutableLiveData<T> extends LiveData<T> {
    public void i(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
