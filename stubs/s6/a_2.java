// Stand-in for Kotlin's Function0 (renamed): b() runs the block.
package s6;

public interface a_2 extends functions.Action {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
