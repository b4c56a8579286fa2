// Stand-in for AndroidX's ViewPropertyAnimatorCompat (renamed): a type only.
package l0;

public final class w0 {
}
