// Stand-in for Kotlin's FunctionAdapter (renamed): a() gives the wrapped function.
package t6;

public interface d_2 {
    s6.l_2 a();
}
