package app.sequence;

/**
 * Declares no members; subclasses get nothing from it.
 */
public class SequenceBase {}
