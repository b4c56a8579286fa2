// Stand-in for AndroidX's ViewModel: onCleared() runs when its host activity is destroyed.
package androidx.lifecycle;

public abstract class ViewModel {
    public void onCleared() {
    }
}
