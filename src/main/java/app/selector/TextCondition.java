/*
 * Condition holding raw text and a CompareOperator that defaults to greater, with its option read
 * once from the SkillEffect manager at construction. The numeric getters parse the text again on
 * each call, and the condition is empty only while text is null.
 */
package app.selector;

import kotlin.jvm.internal.Intrinsics;

import app.evolution.repo.SkillEffect;
import app.skill.data.SkillOption;

import com.teltatec.damage2.CompareOperator;

public class TextCondition implements Condition {
    private String text;
    private CompareOperator comparison;
    private final SkillEffect manager;
    private final SkillOption option;

    public TextCondition(final SkillEffect valuesDataManager) {
        super();
        Intrinsics.checkNotNullParameter(valuesDataManager, "valuesDataManager");
        this.comparison = CompareOperator.greater;
        this.option = valuesDataManager.getOption();
        this.manager = valuesDataManager;
    }

    /**
     * Double.parseDouble ignores surrounding whitespace, so " 2.5 " gives 2.5; non-numeric text
     * throws NumberFormatException, and null text gives null.
     */
    public final Double getDoubleValue() {
        final String text = this.text;
        Double value;
        if (text != null) {
            value = Double.parseDouble(text);
        }
        else {
            value = null;
        }
        return value;
    }

    public final CompareOperator getComparison() {
        return this.comparison;
    }

    /**
     * Integer.parseInt accepts no decimal point or surrounding whitespace, so "2.5" or " 3" throws
     * NumberFormatException even though getDoubleValue parses both.
     */
    public final Integer getIntValue() {
        final String text = this.text;
        Integer value;
        if (text != null) {
            value = Integer.parseInt(text);
        }
        else {
            value = null;
        }
        return value;
    }

    public final String getText() {
        return this.text;
    }

    public final SkillEffect getManager() {
        return this.manager;
    }

    @Override
    public SkillOption getOption() {
        return option;
    }

    @Override
    public Condition copy() {
        final TextCondition condition = new TextCondition(this.manager);
        condition.text = this.text;
        condition.comparison = this.comparison;
        return condition;
    }

    public final void setComparison(final CompareOperator compareOperator) {
        Intrinsics.checkNotNullParameter(compareOperator, "<set-?>");
        this.comparison = compareOperator;
    }

    public final void setText(final String text) {
        this.text = text;
    }

    /**
     * Any non-null text counts as filled, even text that the numeric getters cannot parse.
     */
    @Override
    public boolean isEmpty() {
        return this.text == null;
    }
}
