/*
 * Reads text styling from a style resource once, in the constructor, and applies it to a
 * TextPaint. The font is resolved from the font resource, then a family name, then a generic
 * family picked by fontFamily, and cached in font, with fontLoaded marking that an attempt
 * finished. updateDrawState goes through applyFont, which loads the font at once or paints a
 * fallback and calls fetchFont, whose FontCallbackWrapper reapplies the fetched font to the paint.
 * Neither font nor fontLoaded is reset here, so later calls reuse the first outcome.
 */
package textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.activity.result.c_2;
import androidx.core.content.res.ResourcesCompat;

public final class TextAppearance {
    /**
     * Generic family for the last fallback: 1 sans serif, 2 serif, 3 monospace, anything else the
     * default; 1 when the style leaves it unset.
     */
    public final int fontFamily;
    public Typeface font;
    public boolean fontLoaded;
    public final String fontFamilyName;
    /**
     * Zero means no font resource, and fetchFont then treats loading as finished.
     */
    public final int fontId;
    public final float letterSpacing;
    public final boolean hasLetterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public final float shadowRadius;
    public float textSize;
    public ColorStateList textColor;
    public final int textStyle;

    /**
     * Tries to load the font resource only to test that it resolves; id 0 or a restricted context
     * counts as absent without trying.
     */
    public final boolean fontExists(Context context) {
        int i = this.fontId;
        Typeface b = (i == 0 || context.isRestricted()) ? null : ResourcesCompat.loadFont(context, i, new TypedValue(), 0, null, false, true);
        return b != null;
    }

    public TextAppearance(Context context, int i) {
        this.fontLoaded = false;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, e4.a_2.G);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = TextAppearanceUtils.getColorStateList(context, obtainStyledAttributes, 3);
        TextAppearanceUtils.getColorStateList(context, obtainStyledAttributes, 4);
        TextAppearanceUtils.getColorStateList(context, obtainStyledAttributes, 5);
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamily = obtainStyledAttributes.getInt(1, 1);
        // Index 12 is read instead of 10 when it holds a value; the chosen index feeds both fontId
        // and fontFamilyName.
        int i2 = 10;
        if (obtainStyledAttributes.hasValue(12)) {
            i2 = 12;
        }
        this.fontId = obtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamilyName = obtainStyledAttributes.getString(i2);
        obtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = TextAppearanceUtils.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(i, e4.a_2.y);
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void updateDrawState(Context context, TextPaint textPaint, c_2 callback) {
        applyFont(context, textPaint, callback);
        ColorStateList colorStateList = this.textColor;
        // A null colour list gives a fixed default colour and a null shadow list gives colour 0;
        // otherwise the colour for the paint's drawableState is used.
        textPaint.setColor(colorStateList != null ? colorStateList.getColorForState(textPaint.drawableState, colorStateList.getDefaultColor()) : -16777216);
        ColorStateList colorStateList2 = this.shadowColor;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, colorStateList2 != null ? colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor()) : 0);
    }

    public final Typeface loadTypeface(Context context) {
        // Only the first call loads; later calls return the cached font even if that attempt
        // failed, since fontLoaded is set either way.
        if (this.fontLoaded) {
            return this.font;
        }
        if (!context.isRestricted()) {
            try {
                // Missing resources and unsupported operations are ignored, other exceptions only
                // logged; the fallback below then fills font.
                Typeface a = ResourcesCompat.getFont(context, this.fontId);
                this.font = a;
                if (a != null) {
                    this.font = Typeface.create(a, this.textStyle);
                }
            } catch (Resources.NotFoundException | UnsupportedOperationException unused) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            }
        }
        createFallbackTypeface();
        this.fontLoaded = true;
        return this.font;
    }

    /**
     * Fills font only while it is null, by family name first, then by generic family. Example: no
     * name, fontFamily 2 and textStyle 1 give a bold SERIF face.
     */
    public final void createFallbackTypeface() {
        if (this.font == null) {
            String str = this.fontFamilyName;
            if (str != null) {
                this.font = Typeface.create(str, this.textStyle);
            }
        }
        if (this.font == null) {
            int i = this.fontFamily;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        this.font = Typeface.DEFAULT;
                    } else {
                        this.font = Typeface.MONOSPACE;
                    }
                } else {
                    this.font = Typeface.SERIF;
                }
            } else {
                this.font = Typeface.SANS_SERIF;
            }
            this.font = Typeface.create(this.font, this.textStyle);
        }
    }

    public final void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // A non-null result from TypefaceAdjuster replaces the given typeface; null keeps it.
        Typeface onUpdateTypeface = TypefaceAdjuster.adjust(context.getResources().getConfiguration(), typeface);
        if (onUpdateTypeface != null) {
            typeface = onUpdateTypeface;
        }
        textPaint.setTypeface(typeface);
        // Fake the styles that the typeface itself does not provide
        int i = (~typeface.getStyle()) & this.textStyle;
        // Example: a plain face (style 0) with textStyle 3 gives 3, so fake bold and a -0.25 skew
        // both apply; a bold face (style 1) gives 2, so only the skew.
        textPaint.setFakeBoldText((i & 1) != 0);
        textPaint.setTextSkewX((i & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void applyFont(Context context, TextPaint textPaint, c_2 callback) {
        // A font available now is applied directly and callback is never called; otherwise the
        // fallback is drawn first and the wrapper reapplies the resolved font before telling
        // callback.
        if (fontExists(context)) {
            applyToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        createFallbackTypeface();
        applyToPaint(context, textPaint, this.font);
        fetchFont(context, new FontCallbackWrapper(this, context, textPaint, callback));
    }

    public final void fetchFont(Context context, final c_2 callback) {
        if (fontExists(context)) {
            loadTypeface(context);
        } else {
            createFallbackTypeface();
        }
        final int i = this.fontId;
        if (i == 0) {
            this.fontLoaded = true;
        }
        // Already resolved, including fontId 0: o runs now with the cached font and true, while
        // the async path below passes false.
        if (this.fontLoaded) {
            callback.o(this.font, true);
            return;
        }
        try {
            // Receives the result of the asynchronous font load
            ResourcesCompat.FontCallback fontCallback = new ResourcesCompat.FontCallback() {
                @Override
                public final void onFontRetrievalFailed(int i2) {
                    TextAppearance.this.fontLoaded = true;
                    callback.n(i2);
                }

                @Override
                public final void onFontRetrieved(Typeface typeface) {
                    TextAppearance textAppearance = TextAppearance.this;
                    textAppearance.font = Typeface.create(typeface, textAppearance.textStyle);
                    TextAppearance.this.fontLoaded = true;
                    callback.o(TextAppearance.this.font, false);
                }
            };
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4);
            } else {
                ResourcesCompat.loadFont(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException unused) {
            // Each failure path sets fontLoaded before calling n, so later fetches report the
            // cached fallback at once.
            this.fontLoaded = true;
            callback.n(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
            this.fontLoaded = true;
            callback.n(-3);
        }
    }
}
