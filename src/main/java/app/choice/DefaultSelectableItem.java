/*
 * Item subtype whose DefaultItemUtil supplies fallback behaviour. Title, group id and key default
 * to null, and the remaining helpers forward to Item.ItemUtil with the same item.
 */
package app.choice;

public interface DefaultSelectableItem extends Item {

    public abstract class DefaultItemUtil {
        public DefaultItemUtil() {
        }

        public static String getTitleDefault(DefaultSelectableItem defaultSelectableItem) {
            return null;
        }

        public static Integer getGroupIdDefault(DefaultSelectableItem defaultSelectableItem) {
            return null;
        }

        public static String getKeyDefault(DefaultSelectableItem defaultSelectableItem) {
            return null;
        }

        /**
         * Not a pure check: it overwrites this item's selected and hidden flags with those of the
         * given item and returns true if either differed.
         */
        public static boolean isSameContent(DefaultSelectableItem defaultSelectableItem, Item item) {
            return Item.ItemUtil.isSameContent(defaultSelectableItem, item);
        }

        public static boolean hasKey(DefaultSelectableItem defaultSelectableItem) {
            return Item.ItemUtil.hasKey(defaultSelectableItem);
        }

        public static boolean isSelectionAllowed(DefaultSelectableItem defaultSelectableItem) {
            return Item.ItemUtil.isSelectionAllowed(defaultSelectableItem);
        }

        public static boolean hasGroupId(DefaultSelectableItem defaultSelectableItem) {
            return Item.ItemUtil.hasGroupId(defaultSelectableItem);
        }

        /**
         * Does nothing, because the Item.ItemUtil version it forwards to is empty.
         */
        public static void setSelectedState(DefaultSelectableItem defaultSelectableItem, boolean z) {
            Item.ItemUtil.setSelectedState(defaultSelectableItem, z);
        }

        public static boolean toggleSelected(DefaultSelectableItem defaultSelectableItem) {
            return Item.ItemUtil.toggleSelected(defaultSelectableItem);
        }
    }
}
