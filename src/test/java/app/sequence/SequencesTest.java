/*
 * Tests the lazy sequence helpers with the line pipeline built by lines, plus the isBlank,
 * equalsIgnoreCase and regionMatches helpers of StringsKt.
 */
package app.sequence;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.helpers.TrimStringFunction;
import text.CharRangeMapper;
import text.StringRangesKt;

import kotlin.collections.EmptyList;

@RunWith(RobolectricTestRunner.class)
public class SequencesTest {
    // The privacy text pipeline of MainSplash: lines, trimmed, blanks dropped.
    static FilteringSequence lines(String text) {
        // Delimiters are tried in the given order at each position, so \r\n counts as one break
        // before \n or \r alone could match. Limit 0 means there is no cap on pieces.
        MappingSequence raw = new MappingSequence<>(StringRangesKt.splitRanges(text, new String[]{"\r\n", "\n", "\r"}, false, 0), new CharRangeMapper(text));
        return new FilteringSequence<>(new MappingSequence<>(raw, TrimStringFunction.INSTANCE));
    }

    @Test
    public void toListGivesTheTrimmedNonBlankLines() {
        List result = SequencesKt.toList(lines(" a \r\n\n \u00a0\t\rb"));
        assertEquals(Arrays.asList("a", "b"), result);
        assertTrue(result instanceof ArrayList);
    }

    @Test
    public void toListOfNoneOrOneItem() {
        // " \n " gives two blank pieces, so nothing is left and the shared empty list comes back.
        // "x\n" gives "x" and an empty trailing piece, so exactly one item remains.
        assertSame(EmptyList.INSTANCE, SequencesKt.toList(lines(" \n ")));
        List one = SequencesKt.toList(lines("x\n"));
        assertEquals(Arrays.asList("x"), one);
        assertFalse(one instanceof ArrayList);
    }

    @Test
    public void filteringIteratorHoldsItsValueUntilNext() {
        Iterator it = lines("a\n\nb").iterator();
        assertTrue(it.hasNext());
        assertTrue(it.hasNext());
        assertEquals("a", it.next());
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
        try {
            it.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void iterableSequenceTraversesAgainIteratorSequenceOnce() {
        // splitRanges finds its ranges afresh on each iterator() call, so each of the two passes
        // over a,b counts 2. The IteratorSequence wraps a single iterator and is empty once
        // drained.
        IterableSequence ranges = new IterableSequence(StringRangesKt.splitRanges("a,b", new String[]{","}, false, 0));
        int count = 0;
        for (Object range : ranges) count++;
        for (Object range : ranges) count++;
        assertEquals(4, count);
        IteratorSequence once = new IteratorSequence(Arrays.asList(1, 2).iterator());
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(once));
        assertSame(EmptyList.INSTANCE, SequencesKt.toList(once));
    }

    @Test
    public void blankIsEmptyWhitespaceOrSpaceChars() {
        assertTrue(z6.StringsKt.isBlank(""));
        assertTrue(z6.StringsKt.isBlank(" \t\u00a0\u2003"));
        assertFalse(z6.StringsKt.isBlank(" a "));
        assertTrue(z6.StringsKt.equalsIgnoreCase(null, null));
        assertFalse(z6.StringsKt.equalsIgnoreCase(null, "a"));
        assertTrue(z6.StringsKt.equalsIgnoreCase("Ab", "aB"));
        // Offset 2 plus length 5 runs past a three-character string, which yields false rather
        // than an exception.
        assertFalse(z6.StringsKt.regionMatches(2, 0, 5, "abc", "abc", true));
        assertTrue(z6.StringsKt.regionMatches(1, 0, 2, "xAB", "ab", true));
    }
}
