// Stand-in for Kotlin's Unit (renamed): a is the single value.
package j6;

public final class g_2 {
    public static final base.EmptyResult a = base.EmptyResult.INSTANCE;
}
