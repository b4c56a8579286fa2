package text;

import s6.l_2;

import text.i_2;

/**
 * Keeps input so each range given to f is passed with it to i_2.U.
 */
public final class CharRangeMapper extends t6.g_2 implements l_2 {
    public final CharSequence input;

    @Override
    public final Object f(Object o) {
        w6.c_2 range = (w6.c_2) o;
        t6.f_2.e(range, "it");
        return i_2.U(this.input, range);
    }

    public CharRangeMapper(String input) {
        super(1);
        this.input = (CharSequence)input;
    }
}
