/*
 * Immutable EventBus message that pairs a dialog's tag with whether confirming changed any item;
 * close always sends false.
 */
package app.choice;

public final class TagEvent {
    private final boolean changed;
    private final String tag;

    public TagEvent(String str, boolean z) {
        this.tag = str;
        this.changed = z;
    }

    public final String getTag() {
        return this.tag;
    }

    public final boolean isChanged() {
        return this.changed;
    }
}
