// Stand-in for the native ad templates' TemplateView: a small template built in code ("Ad" badge, headline, body).
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;


import nativeads.NativeAd;

public class TemplateView extends LinearLayout {
    private final TextView badge;
    private final TextView headline;
    private final TextView body;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        badge = new TextView(context);
        badge.setText("Ad");
        headline = new TextView(context);
        headline.setPadding(16, 0, 0, 0);
        row.addView(badge);
        row.addView(headline);
        addView(row);
        body = new TextView(context);
        addView(body);
    }

    public void setStyles(NativeTemplateStyle styles) {
        apply(this, styles.i, null);
        apply(badge, styles.b, styles.a);
        apply(headline, styles.f, styles.e);
        apply(body, styles.d, styles.c);
    }

    private static void apply(android.view.View view, Drawable background, Integer textColor) {
        // Each view gets its own copy: a drawable draws for one view at a time.
        if (background != null) view.setBackground(background.getConstantState().newDrawable());
        if (textColor != null) ((TextView) view).setTextColor(textColor);
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
