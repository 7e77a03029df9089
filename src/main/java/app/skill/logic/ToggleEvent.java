/*
 * Carries a card after onOff mode has flipped its state, posted on the default EventBus.
 */
package app.skill.logic;

public final class ToggleEvent {
    private final ListItem item;
    public ToggleEvent(ListItem listItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItem, "item");
        this.item = listItem;
    }
    public final ListItem getItem() {
        return this.item;
    }
}
