/*
 * Selectable EffectSource entry built from a label and an EffectSet, exposing that set's
 * percentValue option as a double. Apart from the label and selection flag it holds, its behaviour
 * is delegated to EffectSource.DefaultEffectSource. copy produces an entry over the same effect
 * set and carries the selection over.
 */
package app.skill2;

import kotlin.jvm.internal.Intrinsics;
import app.choice.Item;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

public final class PercentEntry implements EffectSource {
   private String listText;
   private final EffectSet effectData;
   /**
    * Selection flag kept per instance instead of in the default helpers; copy transfers it to the
    * new entry.
    */
   private boolean selected;

   /**
    * Looks up the percentValue parameter and returns its double reading. A missing parameter and a
    * null reading both give 0.0, so callers cannot tell an absent value from a real zero.
    */
   public final double getPercentValue() {
      SkillParameter parameter = this.effectData.findEffect(SkillOption.percentValue);
      if (parameter != null) {
         Double percent = parameter.valueAsDouble();
         if (percent != null) {
            return percent;
         }
      }

      return 0.0D;
   }

   public PercentEntry(String listText, EffectSet effectData) {
      Intrinsics.checkNotNullParameter(listText, "listText");
      Intrinsics.checkNotNullParameter(effectData, "data");
      this.listText = listText;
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
      // The key comes from DefaultEffectSource.getSubLabel rather than from the label.
      return EffectSource.DefaultEffectSource.getSubLabel(this);
   }

   @Override
   public boolean isChangedFrom(Item other) {
      return EffectSource.DefaultEffectSource.isChangedFrom(this, other);
   }

   @Override
   public Item copy() {
      // Only the label and effect set are passed on; the selection is restored on the next line.
      PercentEntry copied = new PercentEntry(this.getLabel(), this.effectData);
      copied.setSelected(this.isSelected());
      return (Item)copied;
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
