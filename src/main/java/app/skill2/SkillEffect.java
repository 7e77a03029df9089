/*
 * Models one party slot's skill effect set as a combatant entry in an expandable choice list,
 * computing its damage multiplier and which team it applies to. value starts from the attackPower
 * parameter and is rescaled by setLevel for elementAndType and juwel modes. getMultiplier reports
 * it, except that a juwel effect falls back to 1.0 unless it has been toggled or force is passed.
 * getType, getTraitType and the list getters each scan the parameters for the first one with a
 * given option and match its integers to enum constants by level. data may be null, in which case
 * these lookups return empty lists, null or defaults.
 */
package app.skill2;

import app.choice.Item;
import app.choice.MultiSelectItem;
import app.common.CommonUtils;
import app.common.IdProvider;
import app.puzzle.CountType;
import app.puzzle.JewelMode;
import app.puzzle.Target;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.PtTeam;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SkillEffect implements SkillUser, Combatant {
   /**
    * May be null. Every lookup below checks it before scanning.
    */
   private final EffectSet data;
   /**
    * Used as the slot number. accept compares it with 1 and 6, getIndex returns it minus one, and
    * reset stores it minus one as limit.
    */
   private final int maxLevel;
   private final boolean ally;
   private final boolean enemy;
   /**
    * Only passed on by duplicate. accept decides using its own partyAbc argument, not this field.
    */
   private final PtTeam partyMode;
   private final boolean ranged;
   /**
    * Holds attackPower from construction until setLevel replaces it, and getMultiplier reports it.
    */
   private double value;
   private String text;
   private String description;
   /**
    * The friends list. isSelected is true when it is non-empty, setChildren replaces it, and
    * duplicate copies it into a new mutable list.
    */
   private List items;
   /**
    * Written by setGroupId and reset, and read back by getOwnerId.
    */
   private Integer limit;
   /**
    * Fixed at construction to the level of individualEnahnce and returned unchanged by getGroupId.
    */
   private Integer maxCount;
   /**
    * Filled on the first getChildren call and returned on every later call.
    */
   private List cachedList;
   /**
    * While this is true, isEnabled is false, so getKey returns null and getLabel shows the text.
    */
   private boolean initial;
   /**
    * Flipped by toggle. It selects the label and caption and decides whether a juwel multiplier
    * applies.
    */
   private boolean invalidated;
   private boolean selected;
   /**
    * Reported by isActive. It decides the team for slots 1 and 6 in accept and makes isLeader
    * true.
    */
   private boolean forced;

   public SkillEffect(EffectSet data, int maxLevel, boolean ally, boolean enemy, PtTeam partyMode, boolean ranged) {
      Intrinsics.checkNotNullParameter(partyMode, "partyMode");
      this.data = data;
      this.maxLevel = maxLevel;
      this.ally = ally;
      this.enemy = enemy;
      this.partyMode = partyMode;
      this.ranged = ranged;
      this.maxCount = PuzzleSkill.individualEnahnce.getLevel();
      this.initial = true;
      this.text = "";
      this.description = "";
      this.items = new ArrayList<>();
      // Assigned last because getAttackPower reads data. A null data or a missing attackPower
      // parameter gives 0.0.
      this.value = this.getAttackPower();
   }

   @Override
   public boolean isChecked() {
      return SkillUser.DefaultImpls.isBlocked(this);
   }

   @Override
   public boolean isEnabled() {
      // Only juwel-mode effects can be enabled, and only after setInitial(false) has been called.
      return getType() == JewelMode.juwel && !initial;
   }

   @Override
   public boolean isExpandable() {
      return selected;
   }

   @Override
   public void setGroupId(Integer limit) {
      this.limit = limit;
   }

   /**
    * Matches each integer of the first position parameter onto the Target of the same level and
    * skips unknown numbers. Returns an empty list, not null, when data or the parameter is
    * missing.
    */
   @Override
   public List getPositions() {
      EffectSet data = this.data;
      List list;
      if (data != null) {
         SkillOption position = SkillOption.position;
         Iterator iterator = ((Iterable) data.getEffects()).iterator();
         Object found;
         do {
            boolean hasNext = iterator.hasNext();
            list = null;
            if (!hasNext) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (((SkillParameter) found).getOption() != position);
         SkillParameter parameter = (SkillParameter) found;
         if (parameter != null) {
            List values = parameter.valueAsIntList();
            list = new ArrayList<>();
            for (Number number : (List<Number>) values) {
               int intValue = number.intValue();
               Target[] targets = Target.values();
               int length = targets.length;
               int index = 0;
               while (true) {
                  IdProvider match;
                  if (index < length) {
                     match = targets[index];
                     if (match.getLevel() != intValue) {
                        index++;
                        continue;
                     }
                  } else {
                     match = null;
                  }
                  if (match != null) {
                     list.add(match);
                  }
                  break;
               }
            }
         }
         if (list != null) {
            return list;
         }
      }
      list = CollectionsKt.emptyList();
      return list;
   }

   @Override
   public boolean isSelected() {
      return !getFriends().isEmpty();
   }

   /**
    * Ignores its argument, because selection is derived from whether the friends list is empty.
    */
   @Override
   public void setSelected(boolean selected) {
   }

   @Override
   public List getFriends() {
      return items;
   }

   /**
    * Unlike getPositions and getConditions, this returns null when data or the solvavik parameter
    * is missing, so callers must handle null.
    */
   @Override
   public List getSkills() {
      // Each integer is matched onto the SolvavikInfo constant with the same level, and numbers
      // with no match are skipped.
      EffectSet data = this.data;
      List list = null;
      if (data != null) {
         SkillOption solvavik = SkillOption.solvavik;
         Iterator iterator = ((Iterable) data.getEffects()).iterator();
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (((SkillParameter) found).getOption() != solvavik);
         SkillParameter parameter = (SkillParameter) found;
         if (parameter != null) {
            List values = parameter.valueAsIntList();
            list = new ArrayList<>();
            for (Number number : (List<Number>) values) {
               int intValue = number.intValue();
               SolvavikInfo[] awakenings = SolvavikInfo.values();
               int length = awakenings.length;
               int index = 0;
               while (true) {
                  IdProvider match;
                  if (index < length) {
                     match = awakenings[index];
                     if (match.getLevel() != intValue) {
                        index++;
                        continue;
                     }
                  } else {
                     match = null;
                  }
                  if (match != null) {
                     list.add(match);
                  }
                  break;
               }
            }
         }
         return list;
      }
      return list;
   }

   @Override
   public boolean isActive2() {
      return !isBoss();
   }

   @Override
   public boolean isNotifying() {
      return SkillUser.DefaultImpls.isHidden(this);
   }

   @Override
   public boolean isBoss() {
      return enemy;
   }

   @Override
   public void setDescription(String description) {
      Intrinsics.checkNotNullParameter(description, "<set-?>");
      this.description = description;
   }

   @Override
   public boolean isActive() {
      return forced;
   }

   /**
    * Zero-based slot index, so slot 1 gives 0 and slot 6 gives 5.
    */
   @Override
   public int getIndex() {
      return maxLevel - 1;
   }

   /**
    * Matches the variableConditions integers onto Attribute constants. Like getSkills, it returns
    * null when data or the parameter is missing.
    */
   @Override
   public List getEffects() {
      EffectSet data = this.data;
      List list = null;
      if (data != null) {
         SkillOption variableConditions = SkillOption.variableConditions;
         Iterator iterator = ((Iterable) data.getEffects()).iterator();
         Object found;
         do {
            if (!iterator.hasNext()) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (((SkillParameter) found).getOption() != variableConditions);
         SkillParameter parameter = (SkillParameter) found;
         if (parameter != null) {
            List values = parameter.valueAsIntList();
            list = new ArrayList<>();
            for (Number number : (List<Number>) values) {
               int intValue = number.intValue();
               Attribute[] attributes = Attribute.values();
               int length = attributes.length;
               int index = 0;
               while (true) {
                  IdProvider match;
                  if (index < length) {
                     match = attributes[index];
                     if (match.getLevel() != intValue) {
                        index++;
                        continue;
                     }
                  } else {
                     match = null;
                  }
                  if (match != null) {
                     list.add(match);
                  }
                  break;
               }
            }
         }
         return list;
      }
      return list;
   }

   /**
    * An enabled entry shows its description until toggle sets invalidated, and its text after
    * that. A disabled entry always shows its text.
    */
   @Override
   public String getLabel() {
      if (isEnabled()) {
         if (invalidated) {
            return getText();
         }
         return getDescription();
      }
      return getText();
   }

   /**
    * The first call builds the list through createList and caches it for every later call.
    */
   @Override
   public List getChildren() {
      List list = this.cachedList;
      if (list != null) {
         return list;
      }
      return this.cachedList = createList();
   }

   /**
    * Returns null when the entry is disabled. Otherwise it returns a two-line caption that flips
    * with toggle: "無効に変更" (change to invalid) while invalidated, and "有効に変更" (change to valid)
    * before that.
    */
   @Override
   public String getKey() {
      if (!isEnabled()) {
         return null;
      }
      if (invalidated) {
         return "無効に\n変更";
      }
      return "有効に\n変更";
   }

   @Override
   public void setText(String text) {
      Intrinsics.checkNotNullParameter(text, "<set-?>");
      this.text = text;
   }

   /**
    * For other slots, position is ignored: a boss applies only to team B and a non-boss only to
    * team A. For slots 1 and 6, position own always applies; otherwise team B applies when forced
    * and team A when not. For example, slot 3, not a boss, with team B gives false.
    */
   @Override
   public boolean accept(Target position, PtTeam partyAbc) {
      Intrinsics.checkNotNullParameter(position, "position");
      Intrinsics.checkNotNullParameter(partyAbc, "partyAbc");
      int slot = maxLevel;
      boolean applicable = false;
      // Slots 1 and 6 are the leader and friend slots
      if (slot != 1 && slot != 6) {
         if (partyAbc == (isBoss() ? PtTeam.B : PtTeam.A)) {
            applicable = true;
         }
      } else {
         if (position == Target.own) {
            return true;
         }
         if (isActive() ? partyAbc == PtTeam.B : partyAbc == PtTeam.A) {
            applicable = true;
         }
      }
      return applicable;
   }

   @Override
   public boolean isChangedFrom(Item other) {
      return SkillUser.DefaultImpls.check(this, other);
   }

   @Override
   public Item copy() {
      return duplicate();
   }

   /**
    * Returns true for any non-null item.
    */
   @Override
   public boolean hasChangedFrom(MultiSelectItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      return true;
   }

   /**
    * Only the first type parameter counts, because the loop breaks after it whether or not it
    * parses. Missing data, a missing or non-integer value, or no JewelMode at that level all yield
    * normal.
    */
   @Override
   public JewelMode getType() {
      EffectSet data = this.data;
      JewelMode mode;
      if (data != null) {
         Iterator iterator = data.getEffects().iterator();
         while (true) {
            boolean hasNext = iterator.hasNext();
            mode = null;
            if (!hasNext) {
               break;
            }
            SkillParameter parameter = (SkillParameter) iterator.next();
            if (parameter.getOption() != SkillOption.type) {
               continue;
            }
            String rawValue = parameter.getValue();
            Integer integer;
            if (rawValue != null) {
               integer = StringsKt.toIntOrNull(rawValue);
            } else {
               integer = null;
            }
            if (integer != null) {
               for (JewelMode candidate : JewelMode.values()) {
                  if (candidate.getLevel() == integer.intValue()) {
                     mode = candidate;
                     break;
                  }
               }
            }
            break;
         }
         if (mode != null) {
            return mode;
         }
      }
      mode = JewelMode.normal;
      return mode;
   }

   @Override
   public void reset() {
      setGroupId(maxLevel - 1);
   }

   public boolean isRanged() {
      return ranged;
   }

   @Override
   public boolean isDefeated() {
      return ally;
   }

   /**
    * normal leaves value unchanged. elementAndType and juwel set it to attackPower × count + 1 at
    * two decimals. For example, attackPower 0.25 with count 3 gives 1.75, and a missing
    * attackPower gives 1.0 for any count.
    */
   @Override
   public void setLevel(int count) {
      JewelMode type = getType();
      switch (type) {
         case normal:
            break;
         case elementAndType:
         case juwel:
            {
               Unit unit = Unit.INSTANCE;
               double scaled = getAttackPower() * count + 1.0;
               double scale = 100;
               // Rounded to two decimal places
               value = CommonUtils.roundHalfUpLong(scaled * scale) / scale;
               break;
            }
         default:
            // Any mode not listed above ends up here and throws.
            throw new NoWhenBranchMatchedException();
      }
   }

   /**
    * Returns null rather than a default when data, the variableConditionsCountType parameter, an
    * integer value or a CountType with that level is missing.
    */
   @Override
   public CountType getTraitType() {
      EffectSet data = this.data;
      CountType countType = null;
      if (data != null) {
         SkillOption variableConditionsCountType = SkillOption.variableConditionsCountType;
         Iterator iterator = data.getEffects().iterator();
         SkillParameter parameter;
         do {
            if (!iterator.hasNext()) {
               return countType;
            }
            parameter = (SkillParameter) iterator.next();
         } while (parameter.getOption() != variableConditionsCountType);
         String rawValue = parameter.getValue();
         Integer integer;
         if (rawValue != null) {
            integer = StringsKt.toIntOrNull(rawValue);
         } else {
            integer = null;
         }
         if (integer != null) {
            for (CountType candidate : CountType.values()) {
               if (candidate.getLevel() == integer.intValue()) {
                  return candidate;
               }
            }
            return countType;
         }
      }
      return countType;
   }

   /**
    * Flips invalidated and returns the new caption. For juwel entries, this also switches getLabel
    * and getMultiplier.
    */
   public String toggle() {
      invalidated ^= true;
      return getKey();
   }

   @Override
   public void setChildren(List items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.items = items;
   }

   @Override
   public Integer getOwnerId() {
      return limit;
   }

   /**
    * Matches the first condition parameter onto Attribute constants by level. Returns an empty
    * list, never null, when data or the parameter is missing.
    */
   @Override
   public List getConditions() {
      EffectSet data = this.data;
      List list;
      if (data != null) {
         SkillOption condition = SkillOption.condition;
         Iterator iterator = ((Iterable) data.getEffects()).iterator();
         Object found;
         do {
            boolean hasNext = iterator.hasNext();
            list = null;
            if (!hasNext) {
               found = null;
               break;
            }
            found = iterator.next();
         } while (((SkillParameter) found).getOption() != condition);
         SkillParameter parameter = (SkillParameter) found;
         if (parameter != null) {
            List values = parameter.valueAsIntList();
            list = new ArrayList<>();
            for (Number number : (List<Number>) values) {
               int intValue = number.intValue();
               Attribute[] attributes = Attribute.values();
               int length = attributes.length;
               int index = 0;
               while (true) {
                  IdProvider match;
                  if (index < length) {
                     match = attributes[index];
                     if (match.getLevel() != intValue) {
                        index++;
                        continue;
                     }
                  } else {
                     match = null;
                  }
                  if (match != null) {
                     list.add(match);
                  }
                  break;
               }
            }
         }
         if (list != null) {
            return list;
         }
      }
      list = CollectionsKt.emptyList();
      return list;
   }

   /**
    * The result is cached by getChildren, so this normally runs once per instance.
    */
   public List createList() {
      return SkillUser.DefaultImpls.collectSkillTargets(this);
   }

   @Override
   public void setExpanded(boolean selected) {
      this.selected = selected;
   }

   public double getAttackPower() {
      EffectSet data = this.data;
      if (data != null) {
         SkillParameter parameter = data.findEffect(SkillOption.attackPower);
         if (parameter != null) {
            Double attackPower = parameter.valueAsDouble();
            if (attackPower != null) {
               return attackPower;
            }
         }
      }
      return 0.0;
   }

   public final int getMaxLevel() {
      return maxLevel;
   }

   /**
    * The constructor resets value to attackPower, so the current value is copied back afterwards
    * along with text, description, forced and a new mutable copy of the friends. invalidated,
    * limit, the expanded flag and cached children are not copied, and initial starts true again,
    * so the copy reports isEnabled false until setInitial(false) is called.
    */
   public final SkillEffect duplicate() {
      SkillEffect copy = new SkillEffect(data, maxLevel, isDefeated(), isBoss(), partyMode, isRanged());
      copy.setText(getText());
      copy.value = value;
      copy.setDescription(getDescription());
      copy.setForced(isActive());
      copy.setChildren(CollectionsKt.toMutableList((Collection) getFriends()));
      return copy;
   }

   public String getDescription() {
      return description;
   }

   public String getText() {
      return text;
   }

   public final boolean isInvalidated() {
      return invalidated;
   }

   /**
    * For example, a juwel entry with value 1.75 gives 1.0 unless force is passed or toggle has set
    * invalidated, in which case it gives 1.75. normal and elementAndType always give value.
    */
   @Override
   public double getMultiplier(boolean force) {
      JewelMode type = getType();
      switch (type) {
         case normal:
         case elementAndType:
            return value;
         case juwel:
            if (force) {
               return value;
            }
            return invalidated ? value : 1.0;
         default:
            throw new NoWhenBranchMatchedException();
      }
   }

   public void setForced(boolean forced) {
      this.forced = forced;
   }

   @Override
   public boolean isHidden() {
      // Item and Combatant share this name; it reports the neighbour flag that the party reads.
      return isRanged();
   }

   public final void setInitial(boolean initial) {
      this.initial = initial;
   }

   /**
    * True for a forced entry or a boss.
    */
   @Override
   public boolean isLeader() {
      return isActive() || isBoss();
   }

   @Override
   public void setHidden(boolean hidden) {
      SkillUser.DefaultImpls.setHidden(this, hidden);
   }

   @Override
   public Integer getGroupId() {
      return maxCount;
   }

   @Override
   public void setRoleAt(int level, boolean flag) {
      SkillUser.DefaultImpls.setValue(this, level, flag);
   }
}
