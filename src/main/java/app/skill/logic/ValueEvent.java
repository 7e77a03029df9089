package app.skill.logic;

/**
 * Posted after the count drops; at zero the item is already removed.
 */
public final class ValueEvent {
    private final ListItem item;

    public ValueEvent(ListItem listItem) {
        K4.m_2.e(listItem, "item");
        this.item = listItem;
    }
}
