package app.evolution.repo;

import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the value cache for a (skill type, option) pair: the types whose values depend on their
 * kind option get a kind-aware cache, every other type a plain list.
 */
public final class SkillEffectFactory {
    private SkillEffectFactory() {
    }

    public static SkillEffect create(PuzzleSkill type, SkillOption option) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(option, "option");
        switch (type) {
            case breath:
                return new BreathSkillEffect(option);
            case cureHp:
                return new CureHpSkillEffect(option);
            case decreaseHp:
                return new DecreaseHpSkillEffect(option);
            case dropConversion:
                return new DropConversionSkillEffect(option);
            case enhance:
            case individualEnahnce:
                return new EnhanceSkillEffect(type, option);
            case extensionOperationTime:
                return new ExtensionTimeSkillEffect(option);
            default:
                return new ConversionSearch(type, option);
        }
    }
}
