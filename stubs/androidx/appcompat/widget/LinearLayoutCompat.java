// Stand-in for AppCompat's LinearLayoutCompat: a plain LinearLayout.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public LinearLayoutCompat(Context context) {
        super(context);
    }
}
