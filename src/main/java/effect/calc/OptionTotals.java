/*
 * Contract for adding weighted option values per lsType, reducing them to one long under a
 * comparison operator, and resetting.
 */
package effect.calc;

import app.effect.SkillOption;

import com.teltatec.damage2.CompareOperator;

import com.teltatec.damage2.ls.LsType;

public interface OptionTotals {
    Long evaluate(CompareOperator inequalities);

    void accumulate(LsType lsType, SkillOption option, long value, int count);

    void clear();
}
