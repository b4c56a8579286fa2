package text;

public final class i_2 {
    /**
     * The part of input that range covers, both ends included.
     */
    public static String U(CharSequence input, w6.c_2 range) {
        return input.subSequence(range.first, range.last + 1).toString();
    }
}
