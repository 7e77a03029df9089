/*
 * Exposes a skill's text and reads typed settings from its EffectSet parameters. Each getter looks
 * up one option. getRatio reads the numeric percentValue. getTargetRange and getType take the
 * first parameter with their option, parse its value as an integer and match it to an enum
 * constant's level. Each getter falls back to a default when any step finds nothing.
 */
package app.skill2;

import java.util.Iterator;

import kotlin.text.StringsKt;

import app.puzzle.HpBasis;
import app.puzzle.TargetScope2;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

public final class SkillInfo implements Skill {
  private final String text;
  private final EffectSet data;
  private boolean passive;

  public SkillInfo(String skillText, EffectSet data) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skillText, "skillText");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");

    this.text = skillText;
    this.data = data;
  }

  @Override
  public double getRatio() {
    // A missing parameter and a value that does not parse as a double both give 0.0, so callers
    // cannot tell an absent ratio from an explicit zero.
    SkillParameter effect = this.data.getParameter(SkillOption.percentValue);
    if (effect != null) {
      Double value = effect.valueAsDouble();
      if (value != null) {
        return value.doubleValue();
      }
    }
    return 0.0;
  }

  public final TargetScope2 getTargetRange() {
    // Only the first targetRange parameter counts; later ones are ignored.
    Iterator iterator = this.data.getEffects().iterator();
    Object element;
    while (true) {
      if (iterator.hasNext()) {
        element = iterator.next();
        SkillParameter it = (SkillParameter) element;
        if (it.getOption() != SkillOption.targetRange) continue;
        break;
      }

      element = null;
      break;
    }

    SkillParameter range = (SkillParameter) element;
    TargetScope2 scope = null;
    if (range != null) {
      Integer n2 = null;
      String string = range.getValue();
      if (string != null) {
        // Non-numeric text gives null here, which skips the enum search and ends in the all
        // default.
        n2 = StringsKt.toIntOrNull(string);
      }
      if (n2 != null) {
        int id = n2.intValue();
        TargetScope2[] allModes = TargetScope2.values();
        int index = 0;
        int count = allModes.length;
        while (index < count) {
          TargetScope2 it = allModes[index];
          // The first constant with the parsed level wins; for the value "2" the result is the
          // TargetScope2 whose getLevel() is 2, or all if none has that level.
          if (it.getLevel() == id) {
            scope = it;
            break;
          }
          index++;
        }
      }
    }

    return scope != null ? scope : TargetScope2.all;
  }

  public final HpBasis getType() {
    Iterator iterator = this.data.getEffects().iterator();
    Object element;
    while (true) {
      if (iterator.hasNext()) {
        element = iterator.next();
        SkillParameter it = (SkillParameter) element;
        if (it.getOption() != SkillOption.type) continue;
        break;
      }
      element = null;
      break;
    }

    SkillParameter type = (SkillParameter) element;
    HpBasis basis = null;
    if (type != null) {
      Integer x = null;
      String string = type.getValue();
      if (string != null) {
        x = StringsKt.toIntOrNull(string);
      }
      if (x != null) {
        int n2 = x.intValue();
        HpBasis[] allModes = HpBasis.values();
        int index = 0;
        int count = allModes.length;
        while (index < count) {
          HpBasis it = allModes[index];
          if (it.getLevel() == n2) {
            basis = it;
            break;
          }
          index++;
        }
      }
    }

    // Same fallback rule as getTargetRange: no type parameter, a non-integer value or an unmatched
    // level all give normal.
    return basis != null ? basis : HpBasis.normal;
  }

  @Override
  public boolean isPassive() {
    return this.passive;
  }

  @Override
  public String getText() {
    return this.text;
  }
}
