/*
 * Holds one option value of a puzzle skill as text, tied to a skill type and a SkillOption, and
 * parses that text on demand into a double, an int or a list of ints. Only the value can change
 * after construction; copy builds a new holder with the same three fields.
 */
package app.skill.data;

import app.skill.PuzzleSkill;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class SkillParameter implements Serializable {
  private final PuzzleSkill skillType;
  private final SkillOption option;
  private String value;

  public SkillParameter(PuzzleSkill skillType, SkillOption option, String value) {
    Intrinsics.checkNotNullParameter(skillType, "skillType");
    Intrinsics.checkNotNullParameter(option, "option");
    Intrinsics.checkNotNullParameter(value, "value");
    this.skillType = skillType;
    this.option = option;
    this.value = value;
  }

  public final SkillParameter copy() {
    return new SkillParameter(skillType, option, value);
  }

  /**
   * Parses the whole text; a blank or non-numeric value gives null rather than throwing.
   */
  public final Double valueAsDouble() {
    return StringsKt.toDoubleOrNull(value);
  }

  // カンマ区切りの値のうち整数として読めるものだけを返す
  public final List<Integer> valueAsIntList() {
    List list = new ArrayList();
    // Split has no limit; for "1,x,3" this keeps 1 and 3, a piece with spaces such as " 2" is
    // dropped, and an empty value gives one empty piece and so an empty list.
    for (String s : (List<String>) StringsKt.split(value, new String[]{","}, false, 0)) {
      Integer integer = StringsKt.toIntOrNull(s);
      if (integer != null) {
        list.add(integer);
      }
    }
    return list;
  }

  /**
   * The whole text must be an integer, so a comma-separated value such as "1,2" gives null here.
   */
  public final Integer valueAsInt() {
    return StringsKt.toIntOrNull(value);
  }




  public final String getValue() {
    return value;
  }

  public final SkillOption getOption() {
    return option;
  }

  public final void setValue(String s) {
    Intrinsics.checkNotNullParameter(s, "<set-?>");
    value = s;
  }

  /**
   * Only the exact empty string counts; a value made of spaces is not empty.
   */
  public final boolean isEmpty() {
    return Intrinsics.areEqual(value, "");
  }
}
