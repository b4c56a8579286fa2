/*
 * Home screen fragment. When its view is created, it shows either an FAQ card or a donate card
 * depending on a stored first-use flag, and binds click handlers for those cards and for each
 * category entry. After the activity is created, it observes the shared CategoryViewModel's
 * selectedTileData through HomeObserver, which hands each NativeAd to HomeAdObserver for display.
 * The preferences and the view model are lazy, and their initializers call requireContext() and
 * requireActivity(), so they must first be read after attachment.
 */
package app.tiles;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.DonateReviewClickListener;

import androidx.fragment.app.FragmentViewLifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import it.zenvatec.ntiles.R;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_STATE;
    /**
     * Private SharedPreferences file, opened on first use, that holds the flag read in
     * onViewCreated.
     */
    public final Lazy preferences;
    /**
     * Resolved from the activity, so it is the same CategoryViewModel instance that
     * CategoryFragment uses.
     */
    public final Lazy viewModel;

    public HomeFragment() {
        final class PreferencesInitializer extends Lambda implements Function0 {
            public PreferencesInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HomeFragment.this.requireContext().getSharedPreferences("com.example.app_preferences", Context.MODE_PRIVATE);
            }
        }
        PreferencesInitializer preferencesInitializer = new PreferencesInitializer();
        preferences = LazyKt.lazy(preferencesInitializer);
        final class ViewModelInitializer extends Lambda implements Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (CategoryViewModel) new ViewModelProvider(HomeFragment.this.requireActivity()).get(CategoryViewModel.class);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        viewModel = LazyKt.lazy(viewModelInitializer);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // When the flag is true, only the donate card shows; when it is absent or false, only the
        // FAQ card shows, because getBoolean falls back to false.
        if (((SharedPreferences) preferences.getValue()).getBoolean("app_tiles_already_used", false)) {
            view.findViewById(R.id.faqCard).setVisibility(View.GONE);
            view.findViewById(R.id.donateCard).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.faqCard).setVisibility(View.VISIBLE);
            view.findViewById(R.id.donateCard).setVisibility(View.GONE);
        }
        // One listener instance serves both the FAQ card and its button, so either tap does the
        // same thing.
        FaqClickListener faqListener = new FaqClickListener(this);
        view.findViewById(R.id.faqCard).setOnClickListener(faqListener);
        view.findViewById(R.id.faqCardButton).setOnClickListener(faqListener);
        view.findViewById(R.id.donateCardButton).setOnClickListener(new DonateClickListener(this));
        view.findViewById(R.id.donateCardReview).setOnClickListener(new DonateReviewClickListener(1, this));
        // Each category view gets its own listener with a fixed code from -1 to 6. The codes do
        // not follow the order of the calls: categoryShortcuts gets 2 and categoryMultimedia gets
        // 1.
        setupCategoryClick(R.id.categoryWildcard, -1);
        setupCategoryClick(R.id.categoryUtilities, 0);
        setupCategoryClick(R.id.categoryShortcuts, 2);
        setupCategoryClick(R.id.categoryMultimedia, 1);
        setupCategoryClick(R.id.categorySystemNoRoot, 3);
        setupCategoryClick(R.id.categorySystemAdb, 4);
        setupCategoryClick(R.id.categorySystemRoot, 5);
        setupCategoryClick(R.id.categoryDevelopers, 6);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Sets the flag that the fragment manager checks after this callback, in place of calling
        // super.onActivityCreated().
        mCalled = true;
        LiveData selectedTileData = ((CategoryViewModel) viewModel.getValue()).selectedTileData;
        // onActivityCreated runs after onViewCreated, so the view lifecycle owner exists here, and
        // the observer is removed when the view is destroyed.
        FragmentViewLifecycleOwner owner = getViewLifecycleOwner();
        HomeAdObserver adObserver = new HomeAdObserver(this);
        selectedTileData.observe(owner, new HomeObserver(adObserver));
    }

    /**
     * requireView() succeeds when called from onViewCreated because the fragment already holds its
     * view by then; without a view it throws IllegalStateException.
     */
    public final void setupCategoryClick(int viewId, int category) {
        // The id is looked up through requireView(), not through the view passed to onViewCreated.
        requireView().findViewById(viewId).setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    /**
     * Same wrapper as in CategoryFragment: a LiveData Observer that delegates to a Kotlin function
     * and takes its equality from that function.
     */
    public final class HomeObserver implements Observer, FunctionAdapter {
        public final Function1 function;

        public HomeObserver(HomeAdObserver adObserver) {
            function = adObserver;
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
