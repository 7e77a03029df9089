package charselect;

/**
 * Posted by the character list when a row's limit-awakening or synchro choice is fixed by the
 * active search conditions and cannot be changed from the row.
 */
public final class KakuseiLockedEvent {
}
