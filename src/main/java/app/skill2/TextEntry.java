/*
 * A plain list entry whose label is a fixed text given at construction and whose selection is a
 * local flag. Every other Item answer, including the description and the key, is delegated to
 * EffectSource.DefaultEffectSource.
 */
package app.skill2;

import app.choice.Item;
import kotlin.jvm.internal.Intrinsics;

public final class TextEntry implements EffectSource {
   private boolean checked;
   private String listText;

   /**
    * listText must be non-null. It is only assigned here and is returned unchanged by getLabel.
    */
   public TextEntry(String listText) {
      Intrinsics.checkNotNullParameter(listText, "listText");
      this.listText = listText;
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
      return this.checked;
   }

   @Override
   public void setSelected(boolean checked) {
      this.checked = checked;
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
      return EffectSource.DefaultEffectSource.getToggleLabel(this);
   }

   @Override
   public boolean isChangedFrom(Item other) {
      return EffectSource.DefaultEffectSource.isChangedFrom(this, other);
   }

   /**
    * The copy carries only the label and the selection flag, the two pieces of state this class
    * holds.
    */
   @Override
   public Item copy() {
      TextEntry entry = new TextEntry(this.getLabel());
      entry.setSelected(this.isSelected());
      return entry;
   }

   @Override
   public String getDescription() {
      return EffectSource.DefaultEffectSource.toggle(this);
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
