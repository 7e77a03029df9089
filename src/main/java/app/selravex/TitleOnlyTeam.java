/*
 * Describes an effect for a team made of only one kind of character. A Title option is written
 * directly. Otherwise the IntCondition number is looked up as a series name through
 * SeriesRepositories with the stored Context and followed by コラボキャラ; the condition and postfix
 * texts come after that.
 */
package app.selravex;

import android.content.Context;

import app.common.ExtensionsKt;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import kotlin.text.StringsKt;
import app.series.SeriesRepositories;

public final class TitleOnlyTeam extends AbstractDescription {
   private final Context context;

   public TitleOnlyTeam(SkillEffect createItem, Context context) {
      super(createItem);
      this.context = context;
   }

   public String describe() {
      StringBuilder it = ExtensionsKt.toStringBuilder("");
      String title = this.getOption(SkillOption.Title);
      if (title == null) {
         String cond = this.getOption(SkillOption.IntCondition);
         if (cond != null) {
            Integer value = StringsKt.toIntOrNull(cond);
            if (value != null) {
               int v = value;
               String seriesName = SeriesRepositories.instance.create().findSeriesName(v, this.context);
               // If the condition is missing or non-numeric, or the lookup returns null, nothing
               // is written here, so the text starts with のみでチームを組むと.
               if (seriesName != null) {
                  it.append(seriesName);
                  title = "コラボキャラ";
                  it.append(title);
               }
            }
         }
      } else {
         it.append(title);
      }

      it.append("のみでチームを組むと、");
      AbstractDescription.appendCondition$default(this, it, false, 2, null);
      this.appendPostfix(it);
      String text = it.toString();
      return text;
   }
}
