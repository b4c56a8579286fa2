package text;

import com.google.android.gms.internal.ads.mf0;

/**
 * Adds nothing to mf0.
 */
public class TextHolder extends mf0 {}
