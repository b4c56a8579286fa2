/*
 * Fragment whose list is driven by two LiveData streams of an activity-scoped CategoryViewModel.
 * categoryList goes to CategoryListObserver, which fills the lazily built TileAdapter and toggles
 * the empty view. selectedTileData goes through ObserverAdapter to TileListUpdater, which stores
 * the received NativeAd in the same adapter. onCreateView inflates the layout, onViewCreated
 * configures the RecyclerView, and onStart registers both observers against the view lifecycle
 * owner, so they are removed when the view is destroyed.
 */
package app.tiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.zenvatec.ntiles.R;

import nativeads.NativeAd;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the tiles of one category. The view model and adapter come from the initializers below,
 * which call requireActivity() and requireContext().
 */
public final class CategoryFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_STATE;
    /**
     * ViewModelProvider over the activity returns one CategoryViewModel per activity, so
     * HomeFragment, which asks the same way, sees the same LiveData objects.
     */
    public final Lazy viewModel;
    public final Lazy adapter;

    public CategoryFragment() {
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (CategoryViewModel) new ViewModelProvider(CategoryFragment.this.requireActivity()).get(CategoryViewModel.class);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        // LazyKt.lazy runs the initializer once, on the first getValue(), and caches the result
        // for this fragment instance.
        viewModel = LazyKt.lazy(viewModelInitializer);
        final class AdapterInitializer extends Lambda implements Function0 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new TileAdapter(CategoryFragment.this.requireContext());
            }
        }
        AdapterInitializer adapterInitializer = new AdapterInitializer();
        adapter = LazyKt.lazy(adapterInitializer);
    }

    @Override
    public final void onStart() {
        // Sets the flag that the fragment manager checks after onStart returns, in place of
        // calling super.onStart().
        mCalled = true;
        Lazy lazyViewModel = viewModel;
        ((CategoryViewModel) lazyViewModel.getValue()).categoryList.observe(getViewLifecycleOwner(), new CategoryListObserver(this));
        LiveData selectedTileData = ((CategoryViewModel) lazyViewModel.getValue()).selectedTileData;
        FragmentViewLifecycleOwner owner = getViewLifecycleOwner();
        TileListUpdater listUpdater = new TileListUpdater(this);
        selectedTileData.observe(owner, new ObserverAdapter(listUpdater));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_tiles_list);
        recyclerView.setHasFixedSize(false);
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.category_fragment_layout, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026layout, container, false)");
        return view;
    }

    public final class TileListUpdater extends Lambda implements Function1 {
        public final CategoryFragment fragment;

        public TileListUpdater(CategoryFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object o) {
            NativeAd nativeAd = (NativeAd) o;
            int initialState = CategoryFragment.INITIAL_STATE;
            // Reading adapter here creates it if CategoryListObserver has not done so yet.
            // notifyChanged on the adapter's observable is what notifyDataSetChanged() calls, so
            // every attached observer is told that the whole data set changed.
            TileAdapter adapter = (TileAdapter) fragment.adapter.getValue();
            adapter.nativeAd = nativeAd;
            adapter.mObservable.notifyChanged();
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps a Kotlin function as a LiveData Observer; equals and hashCode follow the wrapped
     * function, so two wrappers around one function compare equal.
     */
    public final class ObserverAdapter implements Observer, FunctionAdapter {
        public final Function1 function;

        public ObserverAdapter(TileListUpdater listUpdater) {
            function = listUpdater;
        }

        @Override
        public final Function1 getFunctionDelegate() {
            return function;
        }

        @Override
        public final void onChanged(Object obj) {
            function.invoke(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal;
            // Only an object that is both an Observer and a FunctionAdapter can be equal; its function
            // is then compared.
            if (obj instanceof Observer && obj instanceof FunctionAdapter) {
                Function<?> other = ((FunctionAdapter) obj).getFunctionDelegate();
                equal = Intrinsics.areEqual(function, other);
            } else
                equal = false;
            return equal;
        }

        @Override
        public final int hashCode() {
            return function.hashCode();
        }
    }

    static {
        INITIAL_STATE = 0;
    }
}
