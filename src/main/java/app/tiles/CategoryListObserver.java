/*
 * Observer for the category list. It logs the size, then shows the RecyclerView filled with the
 * list, or the empty-state text when the list is empty. Both views are found through the
 * fragment's current root, so before the view exists or after it is gone, both lookups stay null
 * and only the log line has any effect.
 */
package app.tiles;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import it.zenvatec.ntiles.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListObserver implements Observer {
    public final CategoryFragment fragment;

    public CategoryListObserver(CategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int initialState = CategoryFragment.INITIAL_STATE;
        CategoryFragment categoryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
        Log.d("CategoryFragment", "New list with " + list.size() + " elements");
        View root = categoryFragment.mView;
        View emptyView = null;
        RecyclerView recyclerView;
        if (root != null)
            recyclerView = (RecyclerView) root.findViewById(R.id.recycler_tiles_list);
        else
            recyclerView = null;
        View fragmentView = categoryFragment.mView;
        if (fragmentView != null)
            emptyView = (TextView) fragmentView.findViewById(R.id.empty_view);
        if (list.isEmpty()) {
            if (recyclerView != null)
                recyclerView.setVisibility(View.INVISIBLE);
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        } else {
            if (recyclerView != null) {
                // The list reaches the adapter only when the RecyclerView exists, and the same
                // lazily created adapter instance is set on each change.
                TileAdapter adapter = (TileAdapter) categoryFragment.adapter.getValue();
                adapter.getClass();
                adapter.tiles = list;
                adapter.mObservable.notifyChanged();
                recyclerView.setAdapter(adapter);
            }
            if (recyclerView != null)
                recyclerView.setVisibility(View.VISIBLE);
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        }
    }
}
