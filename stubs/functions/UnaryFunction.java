// Stand-in for Kotlin's Function1 under its renamed name: a function of one argument.
package functions;

public interface UnaryFunction<T, R> extends kotlin.jvm.functions.Function1<T, R> {
}
