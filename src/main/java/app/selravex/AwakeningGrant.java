/*
 * Builds Japanese text naming the Solvavik awakenings a skill grants: any condition text first,
 * joined with に, then the display names for the ids in solvavikIdListText, separated through
 * appendSeparatorIfNotEmpty, followed by の覚醒を付与.
 */
package app.selravex;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;

import java.util.ArrayList;
import java.util.List;

public final class AwakeningGrant extends AbstractDescription {
   public AwakeningGrant(SkillEffect createItem) {
      super(createItem);
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      this.appendCondition(it, false);
      // に is added only when appendCondition wrote something, so text without a condition starts
      // directly with the names.
      if (it.length() > 0) {
         it.append("に");
      }

      List ids = this.getParams().getIntList(SkillOption.solvavikIdListText);
      // Without an id list only the condition part is returned, which is empty when no condition
      // exists either.
      if (ids != null) {
         List<SolvavikInfo> solvavikList = new ArrayList<>();
         // Each id is truncated by intValue. Ids with no matching Solvavik are skipped.
         for (Number id : (Iterable<Number>) ids) {
            int value = id.intValue();
            SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.companion).findByValue(value);
            if (solvavik != null) {
               solvavikList.add(solvavik);
            }
         }

         StringBuilder names = ExtensionsKt.toStringBuilder("");
         for (SolvavikInfo solvavik : solvavikList) {
            ExtensionsKt.appendSeparatorIfNotEmpty(names);
            names.append(solvavik.getDisplayName());
         }

         // If no id matched, names is empty and the text still ends with の覚醒を付与.
         it.append(names).append("の覚醒を付与");
      }

      String text = it.toString();
      return text;
   }
}
