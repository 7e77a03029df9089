/*
 * Describes a time-stop effect from the time option, in seconds.
 */
package app.lorrania;

import android.content.Context;

import app.skill.EffectSet;
import app.skill.data.SkillOption;

public final class TimeStopDropText extends EffectItem {
   public TimeStopDropText(EffectSet createItem) {
      super(createItem);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
   }

   @Override
   public String describe(Context context) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
      String time = this.getOption(SkillOption.time);
      // The variable is reused for the sentence, so "10" gives 10秒間、時を止めてドロップを動かせる. With no time,
      // an empty string is returned rather than null.
      if (time != null) {
         time = time + "秒間、時を止めてドロップを動かせる";
      } else {
         time = "";
      }

      return time;
   }
}
