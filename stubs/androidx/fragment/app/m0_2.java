// Stand-in for AndroidX's fragment view lifecycle owner (renamed): destroy() drops what was tied to it.
package androidx.fragment.app;

import java.util.ArrayList;

public final class m0_2 {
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
