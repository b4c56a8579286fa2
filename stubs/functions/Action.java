// Stand-in for Kotlin's Function0 under its renamed name: a block with no argument.
package functions;

public interface Action<R> extends kotlin.jvm.functions.Function0<R> {
}
