/*
 * Receives a NativeAd from the shared view model and shows it in the home fragment's ad template,
 * styled with colours taken from the current theme.
 */
package app.tiles;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;

import it.zenvatec.ntiles.R;

import java.util.List;

import app.helpers.ThemeAttributes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nativeads.NativeAd;

public final class HomeAdObserver extends Lambda implements Function1 {
    public final HomeFragment fragment;

    public HomeAdObserver(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        NativeAd nativeAd = (NativeAd) obj;
        List<String> keys = ThemeAttributes.KEYS;
        androidx.fragment.app.Fragment hostFragment = this.fragment;
        // The three theme colours are resolved through requireContext(), which throws when the
        // fragment is detached.
        int surface = ThemeAttributes.resolveColor(hostFragment.requireContext(), R.attr.colorSurface);
        int onSurface = ThemeAttributes.resolveColor(hostFragment.requireContext(), R.attr.colorOnSurface);
        ColorDrawable drawable = new ColorDrawable(surface);
        int secondary = ThemeAttributes.resolveColor(hostFragment.requireContext(), R.attr.colorSecondary);
        ColorDrawable drawable1 = new ColorDrawable(secondary);
        // The style's fields are filled from those colours: four take the surface drawable, four
        // take the on-surface colour and one takes the secondary drawable.
        NativeTemplateStyle styles = new NativeTemplateStyle();
        styles.i = drawable;
        styles.d = drawable;
        styles.c = onSurface;
        styles.f = drawable;
        styles.e = onSurface;
        styles.h = drawable;
        styles.g = onSurface;
        styles.b = drawable1;
        styles.a = onSurface;
        // requireView() throws without a view. HomeFragment registers this observer through its
        // view lifecycle owner, which delivers values only while that view lifecycle is started.
        View view = hostFragment.requireView().findViewById(R.id.homeFragmentAdTemplate);
        Intrinsics.checkNotNullExpressionValue(view, "requireView().findViewBy\u2026d.homeFragmentAdTemplate)");
        TemplateView templateView = (TemplateView) view;
        // The template becomes visible with the first ad and stays visible for later ones.
        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(nativeAd);
        return Unit.INSTANCE;
    }
}
