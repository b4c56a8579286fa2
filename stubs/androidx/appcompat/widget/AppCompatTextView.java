// Stand-in for AppCompat's AppCompatTextView: a TextView that also applies the app lineHeight attribute.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import it.zenvatec.ntiles.R;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A dimension, or a theme attribute that holds one.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{R.attr.lineHeight}, defStyleAttr, 0);
        TypedValue value = new TypedValue();
        if (array.getValue(0, value) && value.type == TypedValue.TYPE_ATTRIBUTE)
            context.getTheme().resolveAttribute(value.data, value, true);
        if (value.type == TypedValue.TYPE_DIMENSION)
            setLineHeight(TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics()));
        array.recycle();
    }
}
