package app.tiles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.zenvatec.ntiles.R;

import j6.e_2;

import s6.a_2;
import s6.l_2;

import t6.d_2;
import t6.f_2;

import w2.c_2;

/**
 * Shows the tiles of one category. The view model and adapter come from the initializers below,
 * which call O() and P().
 */
public final class CategoryFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_STATE;
    public final e_2 viewModel;
    public final e_2 adapter;

    public CategoryFragment() {
        final class ViewModelInitializer extends t6.g_2 implements a_2 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object b() {
                // HomeFragment requests this same view model class the same way, so selected tile
                // data set there is seen here too.
                return (CategoryViewModel) x0_2.a(CategoryFragment.this.O()).a(CategoryViewModel.class);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        viewModel = new e_2<>(viewModelInitializer);
        final class AdapterInitializer extends t6.g_2 implements a_2 {
            public AdapterInitializer() {
                super(0);
            }

            @Override
            public final Object b() {
                return new TileAdapter(CategoryFragment.this.P());
            }
        }
        AdapterInitializer adapterInitializer = new AdapterInitializer();
        adapter = new e_2<>(adapterInitializer);
    }

    @Override
    public final void E() {
        I = true;
        e_2 lazyViewModel = viewModel;
        ((CategoryViewModel) lazyViewModel.a()).categoryList.observe(p(), new CategoryListObserver(this));
        LiveData selectedTileData = ((CategoryViewModel) lazyViewModel.a()).selectedTileData;
        m0_2 owner = p();
        TileListUpdater listUpdater = new TileListUpdater(this);
        // Each new selected tile value is handed to the adapter and triggers a refresh.
        selectedTileData.observe(owner, new ObserverAdapter(listUpdater));
    }

    @Override
    public final void G(View view) {
        f_2.e(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_tiles_list);
        recyclerView.setHasFixedSize(false);
        P();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.category_fragment_layout, container, false);
        f_2.d(view, "inflater.inflate(R.layou\u2026layout, container, false)");
        return view;
    }

    /**
     * Puts each new value on the adapter as nativeAd, replacing any previous one, then refreshes
     * the adapter.
     */
    public final class TileListUpdater extends t6.g_2 implements l_2 {
        public final CategoryFragment fragment;

        public TileListUpdater(CategoryFragment fragment) {
            super(1);
            this.fragment = fragment;
        }

        @Override
        public final Object f(Object o) {
            c_2 nativeAd = (c_2) o;
            int initialState = CategoryFragment.INITIAL_STATE;
            TileAdapter adapter = (TileAdapter) fragment.adapter.a();
            adapter.nativeAd = nativeAd;
            adapter.a.b();
            return j6.g_2.a;
        }
    }

    /**
     * Exposes the function as an Observer. Equality and hash follow the wrapped function, so two
     * wrappers of one function count as the same observer.
     */
    public final class ObserverAdapter implements Observer, d_2 {
        public final l_2 function;

        public ObserverAdapter(TileListUpdater listUpdater) {
            function = listUpdater;
        }

        @Override
        public final l_2 a() {
            return function;
        }

        @Override
        public final void onChanged(Object obj) {
            function.f(obj);
        }

        @Override
        public final boolean equals(Object obj) {
            boolean equal;
            // Only an object that is both an Observer and a d_2 can be equal; its function is then
            // compared.
            if (obj instanceof Observer && obj instanceof d_2) {
                l_2 other = ((d_2) obj).a();
                equal = f_2.a(function, other);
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
