// Stand-in for AppCompat's TintTypedArray (renamed): reads a TypedArray.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class k1_2 {
    private final TypedArray array;

    public k1_2(TypedArray array) {
        this.array = array;
    }

    public boolean l(int index) {
        return array.hasValue(index);
    }

    public int i(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    public ColorStateList b(int index) {
        return array.getColorStateList(index);
    }
}
