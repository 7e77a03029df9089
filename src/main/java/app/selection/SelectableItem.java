package app.selection;

/**
 * An item of a SelectionAdapter list. The id is the stable id its holder reports, so it must be
 * unique within the list.
 */
public interface SelectableItem {
    long getId();
}
