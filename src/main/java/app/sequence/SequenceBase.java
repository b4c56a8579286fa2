package app.sequence;

import com.google.android.gms.internal.ads.mf0;

/**
 * Declares no members; subclasses get only what the superclass provides.
 */
public class SequenceBase extends mf0 {}
