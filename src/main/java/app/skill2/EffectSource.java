/*
 * Declares the contract for entries shown in the effect list, combining serialization with the
 * selectable-item contract, and supplies static default implementations. DefaultImpls forwards
 * each behavior to DefaultSelectableItem.DefaultItemUtil, and implementing classes call these
 * helpers from their overrides.
 */
package app.skill2;

import app.choice.DefaultSelectableItem;
import app.choice.Item;

public interface EffectSource extends SerializableEffect, DefaultSelectableItem {
    abstract class DefaultImpls {
        public static boolean isChangedFrom(final EffectSource item, final Item checkData) {
            return DefaultSelectableItem.DefaultItemUtil.isSameContent(item, checkData);
        }

        public static Integer getGroupId(final EffectSource item) {
            return DefaultSelectableItem.DefaultItemUtil.getGroupIdDefault(item);
        }

        public static String getKey(final EffectSource item) {
            return DefaultSelectableItem.DefaultItemUtil.getKeyDefault(item);
        }

        /**
         * An item counts as enabled when DefaultItemUtil reports that it has a key.
         */
        public static boolean isEnabled(final EffectSource item) {
            return DefaultSelectableItem.DefaultItemUtil.hasKey(item);
        }

        /**
         * Hidden is reported as the negation of isSelectionAllowed, so an item that may be
         * selected is not hidden.
         */
        public static boolean isHidden2(final EffectSource item) {
            return !DefaultSelectableItem.DefaultItemUtil.isSelectionAllowed(item);
        }

        public static boolean isNotifying(final EffectSource item) {
            return DefaultSelectableItem.DefaultItemUtil.hasGroupId(item);
        }

        /**
         * The value is handed to setSelectedState unchanged.
         */
        public static void setHidden(final EffectSource item, final boolean isHidden) {
            DefaultSelectableItem.DefaultItemUtil.setSelectedState(item, isHidden);
        }

        public static boolean isChecked(final EffectSource item) {
            return DefaultSelectableItem.DefaultItemUtil.toggleSelected(item);
        }

        public static String getDescription(final EffectSource item) {
            return DefaultSelectableItem.DefaultItemUtil.getTitleDefault(item);
        }
    }

    /**
     * The same defaults under the names the entry classes call: isHidden is isHidden2, and the
     * sub and toggle labels are the key, toggle the description.
     */
    abstract class DefaultEffectSource extends DefaultImpls {
        public static boolean isHidden(final EffectSource item) {
            return isHidden2(item);
        }

        public static String getSubLabel(final EffectSource item) {
            return getKey(item);
        }

        public static String getToggleLabel(final EffectSource item) {
            return getKey(item);
        }

        public static String toggle(final EffectSource item) {
            return getDescription(item);
        }
    }
}
