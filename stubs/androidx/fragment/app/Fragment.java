// Stand-in for AndroidX's Fragment (renamed members): a view shown by a FragmentActivity host.
package androidx.fragment.app;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements ComponentCallbacks {
    /** Set by each lifecycle callback that ran. */
    public boolean I;
    /** The fragment's view, while it has one. */
    public View K;
    FragmentActivity host;
    FragmentViewLifecycleOwner owner;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is made. */
    public void G(View view) {
    }

    /** Called after G. */
    public void q() {
        I = true;
    }

    /** onStart. */
    public void E() {
        I = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    void destroyView() {
        if (owner != null) owner.destroy();
        owner = null;
        K = null;
    }

    public final FragmentActivity g() {
        return host instanceof FragmentActivity ? (FragmentActivity) host : null;
    }

    public final FragmentActivity O() {
        FragmentActivity activity = g();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context P() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final View Q() {
        if (K == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return K;
    }

    public final FragmentViewLifecycleOwner p() {
        if (owner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return owner;
    }
}
