// Stand-in for Kotlin's IntIterator (renamed).
package k6;

import java.util.Iterator;

public abstract class m_2 implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }
}
