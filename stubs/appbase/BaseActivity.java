// Stand-in for AppCompat's AppCompatActivity (renamed): a FragmentActivity.
package appbase;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
