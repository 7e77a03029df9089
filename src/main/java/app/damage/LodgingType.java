package app.damage;

import ui.select.SelectItem;

/**
 * The 陽/陰 lodging choices of a dungeon, shown as a two-cell grid on the damage panel.
 */
public enum LodgingType implements SelectItem {
    you("陽"),
    inn("陰");

    private final String label;

    LodgingType(String label) {
        this.label = label;
    }

    @Override
    public String getText() {
        return this.label;
    }

    @Override
    public Integer getIconRes() {
        return null;
    }

    @Override
    public int getLevel() {
        return ordinal();
    }
}
