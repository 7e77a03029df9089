/*
 * Carries a card whose count was just decremented, even when it was removed.
 */
package app.skill.logic;

public final class ValueEvent {
    private final ListItem item;

    public ValueEvent(ListItem listItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listItem, "item");
        this.item = listItem;
    }
}
