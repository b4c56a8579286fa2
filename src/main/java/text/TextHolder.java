package text;

/**
 * Declares no members.
 */
public class TextHolder {}
