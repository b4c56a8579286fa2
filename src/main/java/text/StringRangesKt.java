package text;

public final class StringRangesKt {
    /**
     * The ranges of input between any of the delimiters, as split would give them.
     */
    public static SequenceSource splitRanges(CharSequence input, String[] delimiters, boolean ignoreCase, int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
        return new SequenceSource(input, delimiters, ignoreCase, limit);
    }
}
