package skill;

/**
 * Posted by the character list after the master data was reloaded, so that open filter panels
 * rebuild their lists from the new data.
 */
public final class ListRefreshEvent {
}
