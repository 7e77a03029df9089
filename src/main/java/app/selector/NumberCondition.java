/*
 * Integer-valued condition with a position; its option is always SkillOption.loopTurnForSearch, it
 * stays empty while value is null, and copy carries over both value and position.
 */
package app.selector;

import app.skill.data.SkillOption;

public final class NumberCondition implements Condition {
    private Integer value;
    /**
     * Stays 0 when never set, and copy keeps whatever it holds.
     */
    private int position;

    public final Integer getValue() {
        return this.value;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setValue(Integer value) {
        this.value = value;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    @Override
    public SkillOption getOption() {
        return SkillOption.loopTurnForSearch;
    }

    @Override
    public Condition copy() {
        NumberCondition condition = new NumberCondition();
        condition.value = this.value;
        condition.position = position;
        return condition;
    }

    @Override
    public boolean isEmpty() {
        return this.value == null;
    }
}
