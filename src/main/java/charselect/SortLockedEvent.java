package charselect;

/**
 * Posted by the character list when a row's limit-over toggle is tapped while a sort with a level
 * mode decides it.
 */
public final class SortLockedEvent {
}
