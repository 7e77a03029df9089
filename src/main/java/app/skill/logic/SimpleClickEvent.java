/*
 * Carries the card clicked in simple mode, posted on the default EventBus with no state change.
 */
package app.skill.logic;

public final class SimpleClickEvent {
    private final ListItem item;
    public SimpleClickEvent(ListItem listItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItem, "item");
        this.item = listItem;
    }
    public final ListItem getItem() {
        return this.item;
    }
}
