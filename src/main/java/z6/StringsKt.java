/*
 * String helpers built on java.lang.String and Character checks, with Kotlin-style receiver null
 * checks. They cover a blank test, a prefix test, case-insensitive equality that tolerates null,
 * and region comparison.
 */
package z6;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public class StringsKt {
    /**
     * Returns true if the sequence is empty or consists only of whitespace or space characters.
     */
    public static final boolean isBlank(CharSequence str)
    {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Empty input is blank at once. Otherwise each index is scanned, and the first char that
        // is neither whitespace nor a space char returns false. For example, a space followed by a
        // no-break space is blank, because the no-break space passes isSpaceChar though not
        // isWhitespace, while " a" stops at index 1 and returns false.
        if (str.length() != 0) {
            IntProgression range = new IntRange(0, str.length() - 1);
            if (range instanceof Collection && ((Collection) range).isEmpty()) {
                return true;
            } else {
                Iterator iterator = range.iterator();
                char it;

                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }

                    it = str.charAt(((IntIterator) iterator).nextInt());
                } while (Character.isWhitespace(it) || Character.isSpaceChar(it));

                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean startsWith(String string, String string2) {
        Intrinsics.checkNotNullParameter(string, "<this>");
        // A null prefix is not checked here and makes String.startsWith throw
        // NullPointerException.
        return string.startsWith(string2);
    }

     public static final boolean equalsIgnoreCase(String str, String other) {
        // Two nulls count as equal, and a null and a non-null string do not;
        // String.equalsIgnoreCase also returns false when only other is null.
        if (str == null) {
            return other == null;
        } else {
            return str.equalsIgnoreCase(other);
        }
    }

     public static final boolean regionMatches(int thisOffset, int otherOffset,
                                              int length, String str, String other, boolean ignoreCase) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        Intrinsics.checkNotNullParameter(other, "other");
        // thisOffset indexes str and otherOffset indexes other. For example, (0, 2, 3, "abcdef",
        // "xxABC", true) compares "abc" with "ABC" and returns true, but returns false with
        // ignoreCase false. Out-of-range offsets make String.regionMatches return false rather
        // than throw.
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
