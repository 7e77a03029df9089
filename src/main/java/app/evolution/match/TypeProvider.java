/*
 * Decides whether a skill's effect set satisfies a selector condition, and whether a dialog
 * subject has the same skill type as a provider. Implementers supply only getSkillType. The static
 * helpers in ConditionEvaluator take the provider as thisRef. They read the condition's option,
 * integer value and comparison, and check them against the effect with that option found in an
 * EffectSet. matchCondition answers null for any option other than the three it handles.
 */
package app.evolution.match;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.SkillSubject;
import app.selector.ModeCondition;
import app.selector.TextCondition;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

public interface TypeProvider {
    PuzzleSkill getSkillType();

    public abstract class ConditionEvaluator {
        /**
         * The method returns TRUE when the data it needs is missing: no effect with the option, a
         * value that isn't an integer, or a condition without an integer value. Missing data
         * therefore counts as a match. It returns FALSE for a zero threshold, and for a condition
         * that is not a ModeCondition.
         */
        public static Boolean matchCondition(TypeProvider thisRef, TextCondition subject, EffectSet data) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            Intrinsics.checkNotNullParameter(data, "data");
            SkillOption skillOption = subject.getOption();
            switch (skillOption) {
                case conditionOfHpForEffect:
                case conditionOfBattleCountForEffect: {
                    // The lookup uses the condition's own option, so the HP case and the
                    // battle-count case share this code.
                    SkillParameter findEffect = data.findEffect(subject.getOption());
                    if (findEffect != null) {
                        Integer valueAsInt = findEffect.valueAsInt();
                        if (valueAsInt != null) {
                            int n = valueAsInt;
                            Integer intValue = subject.getIntValue();
                            if (intValue != null) {
                                int threshold = intValue;
                                // A zero threshold rejects every effect before the comparison or
                                // mode is read.
                                if (threshold == 0) {
                                    return Boolean.FALSE;
                                }
                                ModeCondition modeCondition2;
                                // Comparison and mode come only from a ModeCondition, so a plain
                                // TextCondition with these options is rejected.
                                if (subject instanceof ModeCondition) {
                                    modeCondition2 = (ModeCondition) subject;
                                } else {
                                    modeCondition2 = null;
                                }
                                if (modeCondition2 == null) {
                                    return Boolean.FALSE;
                                }
                                // A negative effect value is compared by its magnitude
                                final boolean b2 = n < 0;
                                if (b2) {
                                    n = -n;
                                }
                                // Values from 1000 upwards never match values below 1000, and vice versa
                                switch (modeCondition2.getComparison()) {
                                    // An equal comparison is never satisfied for these two
                                    // options.
                                    case equal:
                                        return Boolean.FALSE;
                                    case less:
                                        switch (modeCondition2.getMode()) {
                                            // Less/all needs a negative effect value, and a
                                            // positive value gives false. Example: value -1500 and
                                            // threshold 1200 are both at or above 1000, and 1500
                                            // >= 1200, so the result is true.
                                            case all:
                                                if (!b2) {
                                                    return Boolean.FALSE;
                                                }
                                                if (threshold >= 1000) {
                                                    if (n < 1000) {
                                                        return Boolean.FALSE;
                                                    }
                                                } else if (n >= 1000) {
                                                    return Boolean.FALSE;
                                                }
                                                return n >= threshold;
                                            // Less/any accepts any negative value in the
                                            // threshold's band. A positive value must not exceed
                                            // the threshold; for example, 300 against 500 gives
                                            // true.
                                            case any:
                                                if (threshold >= 1000) {
                                                    if (n < 1000) {
                                                        return Boolean.FALSE;
                                                    }
                                                } else if (n >= 1000) {
                                                    return Boolean.FALSE;
                                                }
                                                if (b2) {
                                                    return Boolean.TRUE;
                                                }
                                                return n <= threshold;
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                    case greater:
                                        switch (modeCondition2.getMode()) {
                                            case all:
                                                // A threshold of exactly 1000 matches before the
                                                // sign or band is checked. Otherwise only a positive
                                                // value that is in the threshold's band and does not
                                                // exceed it passes.
                                                if (threshold == 1000) {
                                                    return Boolean.TRUE;
                                                }
                                                if (b2) {
                                                    return Boolean.FALSE;
                                                }
                                                if (threshold >= 1000) {
                                                    if (n < 1000) {
                                                        return Boolean.FALSE;
                                                    }
                                                } else if (n >= 1000) {
                                                    return Boolean.FALSE;
                                                }
                                                return n <= threshold;
                                            // Greater/any accepts any positive value in the band.
                                            // A negative value passes only when its magnitude
                                            // reaches the threshold; for example, -800 against 500
                                            // gives 500 <= 800, which is true.
                                            case any:
                                                if (threshold >= 1000) {
                                                    if (n < 1000) {
                                                        return Boolean.FALSE;
                                                    }
                                                } else if (n >= 1000) {
                                                    return Boolean.FALSE;
                                                }
                                                if (b2) {
                                                    return threshold <= n;
                                                }
                                                return Boolean.TRUE;
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                    default:
                                        throw new NoWhenBranchMatchedException();
                                }
                            }
                            // Reached when the condition carries no integer value.
                            return Boolean.TRUE;
                        }
                    }
                    // Reached when the effect is absent or its value isn't an integer.
                    return Boolean.TRUE;
                }
                case delayEffectTurn: {
                    SkillParameter skillParameter = data.findEffect(SkillOption.delayEffectTurn);
                    // A missing effect or a non-numeric value counts as zero turns. A numeric
                    // value is truncated toward zero, so 2.7 becomes 2.
                    int n = 0;
                    if (skillParameter != null) {
                        Double double1 = skillParameter.valueAsDouble();
                        if (double1 != null) {
                            n = (int) double1.doubleValue();
                        }
                    }
                    final Integer intValue = subject.getIntValue();
                    if (intValue != null) {
                        // The condition's value is passed to the comparison first and the effect's
                        // turn count second.
                        return subject.getComparison().matches(intValue, n);
                    }
                    return Boolean.TRUE;
                }
                default:
                    // Null marks an option this evaluator doesn't handle, which is different from
                    // a false match.
                    return null;
            }
        }

        public static boolean matchesSkillType(TypeProvider thisRef, SkillSubject subject) {
            Intrinsics.checkNotNullParameter(subject, "subject");
            // Compares the two enum constants by identity.
            return subject.getSkillType() == thisRef.getSkillType();
        }
    }
}
