// Stand-in for AndroidX's Fragment: a view shown by a FragmentActivity host.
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
    public boolean mCalled;
    /** The fragment's view, while it has one. */
    public View mView;
    FragmentActivity host;
    FragmentViewLifecycleOwner owner;

    /**
     * This stub always returns null; AndroidX inflates the layout passed to the Fragment
     * constructor when one was given.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is made. */
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Called after onViewCreated. */
    public void onActivityCreated(Bundle savedInstanceState) {
        mCalled = true;
    }

    public void onStart() {
        mCalled = true;
    }

    /**
     * Unlike AndroidX, which sets mCalled in this callback and in onLowMemory, both leave it
     * untouched here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    void destroyView() {
        if (owner != null) owner.destroy();
        owner = null;
        mView = null;
    }

    public final FragmentActivity getActivity() {
        return host instanceof FragmentActivity ? (FragmentActivity) host : null;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public final Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final View requireView() {
        if (mView == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return mView;
    }

    public final FragmentViewLifecycleOwner getViewLifecycleOwner() {
        if (owner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return owner;
    }
}
