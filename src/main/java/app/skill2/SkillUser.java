/*
 * Describes an effect user that sits in a party slot and is also a multi-select item. DefaultImpls
 * holds static helpers that pass selection queries and updates through to
 * MultiSelectItem.MultiSelectItemUtil. collectSkillTargets expands the user's positions into
 * concrete party targets and resolves neighbour markers against the user's index.
 */
package app.skill2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.choice.Item;
import app.choice.MultiSelectItem;
import com.teltatec.damage2.EnumLookup;
import app.common.ExtensionsKt;
import app.puzzle.Target;

public interface SkillUser extends SerializableEffect, MultiSelectItem {

  /**
   * Targets chosen for the skill; collectSkillTargets iterates this list without a null check, so
   * it must not be null.
   */
  public List getPositions();

  public boolean isActive2();

  /**
   * Slot index from which left and right neighbour targets are resolved through
   * Target.companion.findByValue.
   */
  public int getIndex();

  /**
   * A locked user counts as inactive for its side. Nothing locks by default, and setLocked is
   * kept only by implementers that track it.
   */
  default boolean isLocked() {
    return false;
  }

  default void setLocked(boolean locked) {
  }

  /**
   * Selection follows the friend list (isSelected is true while it holds a target), so the flag
   * passed in is ignored.
   */
  default void setSelected(boolean selected) {
  }


  abstract class DefaultImpls {
    public static boolean check(SkillUser user, Item checkData) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(checkData, "checkData");
      return MultiSelectItem.MultiSelectItemUtil.isSameContent(user, checkData);
    }

    public static void setValue(SkillUser user, int category, boolean flag) {
      MultiSelectItem.MultiSelectItemUtil.assignRole(user, category, flag);
    }

    /**
     * Each position is replaced by its members, or by itself when getMembers is null. Only own,
     * party-member and resolvable neighbour targets are kept. addIfAbsent keeps the first
     * occurrence of each target, so the result has no duplicates and follows position order.
     */
    public static List collectSkillTargets(SkillUser user) {
      List collection = user.getPositions();
      List skillTargets = new ArrayList();
      Iterator positionIterator = collection.iterator();

      while (true) {
        while (positionIterator.hasNext()) {
          Target it = (Target) positionIterator.next();
          List targets = it.getMembers();
          if (targets == null) {
            targets = CollectionsKt.listOf(it);
          }

          Iterator targetIterator = ((Iterable) targets).iterator();

          while (targetIterator.hasNext()) {
            Target target = (Target) targetIterator.next();
            Target marker = target;
            switch (marker) {
              case own:
              case leader:
              case sub1:
              case sub2:
              case sub3:
              case sub4:
              case friend:
                break;
              case leftNeighbour:
              case righthNeighbour:
                // neighbours are resolved relative to the user's own slot
                Target base = (Target) ((EnumLookup) Target.companion).findByValue(user.getIndex());
                if (base != null) {
                  // For a leader, the base slot is replaced by its opposite before the relative
                  // lookup.
                  if (user.isLeader()) {
                    base = base.getOpposite();
                  }

                  marker = Target.companion.findRelativeTarget(base, target);
                  if (marker != null) {
                    target = marker;
                    break;
                  }
                }
              // Reached by fall-through when the base slot or the relative target cannot be found,
              // so an unresolvable neighbour marker is dropped rather than added. Any other target
              // kind is dropped here too.
              default:
                continue;
            }

            ExtensionsKt.addIfAbsent(skillTargets, target);
          }
        }

        return skillTargets;
      }
    }

    /**
     * Returns whatever MultiSelectItemUtil.hasKey reports for this user; the helpers below
     * likewise pass straight through to a MultiSelectItemUtil call.
     */
    public static boolean isMoving(SkillUser user) {
      return MultiSelectItem.MultiSelectItemUtil.hasKey(user);
    }

    public static boolean isStunned(SkillUser user) {
      return MultiSelectItem.MultiSelectItemUtil.isSelectionAllowed(user);
    }

    public static boolean isHidden(SkillUser user) {
      return MultiSelectItem.MultiSelectItemUtil.hasGroupId(user);
    }

    public static void setHidden(SkillUser user, boolean value) {
      MultiSelectItem.MultiSelectItemUtil.setSelectedState(user, value);
    }

    public static boolean isBlocked(SkillUser user) {
      return MultiSelectItem.MultiSelectItemUtil.toggleSelected(user);
    }
  }
}
