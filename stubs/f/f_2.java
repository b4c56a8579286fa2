// Stand-in for an AndroidX view runnable (renamed): kind 1 hides a ContentLoadingProgressBar.
package f;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class f_2 implements Runnable {
    private final int kind;
    private final View view;

    public f_2(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 1) ((ContentLoadingProgressBar) view).hide();
    }
}
