// Stand-in for Kotlin's string concatenation helper (renamed).
package strings;

public final class StringConcat {
    public static String concat(String first, String second) {
        return first + second;
    }
}
