// Stand-in for AndroidX's ViewModel (renamed members): b() runs when its host activity is destroyed.
package androidx.lifecycle;

public abstract class ViewModel {
    public void b() {
    }
}
