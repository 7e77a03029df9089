/*
 * Chooses a matcher for a SkillSubject according to its skill type and returns the base levels of
 * the matching chains, or null when the matcher rejects the subject. Most types build a
 * BaseEvolutionMatcher subclass, or the base class itself for unlisted types, and call
 * findMatchIds with the same chains and tracker. dropConversion and breath are handed instead to
 * EvolutionMatcher and SkillMatcher, whose results are returned directly.
 */
package app.evolution.match;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.dialog.SkillSubject;
import app.skill.SkillChain;

public abstract class EvolutionMatcherFactory {
    @NotNull
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; it only leads to the private constructor.
         */
        public Companion(@Nullable kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @Nullable
        public final List<Integer> evolveBySubject(
                @NotNull SkillSubject subject,
                boolean ownOnly,
                @Nullable List<? extends SkillChain> chains,
                @NotNull EvolutionTracker evolutionMatchIdManager) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subject, "subject");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(evolutionMatchIdManager, "evolutionMatchIdManager");

            BaseEvolutionMatcher handler;
            // Each branch passes subject.getSkillType() as the matcher's skill type, so the
            // effects a matcher examines are those of the subject's own type.
            switch (subject.getSkillType()) {
                case enhance:
                case individualEnahnce: {
                    handler = new PowerCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case lockDrop:
                case fallLockDrop:
                case indelibleDrop:
                case dropAwakening: {
                    handler = new DropColorCountValidator(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case haste:
                case unHaste: {
                    handler = new MinTurnCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case leaderChange: {
                    handler = new PositionCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case reduceDamage: {
                    handler = new EnemyConditionCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case dropConversion: {
                    return new EvolutionMatcher(subject, ownOnly).findMatchingIds(chains, evolutionMatchIdManager);
                }
                case enemyElementChange: {
                    handler = new TurnCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case breath: {
                    // chains is passed to SkillMatcher as a raw List.
                    return new SkillMatcher(subject, ownOnly).collectMatchingIds((List) chains, evolutionMatchIdManager);
                }
                case extensionOperationTime: {
                    handler = new TimeRatioCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case dropHakai: {
                    handler = new ElementCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case changeDamageLimit: {
                    handler = new DamageLimitMatcher(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case gravity: {
                    handler = new TargetRangeCheck(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case createRoulette: {
                    handler = new ConditionSkillValidator(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                // ownElementChange shares DamageLimitMatcher, which treats such effects without a
                // position parameter as targeting own.
                case ownElementChange: {
                    handler = new DamageLimitMatcher(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                case cureHp: {
                    handler = new TurnSkillValidator(subject.getSkillType(), subject, ownOnly);
                    break;
                }
                // Unlisted types use the base matcher, whose matchValidSubject always returns
                // null, so only the generic condition checks apply.
                default: {
                    handler = new BaseEvolutionMatcher(subject.getSkillType(), subject, ownOnly);
                    break;
                }
            }

            // Null when the matcher's canEvolve rejects the subject.
            List<Integer> result = handler.findMatchIds(chains, evolutionMatchIdManager);

            return result;
        }
    }
}
