package marker;

/**
 * Only tells WordTable's second constructor apart from the first; callers pass null.
 */
public final class WordSetMarker {
}
