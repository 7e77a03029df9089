/*
 * Defines a choice-list row: its texts, an optional key and group id, its selected, hidden,
 * enabled and notifying flags, and copy and compare. ItemUtil holds the default bodies that
 * DefaultSelectableItem and MultiSelectItem forward to.
 */
package app.choice;

public interface Item {

    Item copy();

    String getDescription();

    Integer getGroupId();

    String getKey();

    String getLabel();

    boolean isChangedFrom(Item item);

    boolean isChecked();

    boolean isEnabled();

    boolean isHidden();

    boolean isNotifying();

    boolean isSelected();

    void setHidden(boolean z);

    void setSelected(boolean z);

    public abstract class ItemUtil {
        public ItemUtil() {
        }

        public static boolean hasKey(Item item) {
            return item.getKey() != null;
        }

        public static boolean isSelectionAllowed(Item item) {
            // By default, every item may be selected.
            return true;
        }

        public static boolean hasGroupId(Item item) {
            return item.getGroupId() != null;
        }

        public static void setSelectedState(Item item, boolean z) {
        }

        /**
         * Flips the state and returns the new one: a selected item becomes unselected and the
         * method returns false.
         */
        public static boolean toggleSelected(Item item) {
            boolean z = !item.isSelected();
            item.setSelected(z);
            return z;
        }

        // Copies the selected and hidden state from checkData and reports whether either differed.
        public static boolean isSameContent(Item item, Item item2) {
            boolean z = false;
            if (item.isSelected() != item2.isSelected()) {
                item.setSelected(item2.isSelected());
                z = true;
            }
            // A difference in the hidden flag returns true even when the selected states matched.
            if (item.isHidden() == item2.isHidden()) {
                return z;
            }
            item.setHidden(item2.isHidden());
            return true;
        }
    }
}
