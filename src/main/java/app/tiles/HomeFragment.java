package app.tiles;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ads.DonateReviewClickListener;

import androidx.fragment.app.m0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.x0_2;

import it.zenvatec.ntiles.R;

import j6.e_2;

import s6.a_2;
import s6.l_2;

import t6.d_2;
import t6.f_2;

/**
 * Home screen holding the intro cards, the category shortcuts, and an ad template fed by the
 * shared view model.
 */
public final class HomeFragment extends androidx.fragment.app.Fragment {
    public static final int INITIAL_STATE;
    public final e_2 preferences;
    public final e_2 viewModel;

    public HomeFragment() {
        final class PreferencesInitializer extends t6.g_2 implements a_2 {
            public PreferencesInitializer() {
                super(0);
            }

            @Override
            public final Object b() {
                return HomeFragment.this.P().getSharedPreferences("com.example.app_preferences", 0);
            }
        }
        PreferencesInitializer preferencesInitializer = new PreferencesInitializer();
        preferences = new e_2<>(preferencesInitializer);
        final class ViewModelInitializer extends t6.g_2 implements a_2 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final Object b() {
                return (CategoryViewModel) x0_2.a(HomeFragment.this.O()).a(CategoryViewModel.class);
            }
        }
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer();
        viewModel = new e_2<>(viewModelInitializer);
    }

    @Override
    public final void G(View view) {
        f_2.e(view, "view");
        // The flag defaults to false, so a fresh install sees the FAQ card. Once tiles have been
        // used, the donate card replaces it.
        if (((SharedPreferences) preferences.a()).getBoolean("app_tiles_already_used", false)) {
            view.findViewById(R.id.faqCard).setVisibility(8);
            view.findViewById(R.id.donateCard).setVisibility(0);
        } else {
            view.findViewById(R.id.faqCard).setVisibility(0);
            view.findViewById(R.id.donateCard).setVisibility(8);
        }
        FaqClickListener faqListener = new FaqClickListener(this);
        // A single listener serves both the whole FAQ card and its button.
        view.findViewById(R.id.faqCard).setOnClickListener(faqListener);
        view.findViewById(R.id.faqCardButton).setOnClickListener(faqListener);
        view.findViewById(R.id.donateCardButton).setOnClickListener(new DonateClickListener(this));
        view.findViewById(R.id.donateCardReview).setOnClickListener(new DonateReviewClickListener(1, this));
        // These numbers do not follow layout order: multimedia is 1 and shortcuts is 2.
        // selectNavItem receives exactly these values, so edit them together with it.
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
    public final void q() {
        I = true;
        LiveData selectedTileData = ((CategoryViewModel) viewModel.a()).selectedTileData;
        m0_2 owner = p();
        HomeAdObserver adObserver = new HomeAdObserver(this);
        // Uses the same view model class as CategoryFragment. Each new value restyles the ad
        // template and makes it visible.
        selectedTileData.observe(owner, new HomeObserver(adObserver));
    }

    public final void setupCategoryClick(int viewId, int category) {
        // The id is looked up through Q(), not through the view passed to G.
        Q().findViewById(viewId).setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        f_2.e(inflater, "inflater");
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        f_2.d(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    /**
     * Same wrapper as CategoryFragment.ObserverAdapter: equality and hash follow the wrapped
     * function.
     */
    public final class HomeObserver implements Observer, d_2 {
        public final l_2 function;

        public HomeObserver(HomeAdObserver adObserver) {
            function = adObserver;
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
