// Stand-in for Kotlin's Unit under its renamed name.
package base;

public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
