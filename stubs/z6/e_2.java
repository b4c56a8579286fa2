// Stand-in for one of Kotlin's StringsKt parts (renamed); z6.f_2 builds on it.
package z6;

public class e_2 {
}
