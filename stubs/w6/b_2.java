// Stand-in for Kotlin's IntProgressionIterator (renamed): i tells whether a next value is left.
package w6;

import java.util.NoSuchElementException;

public final class b_2 extends k6.m_2 {
    public boolean i;
    private final int last;
    private final int step;
    private int next;

    public b_2(int first, int last, int step) {
        this.last = last;
        this.step = step;
        this.i = step > 0 ? first <= last : first >= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return i;
    }

    @Override
    public int nextInt() {
        if (!i) throw new NoSuchElementException();
        int value = next;
        if (value == last) i = false;
        else next += step;
        return value;
    }
}
