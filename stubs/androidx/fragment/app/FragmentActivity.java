// Stand-in for AndroidX's FragmentActivity: the host of Fragment (see q_2).
package androidx.fragment.app;

public class FragmentActivity extends q_2 {
}
