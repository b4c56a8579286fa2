// Stand-in for AndroidX's ContentLoadingProgressBar: a ProgressBar; hide() takes it away on the UI thread.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ContentLoadingProgressBar extends ProgressBar {
    public ContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide() {
        post(this::hideOnUiThread);
    }

    private void hideOnUiThread() {
        setVisibility(GONE);
    }
}
