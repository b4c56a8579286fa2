// Stand-in for AndroidX's FragmentActivity: the host of Fragment; shows one fragment per container and hands its own lifecycle on.
package androidx.fragment.app;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class FragmentActivity extends Activity {
    /** Activity-scoped view models, one per class (filled by ViewModelProvider, cleared on destroy). */
    public final HashMap<Class<?>, ViewModel> viewModels = new HashMap<>();
    private final SparseArray<Fragment> shown = new SparseArray<>();
    private boolean started;

    /** Replaces the fragment shown in the container: the old view and its observers go, the new view is made. */
    public void showFragment(int containerViewId, Fragment fragment) {
        ViewGroup container = findViewById(containerViewId);
        Fragment old = shown.get(containerViewId);
        if (old != null) {
            if (old.mView != null) container.removeView(old.mView);
            old.destroyView();
            old.host = null;
        }
        shown.put(containerViewId, fragment);
        fragment.host = this;
        View view = fragment.onCreateView(getLayoutInflater(), container, null);
        fragment.mView = view;
        if (view != null) {
            fragment.owner = new FragmentViewLifecycleOwner();
            container.addView(view);
            fragment.onViewCreated(view, null);
        }
        fragment.onActivityCreated(null);
        // Not yet started: onStart runs it later.
        if (started) fragment.onStart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        for (int i = 0; i < shown.size(); i++) shown.valueAt(i).onStart();
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < shown.size(); i++) shown.valueAt(i).destroyView();
        shown.clear();
        for (ViewModel model : viewModels.values()) model.onCleared();
        viewModels.clear();
        super.onDestroy();
    }
}
