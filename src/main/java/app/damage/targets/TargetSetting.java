/*
 * Holds one selectable target row backed by a single EffectSet. It keeps a fixed rank (the
 * member's slot count), a front flag and a grouped flag, along with editable label text, a friends
 * list and expansion state. Positions and element are decoded from the effect set's position and
 * element parameters. accept uses rank, front and grouped to decide which party team a position
 * applies to. Children are computed on first request through the SkillUser default implementation
 * and cached, while copy() duplicates the friends list into a new row.
 */
package app.damage.targets;

import app.choice.Item;
import app.choice.MultiSelectItem;
import app.common.Element;
import app.puzzle.Target;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import app.skill2.SkillUser;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TargetSetting implements app.skill2.SkillUser {
   /**
    * Rank 1 and rank 6 get special handling in accept; getIndex and reset both use rank minus 1.
    */
   private final int rank;
   private final boolean front;
   private final EffectSet baseData;
   /**
    * Starts as "" and is immediately replaced by setText; getLabel returns it.
    */
   private String text;
   private boolean grouped;
   /**
    * This is the friends list. isSelected is true when it is non-empty, and setChildren replaces
    * it.
    */
   private List targets;
   private String label;
   private boolean selected;
   /**
    * Written by setGroupId and reset, read by getOwnerId.
    */
   private Integer overrideCount;
   /**
    * Fixed at the level of PuzzleSkill.changeDamageLimit and returned by getGroupId; nothing in
    * this class changes it.
    */
   private Integer defaultValue;
   /**
    * Filled by the first getChildren call and reused after that; nothing in this class clears it.
    */
   private List cachedTargets;

   public TargetSetting(EffectSet baseData, int rank, boolean front, String text, boolean grouped) {
      super();
      Intrinsics.checkNotNullParameter(baseData, "baseData");
      Intrinsics.checkNotNullParameter(text, "text");
      this.baseData = baseData;
      this.rank = rank;
      this.front = front;
      this.grouped = grouped;
      this.text = "";
      this.setText(text);
      this.targets = (List)(new ArrayList());
      this.defaultValue = PuzzleSkill.changeDamageLimit.getLevel();
   }

   @Override
   public boolean isChecked() {
      return SkillUser.DefaultImpls.isBlocked(this);
   }

   @Override
   public boolean isEnabled() {
      return SkillUser.DefaultImpls.isMoving(this);
   }

   @Override
   public boolean isExpandable() {
      return this.selected;
   }

   @Override
   public void setGroupId(Integer count) {
      this.overrideCount = count;
   }

   @Override
   public List getPositions() {
      // Decoding follows the same rule as DropEntry.toAssistEntry. With no position parameter the
      // result is [Target.own]. A position parameter whose levels all fail to match gives an empty
      // list, not [own].
      SkillOption pos = SkillOption.position;
      SkillParameter p = null;
      Iterator effects = this.baseData.getEffects().iterator();

      while(effects.hasNext()) {
         SkillParameter candidate = (SkillParameter)effects.next();
         if (candidate.getOption() == pos) {
            p = candidate;
            break;
         }
      }

      List collected = null;
      if (p != null) {
         List levels = p.valueAsIntList();
         collected = new ArrayList();

         for (Number level : (List<Number>) levels) {
            int value = level.intValue();

            // levels without a matching target are skipped
            for (Target target : Target.values()) {
               if (target.getLevel() == value) {
                  collected.add(target);
                  break;
               }
            }
         }
      }

      return collected == null ? CollectionsKt.listOf(Target.own) : collected;
   }

   @Override
   public boolean isSelected() {
      return this.getFriends().isEmpty() ^ true;
   }

   @Override
   public void setLocked(boolean locked) {
   }

   @Override
   public List getFriends() {
      return this.targets;
   }

   @Override
   public boolean isActive2() {
      // True for settings whose member was limited.
      return this.front ^ true;
   }

   @Override
   public boolean isNotifying() {
      return SkillUser.DefaultImpls.isHidden(this);
   }

   public List computeTargets() {
      return SkillUser.DefaultImpls.collectSkillTargets(this);
   }

   @Override
   public int getIndex() {
      // Zero-based, so rank 1 gives index 0.
      return this.rank - 1;
   }

   /**
    * Only the first element parameter is examined, because the loop breaks after it whether or not
    * it decodes. A value that does not parse as an int, has no matching PalletElement level, or
    * maps to a null element type falls back to Element.火.
    */
   public final Element getElementPosition() {
      SkillOption effect = SkillOption.element;
      PalletElement et = null;
      Iterator effects = this.baseData.getEffects().iterator();

      while(effects.hasNext()) {
         SkillParameter p = (SkillParameter)effects.next();
         if (p.getOption() != effect) {
            continue;
         }

         String value = p.getValue();
         Integer id;
         if (value != null) {
            id = StringsKt.toIntOrNull(value);
         } else {
            id = null;
         }

         if (id != null) {
            for (PalletElement candidate : PalletElement.values()) {
               if (candidate.getLevel() == id.intValue()) {
                  et = candidate;
                  break;
               }
            }
         }
         break;
      }

      Element element;
      if (et != null) {
         element = et.getElementType();
         if (element != null) {
            return element;
         }
      }

      element = Element.火;
      return element;
   }

   @Override
   public String getLabel() {
      return this.text;
   }

   @Override
   public List getChildren() {
      List cached = this.cachedTargets;
      // Once computed, the cached list is returned even if setChildren later replaces the friends
      // list.
      return cached != null ? cached : (this.cachedTargets = this.computeTargets());
   }

   @Override
   public String getKey() {
      return this.label;
   }

   @Override
   public boolean accept(Target position, PtTeam partyAbc) {
      Intrinsics.checkNotNullParameter(position, "position");
      Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");
      boolean allowed;
      // For ranks other than 1 and 6, front settings match only team B and others only team A. For
      // example, rank 3 with front true accepts B and rejects A.
      if (this.rank != 1 && this.rank != 6) {
         allowed = partyAbc == (this.front ? PtTeam.B : PtTeam.A);
      } else {
         // For rank 1 or 6, the own position matches any team. Other positions match team B for
         // the grouped (assist copy) row and team A otherwise.
         if (position == Target.own) {
            return true;
         }

         if (this.grouped) {
            allowed = partyAbc == PtTeam.B;
         } else {
            allowed = partyAbc == PtTeam.A;
         }
      }

      return allowed;
   }

   @Override
   public boolean isChangedFrom(Item item) {
      return SkillUser.DefaultImpls.check(this, item);
   }

   @Override
   public Item copy() {
      // The new instance gets a fresh mutable copy of the friends list, so edits to one list do
      // not touch the other. Expansion state, owner id and the cached children are not carried
      // over.
      TargetSetting copy = new TargetSetting(this.baseData, this.rank, this.front, this.getLabel(), this.grouped);
      copy.setChildren(CollectionsKt.toMutableList((Collection)this.getFriends()));
      return copy;
   }

   @Override
   public boolean hasChangedFrom(MultiSelectItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      return true;
   }

   @Override
   public void reset() {
      // Sets the owner id to the same zero-based value that getIndex returns.
      this.setGroupId(this.rank - 1);
   }

   public final int getRank() {
      return this.rank;
   }

   public final boolean isFront() {
      return this.front;
   }

   @Override
   public String getDescription() {
      return null;
   }

   @Override
   public void setChildren(List targets) {
      Intrinsics.checkNotNullParameter(targets, "<set-?>");
      this.targets = targets;
   }

   @Override
   public Integer getOwnerId() {
      return this.overrideCount;
   }

   public final boolean isGrouped() {
      return this.grouped;
   }

   @Override
   public void setExpanded(boolean selected) {
      this.selected = selected;
   }

   public void setText(String text) {
      Intrinsics.checkNotNullParameter(text, "<set-?>");
      this.text = text;
   }

   @Override
   public boolean isHidden() {
      return SkillUser.DefaultImpls.isStunned(this);
   }

   @Override
   public boolean isLeader() {
      // True for the grouped assist copy and for any member that was not limited.
      return this.grouped || this.front;
   }

   @Override
   public void setHidden(boolean hidden) {
      SkillUser.DefaultImpls.setHidden(this, hidden);
   }

   @Override
   public Integer getGroupId() {
      return this.defaultValue;
   }

   @Override
   public void setRoleAt(int idx, boolean value) {
      SkillUser.DefaultImpls.setValue(this, idx, value);
   }
}
