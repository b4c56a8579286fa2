package text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.sequence.Sequence;

import kotlin.ranges.IntRange;

/**
 * The ranges of input that lie between delimiters, found afresh on each traversal. With a positive
 * limit, at most limit ranges are made and the last one runs to the end of input.
 */
public final class SequenceSource implements Sequence<IntRange> {
    public final CharSequence input;
    public final String[] delimiters;
    public final boolean ignoreCase;
    public final int limit;

    public SequenceSource(CharSequence input, String[] delimiters, boolean ignoreCase, int limit) {
        this.input = input;
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    @Override
    public Iterator<IntRange> iterator() {
        List<IntRange> ranges = new ArrayList<>();
        String text = input.toString();
        int start = 0;
        int index = 0;
        while (index <= text.length() && (limit <= 0 || ranges.size() < limit - 1)) {
            String found = null;
            // At one position the first delimiter in the given order that matches is taken.
            for (String delimiter : delimiters) {
                if (text.regionMatches(ignoreCase, index, delimiter, 0, delimiter.length())) {
                    found = delimiter;
                    break;
                }
            }
            if (found == null || found.isEmpty()) {
                index++;
                continue;
            }
            ranges.add(new IntRange(start, index - 1));
            index += found.length();
            start = index;
        }
        ranges.add(new IntRange(start, text.length() - 1));
        return ranges.iterator();
    }
}
