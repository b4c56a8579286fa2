package text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Keeps input so each range given to invoke is passed with it to StringsKt.substring.
 */
public final class CharRangeMapper extends Lambda implements Function1 {
    public final CharSequence input;

    @Override
    public final Object invoke(Object o) {
        IntRange range = (IntRange) o;
        Intrinsics.checkNotNullParameter(range, "it");
        return StringsKt.substring(this.input, range);
    }

    public CharRangeMapper(String input) {
        super(1);
        this.input = (CharSequence)input;
    }
}
