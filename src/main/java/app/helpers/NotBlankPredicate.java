/*
 * Kotlin one-argument function that casts its argument to String and returns the negation of
 * isBlank for it.
 */
package app.helpers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NotBlankPredicate extends Lambda implements Function1 {
    public static final NotBlankPredicate INSTANCE = new NotBlankPredicate();

    public NotBlankPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-String argument throws ClassCastException here.
        String str = (String) o;
        return !z6.StringsKt.isBlank(str);
    }
}
