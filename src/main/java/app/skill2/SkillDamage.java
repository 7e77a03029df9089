/*
 * Wraps one skill effect set of a party monster as a selectable list entry whose percentage, HP
 * text and group are read from the effect's parameters. The constructor fills value only for the
 * normal category, capped at 100. For the juwel category, value is set later by applyMultiplier,
 * and buildText fills the label only for changePtHpSkill effects. Lookups such as getCategory,
 * getEnemyConditions and getAwakenings scan the effect list for the first parameter with a given
 * option and match its integers to enum constants by level. Selection is kept in a private flag,
 * while the checked, enabled, notifying and hidden answers come from Item.ItemUtil.
 */
package app.skill2;

import app.choice.Item;
import app.common.IdProvider;
import app.puzzle.JewelToggle;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;
import com.teltatec.damage2.SolvavikInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SkillDamage implements SerializableEffect, Item {
   public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);
   /**
    * Printed on the second line of the HP text. SkillFactory passes a slot-prefixed label here
    * rather than a bare name.
    */
   private final String charName;
   private final EffectSet data;
   /**
    * SkillFactory sets this true for entries built from earlier forms and false otherwise.
    * cloneEntry carries it over to the copy.
    */
   private final boolean fromEnemy;
   /**
    * A percentage capped at 100. It stays 0 for categories other than normal until applyMultiplier
    * sets it for juwel effects.
    */
   private int value;
   /**
    * Starts empty. It is also the list label, so an entry shows nothing until buildText or setText
    * fills it.
    */
   private String text;
   private String name;
   /**
    * Backs isSelected and setSelected. copy transfers it, but cloneEntry on its own does not.
    */
   private boolean checked;

   public SkillDamage(String charName, EffectSet data, boolean fromEnemy) {
      Intrinsics.checkNotNullParameter(charName, "charName");
      Intrinsics.checkNotNullParameter(data, "data");
      this.charName = charName;
      this.data = data;
      this.fromEnemy = fromEnemy;
      this.text = "";
      // Only normal-category effects get a value here. For example, a percentValue of 150 is
      // stored as 100, while 40 stays 40.
      if (this.getCategory() == JewelToggle.normal) {
         this.value = this.getPercentValue();
         int clamped;
         if (this.value > 100) {
            clamped = 100;
         } else {
            clamped = this.value;
         }

         this.value = clamped;
      }

   }

   @Override
   public boolean isChecked() {
      return Item.ItemUtil.toggleSelected(this);
   }

   @Override
   public boolean isEnabled() {
      return Item.ItemUtil.hasKey(this);
   }

   @Override
   public boolean isSelected() {
      return this.checked;
   }

   @Override
   public void setSelected(boolean checked) {
      this.checked = checked;
   }

   /**
    * Only the first parameter with option type is used. If there is none, if its value is null or
    * not an integer, or if no JewelToggle has that level, the result falls back to normal. For
    * example, a type value of "x" gives normal.
    */
   public final JewelToggle getCategory() {
      Iterator iterator = this.data.getEffects().iterator();

      SkillParameter parameter;
      do {
         if (!iterator.hasNext()) {
            return JewelToggle.normal;
         }

         parameter = (SkillParameter)iterator.next();
      } while(parameter.getOption() != SkillOption.type);

      String rawValue = parameter.getValue();
      Integer integer;
      if (rawValue != null) {
         integer = StringsKt.toIntOrNull(rawValue);
      } else {
         integer = null;
      }

      JewelToggle category;
      if (integer != null) {
         JewelToggle[] toggles = JewelToggle.values();
         int length = toggles.length;
         int index = 0;

         while(true) {
            if (index >= length) {
               category = null;
               break;
            }

            JewelToggle candidate = toggles[index];
            if (candidate.getLevel() == integer.intValue()) {
               category = candidate;
               break;
            }

            ++index;
         }
      } else {
         category = null;
      }

      return category != null ? category : JewelToggle.normal;
   }

   @Override
   public boolean isNotifying() {
      return Item.ItemUtil.hasGroupId(this);
   }

   /**
    * Returns 0 when the percentValue parameter is missing or its value does not read as an
    * integer.
    */
   public final int getPercentValue() {
      SkillParameter parameter = this.data.findEffect(SkillOption.percentValue);
      if (parameter != null) {
         Integer percent = parameter.valueAsInt();
         if (percent != null) {
            return percent;
         }
      }

      return 0;
   }

   public final int getValue() {
      return this.value;
   }

   /**
    * Only juwel-category effects are rescaled, and other categories keep their current value. For
    * example, percent 30 with multiplier 4 gives 120, which is capped to 100, while percent 20
    * with multiplier 3 gives 60.
    */
   public final void applyMultiplier(int multiplier) {
      if (this.getCategory() != JewelToggle.juwel) {
         return;
      }

      int percent = this.getPercentValue();
      this.value = percent * multiplier;
      int clamped;
      if (this.value > 100) {
         clamped = 100;
      } else {
         clamped = this.value;
      }

      this.value = clamped;
   }

   /**
    * Non-HP effects return early and keep whatever text they had. The hpPower value is inserted as
    * its raw string, so "1.5" gives "PTの最大HPが1.5倍" (party max HP ×1.5), then a newline, then
    * charName. A missing parameter leaves the number empty.
    */
   public final void buildText() {
      if (this.getEffectType() != PuzzleSkill.changePtHpSkill) {
         return;
      }

      StringBuilder builder = new StringBuilder().append("PTの最大HPが");
      SkillParameter parameter = this.data.findEffect(SkillOption.hpPower);
      String power;
      if (parameter == null || (power = parameter.getValue()) == null) {
         power = "";
      }

      this.text = builder.append(power).append("倍\n").append(this.charName).toString();
   }

   @Override
   public String getLabel() {
      return this.text;
   }

   @Override
   public String getKey() {
      return this.name;
   }

   public final PuzzleSkill getEffectType() {
      return this.data.getType();
   }

   @Override
   public boolean isChangedFrom(Item other) {
      return Item.ItemUtil.isSameContent(this, other);
   }

   /**
    * cloneEntry already copies value and text, so only the selection flag has to be added here.
    */
   @Override
   public Item copy() {
      SkillDamage copy = this.cloneEntry();
      copy.setSelected(this.isSelected());
      return copy;
   }

   /**
    * Takes the first enemyCondition parameter, reads it as an int list and keeps, in entry order,
    * each Attribute whose level equals an entry. Numbers that match no Attribute are dropped, and
    * repeated numbers add repeated entries. Returns null when the parameter is absent, and an
    * empty list when none of its numbers match.
    */
   public final List getEnemyConditions() {
      EffectSet data = this.data;
      SkillOption enemyCondition = SkillOption.enemyCondition;
      Iterator iterator = ((Iterable)data.getEffects()).iterator();
      List list;
      Object found;
      do {
         boolean hasNext = iterator.hasNext();
         // Reset on every pass, so the method returns null when the scan runs out without a match.
         list = null;
         if (!hasNext) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(((SkillParameter)found).getOption() != enemyCondition);

      SkillParameter parameter = (SkillParameter)found;
      if (parameter != null) {
         List values = parameter.valueAsIntList();
         list = new ArrayList<>();
         for (Number number : (List<Number>)values) {
            int intValue = number.intValue();
            Attribute[] attributes = Attribute.values();
            int length = attributes.length;
            int index = 0;

            while(true) {
               IdProvider match;
               if (index < length) {
                  match = attributes[index];
                  if (match.getLevel() != intValue) {
                     ++index;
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

   public final String getCharName() {
      return this.charName;
   }

   public final String getText() {
      return this.text;
   }

   /**
    * The copy shares the same EffectSet instance. Its constructor recomputes value, which is then
    * overwritten with this entry's value, so a result from applyMultiplier survives the copy.
    */
   public final SkillDamage cloneEntry() {
      SkillDamage copy = new SkillDamage(this.charName, this.data, this.fromEnemy);
      copy.value = this.value;
      copy.text = this.text;
      return copy;
   }

   @Override
   public String getDescription() {
      return null;
   }

   /**
    * Falls back to 1.0 when hpPower is missing or does not read as a number.
    */
   public final double getHpPower() {
      SkillParameter parameter = this.data.findEffect(SkillOption.hpPower);
      if (parameter != null) {
         Double power = parameter.valueAsDouble();
         if (power != null) {
            return power;
         }
      }

      return 1.0D;
   }

   public final void setText(String text) {
      Intrinsics.checkNotNullParameter(text, "<set-?>");
      this.text = text;
   }

   /**
    * Returns null, not an empty list, when the solvavik parameter is missing.
    */
   public final List getAwakenings() {
      // The lookup works the same way as getEnemyConditions, but matches onto SolvavikInfo
      // constants by level and skips numbers that match none.
      EffectSet data = this.data;
      SkillOption solvavik = SkillOption.solvavik;
      Iterator iterator = ((Iterable)data.getEffects()).iterator();
      List list;
      Object found;
      do {
         boolean hasNext = iterator.hasNext();
         list = null;
         if (!hasNext) {
            found = null;
            break;
         }

         found = iterator.next();
      } while(((SkillParameter)found).getOption() != solvavik);

      SkillParameter parameter = (SkillParameter)found;
      if (parameter != null) {
         List values = parameter.valueAsIntList();
         list = new ArrayList<>();
         for (Number number : (List<Number>)values) {
            int intValue = number.intValue();
            SolvavikInfo[] awakenings = SolvavikInfo.values();
            int length = awakenings.length;
            int index = 0;

            while(true) {
               IdProvider match;
               if (index < length) {
                  match = awakenings[index];
                  if (match.getLevel() != intValue) {
                     ++index;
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

   @Override
   public boolean isHidden() {
      return Item.ItemUtil.isSelectionAllowed(this);
   }

   @Override
   public void setHidden(boolean hidden) {
      Item.ItemUtil.setSelectedState(this, hidden);
   }

   /**
    * changePtHpSkill sets groupId to 2 and falls into the reduceDamage branch, so it yields 2.
    * reduceDamage yields 1, and every other type yields null.
    */
   @Override
   public Integer getGroupId() {
      PuzzleSkill effectType = this.getEffectType();
      int groupId = 1;
      Integer result;
      switch(effectType) {
      case changePtHpSkill:
         groupId = 2;
         // falls through
      case reduceDamage:
         result = groupId;
         break;
      default:
         result = null;
         break;
      }

      return result;
   }

   /**
    * Holds no state. The public constructor that takes a marker only forwards to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

}
