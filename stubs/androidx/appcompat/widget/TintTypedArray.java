// Stand-in for AppCompat's TintTypedArray: reads a TypedArray.
package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class TintTypedArray {
    private final TypedArray array;

    public TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public int getResourceId(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    /**
     * Colour lists come straight from the TypedArray here, without AppCompat's themed
     * colour-resource lookup.
     */
    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }
}
