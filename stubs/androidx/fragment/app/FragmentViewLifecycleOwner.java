// Stand-in for AndroidX's FragmentViewLifecycleOwner: destroy() drops what was tied to it.
package androidx.fragment.app;

import java.util.ArrayList;

public final class FragmentViewLifecycleOwner {
    public boolean destroyed;
    private final ArrayList<Runnable> onDestroy = new ArrayList<>();

    /** Runs the action when the owner is destroyed. */
    public void whenDestroyed(Runnable action) {
        onDestroy.add(action);
    }

    public void destroy() {
        destroyed = true;
        for (Runnable action : onDestroy) action.run();
        onDestroy.clear();
    }
}
