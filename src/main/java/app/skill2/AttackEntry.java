/*
 * Wraps a list label, a base value, an enabled flag and an EffectSet as a selectable EffectSource
 * entry, and reads its attack power from the effect set on demand. The label and selection state
 * live in this object, while most other interface methods forward to
 * EffectSource.DefaultEffectSource. copy builds a new entry over the same EffectSet reference and
 * carries the selection across. boundValue is a mutable slot that callers set and read through its
 * accessors.
 */
package app.skill2;

import kotlin.jvm.internal.Intrinsics;
import app.choice.Item;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

public final class AttackEntry implements EffectSource {
   private String listText;
   private final int baseValue;
   private final boolean enabled;
   private final EffectSet effectData;
   /**
    * Nullable slot used only through its getter and setter here; copy does not carry it over, so a
    * copied entry starts with null.
    */
   private Integer boundValue;
   /**
    * Selection is kept per instance rather than delegated to the default helpers, and copy
    * transfers it.
    */
   private boolean selected;

   /**
    * Returns the attackPower option of the effect set as an int, and falls back to 0 when the
    * option is absent or its value does not read as an int.
    */
   public final int getAttackPower() {
      int value = 0;
      SkillParameter parameter = this.effectData.findEffect(SkillOption.attackPower);
      if (parameter != null) {
         Integer power = parameter.valueAsInt();
         if (power != null) {
            value = power;
         }
      }

      return value;
   }

   public final Integer getBoundValue() {
      return this.boundValue;
   }

   public final void setBoundValue(Integer boundValue) {
      this.boundValue = boundValue;
   }

   public AttackEntry(String listText, int baseValue, boolean enabled, EffectSet effectData) {
      Intrinsics.checkNotNullParameter(listText, "listText");
      Intrinsics.checkNotNullParameter(effectData, "data");
      this.listText = listText;
      this.baseValue = baseValue;
      this.enabled = enabled;
      this.effectData = effectData;
   }

   @Override
   public boolean isChecked() {
      return EffectSource.DefaultEffectSource.isChecked(this);
   }

   @Override
   public boolean isEnabled() {
      return EffectSource.DefaultEffectSource.isEnabled(this);
   }

   @Override
   public boolean isSelected() {
      return this.selected;
   }

   @Override
   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   @Override
   public boolean isNotifying() {
      return EffectSource.DefaultEffectSource.isNotifying(this);
   }

   @Override
   public String getLabel() {
      return this.listText;
   }

   @Override
   public String getKey() {
      // The key comes from DefaultEffectSource.getSubLabel, not from the label field.
      return EffectSource.DefaultEffectSource.getSubLabel(this);
   }

   @Override
   public boolean isChangedFrom(Item other) {
      return EffectSource.DefaultEffectSource.isChangedFrom(this, other);
   }

   @Override
   public Item copy() {
      // The new entry gets the current label and the same effect set reference; boundValue is not
      // passed in, so it stays null.
      AttackEntry copied = new AttackEntry(this.getLabel(), this.baseValue, this.enabled, this.effectData);
      copied.setSelected(this.isSelected());
      return (Item)copied;
   }

   public final int getBaseValue() {
      return this.baseValue;
   }

   public final boolean isEntryEnabled() {
      return this.enabled;
   }

   @Override
   public String getDescription() {
      return EffectSource.DefaultEffectSource.getDescription(this);
   }

   @Override
   public boolean isHidden() {
      return EffectSource.DefaultEffectSource.isHidden(this);
   }

   @Override
   public void setHidden(boolean hidden) {
      EffectSource.DefaultEffectSource.setHidden(this, hidden);
   }

   @Override
   public Integer getGroupId() {
      return EffectSource.DefaultEffectSource.getGroupId(this);
   }
}
