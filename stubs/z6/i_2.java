// Stand-in for Kotlin's StringsKt (renamed): W trims whitespace from both ends.
package z6;

public final class i_2 {
    public static CharSequence W(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
