/*
 * Item whose selection is a list of Target roles, its friends list, rather than a single flag,
 * together with an owner id, child targets, and expandable and leader flags. MultiSelectItemUtil
 * forwards the common defaults to Item.ItemUtil and adds assignRole, which turns an integer value
 * into a Target and adds it to or removes it from that list.
 */
package app.choice;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.PtTeam;

import java.util.List;

import app.common.ExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.puzzle.Target;

public interface MultiSelectItem extends Item {

    boolean accept(Target target, PtTeam team);

    List<Target> getChildren();

    List<Target> getFriends();

    Integer getOwnerId();

    boolean hasChangedFrom(MultiSelectItem multiSelectItem);

    boolean isExpandable();

    boolean isLeader();

    void reset();

    void setChildren(List<? extends Target> list);

    void setExpanded(boolean z);

    void setGroupId(Integer num);

    void setRoleAt(int i, boolean z);

    public abstract class MultiSelectItemUtil {
        public MultiSelectItemUtil() {
        }

        public static boolean hasKey(MultiSelectItem multiSelectItem) {
            return Item.ItemUtil.hasKey(multiSelectItem);
        }

        public static boolean isSelectionAllowed(MultiSelectItem multiSelectItem) {
            return Item.ItemUtil.isSelectionAllowed(multiSelectItem);
        }

        public static boolean hasGroupId(MultiSelectItem multiSelectItem) {
            return Item.ItemUtil.hasGroupId(multiSelectItem);
        }

        public static boolean isSameContent(MultiSelectItem multiSelectItem, Item item) {
            return Item.ItemUtil.isSameContent(multiSelectItem, item);
        }

        public static void setSelectedState(MultiSelectItem multiSelectItem, boolean z) {
            Item.ItemUtil.setSelectedState(multiSelectItem, z);
        }

        public static boolean toggleSelected(MultiSelectItem multiSelectItem) {
            return Item.ItemUtil.toggleSelected(multiSelectItem);
        }

        // Adds or removes the role for the given value; the owner's value maps to "own",
        // and leader/friend are swapped when the item asks for it.
        public static void assignRole(MultiSelectItem multiSelectItem, int i, boolean z) {
            // Held in a Ref because the role is reassigned below, and the removal lambda must
            // capture a holder rather than a changing local.
            final Ref.ObjectRef<Target> valueRef = new Ref.ObjectRef<>();
            Target target = (Target) ((EnumLookup) Target.companion).findByValue(i);
            // Values with no matching Target leave the list untouched.
            if (target == null) {
                return;
            }
            valueRef.element = target;
            Integer ownerId = multiSelectItem.getOwnerId();
            // Example: with owner id 5, the value 5 always becomes own. Any other value on an
            // expandable item has leader and friend swapped, so a value that maps to leader is
            // stored as friend.
            if (ownerId == null || i != ownerId.intValue()) {
                if (multiSelectItem.isExpandable()) {
                    switch (valueRef.element) {
                        case leader:
                            valueRef.element = Target.friend;
                            break;
                        case friend:
                            valueRef.element = Target.leader;
                            break;
                        default:
                            break;
                    }
                }
            } else {
                valueRef.element = Target.own;
            }
            List<Target> friends = multiSelectItem.getFriends();
            if (z) {
                // Enabling goes through addIfAbsent; disabling, below, drops every entry equal to
                // the role.
                ExtensionsKt.addIfAbsent(friends, valueRef.element);
            } else {
                // Compares by identity, which for enum constants is the same as equality.
                CollectionsKt.removeAll(friends, (Function1<Target, Boolean>) it -> it == valueRef.element);
            }
        }
    }
}
