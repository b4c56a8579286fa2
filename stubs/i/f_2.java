// Stand-in for AppCompat's SupportMenuInflater (renamed): the platform MenuInflater.
package i;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
