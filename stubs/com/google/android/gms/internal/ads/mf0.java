// Stand-in for Kotlin's appendElement helper (renamed): a() appends one element as text.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class mf0 {
    public static void a(Appendable builder, Object element, s6.l_2 transform) {
        try {
            if (transform != null) builder.append((CharSequence) transform.f(element));
            else if (element == null || element instanceof CharSequence) builder.append((CharSequence) element);
            else if (element instanceof Character) builder.append((Character) element);
            else builder.append(String.valueOf(element));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
