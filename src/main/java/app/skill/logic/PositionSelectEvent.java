/*
 * Carries the card clicked in positionSelect mode, posted on the default EventBus after the items
 * up to it are turned on.
 */
package app.skill.logic;

public final class PositionSelectEvent {
    private final ListItem item;
    public PositionSelectEvent(ListItem listItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItem, "item");
        this.item = listItem;
    }
    public final ListItem getItem() {
        return this.item;
    }
}
