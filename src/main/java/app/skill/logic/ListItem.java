package app.skill.logic;

import java.io.Serializable;

/**
 * One cell of CardAdapter: the shown item (an ElementVisual for the icon cells) and its count. A
 * count above 0 means on. An item made with a boolean is an on/off cell whose count stays 0 or
 * 1; one made with a count can be raised without limit. Two cells are equal when their items
 * are, so a list finds the cell of an item whatever its count.
 */
public final class ListItem implements Serializable {
    private final Object item;
    private final int maxCount;
    private int count;
    private int position = -1;

    public ListItem(Object item, int count) {
        this(item, count, Integer.MAX_VALUE);
    }

    public ListItem(Object item, boolean on) {
        this(item, on ? 1 : 0, 1);
    }

    private ListItem(Object item, int count, int maxCount) {
        this.item = item;
        this.count = count;
        this.maxCount = maxCount;
    }

    public final Object getItem() {
        return this.item;
    }

    public final Object getData() {
        return this.item;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * The count, which is how many times addItems adds the item.
     */
    public final int getValue() {
        return this.count;
    }

    public final boolean isOn() {
        return this.count > 0;
    }

    public final boolean isSelected() {
        return isOn();
    }

    public final void turnOn() {
        if (this.count <= 0) {
            this.count = 1;
        }
    }

    public final void turnOff() {
        this.count = 0;
    }

    public final void toggle() {
        if (isOn()) {
            turnOff();
        } else {
            turnOn();
        }
    }

    /**
     * Raises the count by one unless it is at its maximum; true when it changed.
     */
    public final boolean increment() {
        if (this.count >= this.maxCount) {
            return false;
        }
        this.count++;
        return true;
    }

    /**
     * Lowers the count by one, not below 0, and returns the new count.
     */
    public final int decrementCount() {
        if (this.count > 0) {
            this.count--;
        }
        return this.count;
    }

    public final void reset() {
        turnOff();
    }

    /**
     * Clears a position-select cell: off, and no longer the chosen position.
     */
    public final void resetPosition() {
        turnOff();
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final ListItem copy() {
        ListItem copy = new ListItem(this.item, this.count, this.maxCount);
        copy.position = this.position;
        return copy;
    }

    public final int getImageResId() {
        return ((ElementVisual) this.item).getIconResId();
    }

    public final int getOffImageResId() {
        return ((ElementVisual) this.item).getBackgroundResId();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListItem)) {
            return false;
        }
        Object otherItem = ((ListItem) other).item;
        return this.item == null ? otherItem == null : this.item.equals(otherItem);
    }

    @Override
    public int hashCode() {
        return this.item == null ? 0 : this.item.hashCode();
    }
}
