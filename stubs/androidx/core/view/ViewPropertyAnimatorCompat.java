// Stand-in for AndroidX's ViewPropertyAnimatorCompat: a type only.
package androidx.core.view;

public final class ViewPropertyAnimatorCompat {
}
