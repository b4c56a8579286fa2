// Stand-in for Kotlin's IntRange (renamed): the ints from first to last inclusive.
package w6;

public final class c_2 extends a_2 {
    public c_2(int first, int last) {
        super(first, last, 1);
    }
}
