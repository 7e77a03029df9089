package app.puzzle;

/**
 * Marks the option enums whose values a skill-search value cache (ValueStore) keeps apart.
 */
public interface ConversionKind {
}
