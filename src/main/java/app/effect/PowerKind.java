/*
 * Names the three power multipliers and maps each one to the SkillOption that holds its value, for
 * example Attack to AttackPower (code 10).
 */
package app.effect;

import kotlin.NoWhenBranchMatchedException;

public enum PowerKind {

    Hp,

    Attack,

    Cure;

    public final SkillOption toSkillOption() {
        switch (this) {
            case Hp:
                return SkillOption.HpPower;
            case Attack:
                return SkillOption.AttackPower;
            case Cure:
                return SkillOption.CurePower;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
