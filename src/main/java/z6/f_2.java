package z6;

import java.util.Collection;
import java.util.Iterator;

import k6.m_2;

public class f_2 extends e_2 {
    /**
     * Returns true if the sequence is empty or consists only of whitespace or space characters.
     */
    public static final boolean isBlank(CharSequence str)
    {
        t6.f_2.e(str, "<this>");
        // An empty sequence is blank.
        if (str.length() != 0) {
            w6.a_2 range = new w6.c_2(0, str.length() - 1);
            if (range instanceof Collection && ((Collection) range).isEmpty()) {
                return true;
            } else {
                Iterator iterator = range.iterator();
                char it;

                do {
                    if (!((w6.b_2) iterator).i) {
                        return true;
                    }

                    it = str.charAt(((m_2) iterator).nextInt());
                } while (Character.isWhitespace(it) || Character.isSpaceChar(it));

                return false;
            }
        } else {
            return true;
        }
    }

    public static boolean startsWith(String string, String string2) {
        t6.f_2.e(string, "<this>");
        return string.startsWith(string2);
    }

     public static final boolean equalsIgnoreCase(String str, String other) {
        // Two nulls count as equal. A null and a non-null never do.
        if (str == null) {
            return other == null;
        } else {
            return str.equalsIgnoreCase(other);
        }
    }

     public static final boolean regionMatches(int thisOffset, int otherOffset,
                                              int length, String str, String other, boolean ignoreCase) {
        t6.f_2.e(str, "<this>");
        t6.f_2.e(other, "other");
        // Offsets or lengths outside either string give false rather than an exception.
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }
}
