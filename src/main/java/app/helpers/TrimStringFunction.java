/*
 * Kotlin one-argument function that casts its argument to String and returns it with surrounding
 * whitespace removed.
 */
package app.helpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TrimStringFunction extends Lambda implements Function1 {
    public static final TrimStringFunction INSTANCE = new TrimStringFunction();

    public TrimStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // trim yields a CharSequence, so toString turns it back into a String.
        return StringsKt.trim(str).toString();
    }
}
