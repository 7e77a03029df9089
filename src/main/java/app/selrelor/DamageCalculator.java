/*
 * Computes a monster's HP, attack or cure value at its current level by interpolating within one
 * of three level stages: normal, first limit-over and second limit-over. Callers go through
 * Companion.calculateForMob or calculateForSkill. Both copy the stat-specific fields of a
 * PartyMonster or MonsterData into an immutable DamageInfo and pass it to calculate.
 * DamageInfo.getLimitState picks the stage from the level. calculate then picks that stage's level
 * span, start value, end value and exponent, and returns the stored cap once the level reaches the
 * stage's top. Stage boundaries beyond the normal one come from MaxLevel's optional limits.
 */
package app.selrelor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.common.CommonUtils;
import app.monster.LimitLevel;
import app.monster.MaxLevel;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.charSelectFunction.SortParam;

/**
 * レベルに応じたステータス値の計算ロジックをまとめたクラス。
 */
public abstract class DamageCalculator {

    /**
     * Single shared instance through which every calculation is called; the outer class declares
     * no other fields.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * 計算の対象となるステータス種別。
     */
    public enum TargetStatus {
        hp,
        attack,
        cure;

        /**
         * List of the three constants in declaration order, built once from values().
         */
        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return entries;
        }

        /**
         * 各ステータスに対応するインデックス。
         */
        public final int getIndex() {
            // Indices follow declaration order, so they match ordinal(): hp 0, attack 1, cure 2.
            switch (this) {
                case hp:
                    return 0;
                case attack:
                    return 1;
                case cure:
                    return 2;
            }
            // Reached only if a constant were added without a case; all three current constants
            // return above.
            throw new NoWhenBranchMatchedException();
        }

        /**
         * UI 表示用ラベル。
         */
        public final String getLabel() {
            switch (this) {
                case hp:
                    return "HP";
                case attack:
                    return "攻撃力";
                case cure:
                    return "回復力";
            }
            throw new NoWhenBranchMatchedException();
        }

        /**
         * キャラ選択機能側のステータス種別へ変換する。
         */
        public final SortParam toCharSelectType() {
            // Maps one-to-one onto the SortParam constant of the same name.
            switch (this) {
                case hp:
                    return SortParam.hp;
                case attack:
                    return SortParam.attack;
                case cure:
                    return SortParam.cure;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * ダメージ計算に必要なパラメータをまとめて保持する。
     * 初期値・指数・リミットブレイク倍率などを1か所で管理する。
     */
    public static final class DamageInfo {
        /**
         * normalStart and normalMax bound the normal stage. limit1Max and limit2Max are the values
         * returned at the top of the two limit-over stages. limit1Rate and limit2Rate scale
         * normalMax to give the interpolation end points inside those stages.
         */
        private final int normalStart;
        private final int normalMax;
        private final int limit1Max;
        private final int limit2Max;
        private final double limit1Rate;
        private final double limit2Rate;
        /**
         * growthA is the exponent for the normal stage and growthB for the first limit-over stage;
         * the second stage always interpolates linearly.
         */
        private final double growthA;
        private final double growthB;
        /**
         * level is the current level, and limit2Level is the top level of the normal stage.
         */
        private final int level;
        private final int limit2Level;
        private final boolean hasLimit;

        public DamageInfo(
                int normalStart,
                int normalMax,
                int limit1Max,
                int limit2Max,
                double limit1Rate,
                double limit2Rate,
                double growthA,
                double growthB,
                int level,
                int limit2Level,
                boolean hasLimit
        ) {
            this.normalStart = normalStart;
            this.normalMax = normalMax;
            this.limit1Max = limit1Max;
            this.limit2Max = limit2Max;
            this.limit1Rate = limit1Rate;
            this.limit2Rate = limit2Rate;
            this.growthA = growthA;
            this.growthB = growthB;
            this.level = level;
            this.limit2Level = limit2Level;
            this.hasLimit = hasLimit;
        }

        public final int getNormalStart() {
            return this.normalStart;
        }

        public final double getGrowthA() {
            return this.growthA;
        }

        public final double getGrowthB() {
            return this.growthB;
        }

        public final int getNormalMax() {
            return this.normalMax;
        }

        public final int getLimit2Level() {
            return this.limit2Level;
        }

        public final int getLevel() {
            return this.level;
        }

        /**
         * A level equal to limit2Level still counts as normal; only higher levels are split by
         * MaxLevel.limitOver1's optional limit. Example: with limit2Level 50 and that limit at,
         * say, 60, level 50 is normal, 55 and 60 are limitOver1, and 61 is limitOver2.
         */
        public final LimitLevel getLimitState() {
            int level = this.level;
            if (level > this.limit2Level) {
                // The Integer is unboxed for the comparison on the next line.
                Integer optionalLimit = MaxLevel.limitOver1.getOptionalLimit();
                return level > optionalLimit ? LimitLevel.limitOver2 : LimitLevel.limitOver1;
            }
            return LimitLevel.normal;
        }

        public final double getLimit1Rate() {
            return this.limit1Rate;
        }

        public final int getLimit1Max() {
            return this.limit1Max;
        }

        public final double getLimit2Rate() {
            return this.limit2Rate;
        }

        public final int getLimit2Max() {
            return this.limit2Max;
        }
    }

    /**
     * ダメージ計算を進めるユーティリティ。
     * 状態に応じてmin/maxと指数を切り替え、最終的な整数ダメージを返す。
     */
    public static final class Companion {

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 現在レベルと上限を踏まえてダメージ値を算出する。
         */
        public final int calculate(DamageInfo info) {
            double maxDamage;
            int limitLevel;

            double exponent;
            
            double startDamage;
            int minLimitLevel;

            // All four switches branch on the same stage, and repeated getLimitState calls agree
            // because DamageInfo is immutable. This first switch also sets the stage's top level.
            // It returns the stored cap once the level reaches that top, so the interpolation
            // below never runs at or past it.
            LimitLevel limitState = info.getLimitState();
            switch (limitState) {
                case normal:
                    limitLevel = info.getLimit2Level();
                    // getLimitState only reports normal when level <= limit2Level, so this early
                    // return fires only when the level equals limit2Level.
                    if (info.getLevel() >= limitLevel) {
                        return info.getNormalMax();
                    }
                    maxDamage = info.getNormalMax();
                    break;
                case limitOver1:
                    limitLevel = MaxLevel.limitOver1.getOptionalLimit().intValue();
                    if (info.getLevel() >= limitLevel) {
                        return info.getLimit1Max();
                    }
                    // The interpolation end point is normalMax scaled by the rate, while the early
                    // return above uses the separately stored limit1Max; the two values need not
                    // match.
                    maxDamage = info.getNormalMax() * info.getLimit1Rate();
                    break;
                case limitOver2:
                    limitLevel = MaxLevel.limitOver2.getOptionalLimit().intValue();
                    if (info.getLevel() >= limitLevel) {
                        return info.getLimit2Max();
                    }
                    maxDamage = info.getNormalMax() * info.getLimit2Rate();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The exponent shapes the curve from start to end as ratio goes from 0 to 1. Above 1
            // the value rises slowly at first, below 1 it rises quickly at first, and limitOver2
            // is fixed at 1, a straight line.
            switch (info.getLimitState()) {
                case normal:
                    exponent = info.getGrowthA();
                    break;
                case limitOver1:
                    exponent = info.getGrowthB();
                    break;
                case limitOver2:
                    exponent = 1.0;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Each limit-over stage starts where the previous stage's interpolation ended:
            // normalMax for limitOver1 and normalMax * limit1Rate for limitOver2.
            switch (info.getLimitState()) {
                case normal:
                    startDamage = info.getNormalStart();
                    break;
                case limitOver1:
                    startDamage = info.getNormalMax();
                    break;
                case limitOver2:
                    startDamage = info.getNormalMax() * info.getLimit1Rate();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Lower level bound of the stage: level 1 for normal, limit2Level for limitOver1 and
            // limitOver1's optional limit for limitOver2. With it, ratio is 0 at this level and
            // approaches 1 toward limitLevel.
            switch (info.getLimitState()) {
                case normal:
                    minLimitLevel = 1;
                    break;
                case limitOver1:
                    minLimitLevel = info.getLimit2Level();
                    break;
                case limitOver2:
                    minLimitLevel = MaxLevel.limitOver1.getOptionalLimit().intValue();
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            
            double range = maxDamage - startDamage;
            // The cast makes the division floating-point; integer division would turn every ratio
            // below 1 into 0.
            double ratio = (double) (info.getLevel() - minLimitLevel) / (limitLevel - minLimitLevel);
            
            double power = Math.pow(ratio, exponent);
            // Worked example for the normal stage: normalStart 100, normalMax 1000, limit2Level
            // 51, level 26 and growthA 2 give ratio 25/50 = 0.5 and power 0.25. The damage is then
            // 100 + 900 * 0.25 = 325.
            double damage = startDamage + (range * power);
            
            // The double goes through CommonUtils.roundHalfUpLong and is then cast to int for the
            // return type.
            return (int)CommonUtils.roundHalfUpLong(damage);
        }

        /**
         * モンスター本体(インスタンス)からDamageInfoを組み立てるヘルパー。
         */
        public final int calculateForMob(PartyMonster mob, TargetStatus targetStatus) {
            DamageInfo damageInfo;
            // limit1Rate is shared by all three stats, while the other values, including the
            // second-stage rate, are chosen per stat. getMaxLv, the table's maxlv, supplies the
            // normal-stage cap (limit2Level).
            switch (targetStatus) {
                case hp:
                    // Argument order follows the DamageInfo constructor. defHp is the normal-stage
                    // start and baseHp its end. status2Hp and getStatus3Hp are the stored caps,
                    // and growHp and growth2Hp are the exponents.
                    damageInfo = new DamageInfo(
                            mob.defHp,
                            mob.baseHp,
                            mob.status2Hp,
                            mob.getStatus3Hp(),
                            mob.getStatus2UpPower(),
                            mob.getStatus3HpUpPower(),
                            mob.growHp,
                            mob.growth2Hp,
                            mob.currentLevel,
                            mob.getMaxLv(),
                            mob.isOverLimit()
                    );
                    break;
                case attack:
                    // Same mapping as the hp case, using the attack fields.
                    damageInfo = new DamageInfo(
                            mob.defAttack,
                            mob.baseAttack,
                            mob.status2Attack,
                            mob.getStatus3Attack(),
                            mob.getStatus2UpPower(),
                            mob.getStatus3AttackUpPower(),
                            mob.growAttack,
                            mob.growth2Attack,
                            mob.currentLevel,
                            mob.getMaxLv(),
                            mob.isOverLimit()
                    );
                    break;
                case cure:
                    // Same mapping as the hp case, using the cure fields.
                    damageInfo = new DamageInfo(
                            mob.defCure,
                            mob.baseCure,
                            mob.status2Cure,
                            mob.getStatus3Cure(),
                            mob.getStatus2UpPower(),
                            mob.getStatus3CureUpPower(),
                            mob.growCure,
                            mob.growth2Cure,
                            mob.currentLevel,
                            mob.getMaxLv(),
                            mob.isOverLimit()
                    );
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return calculate(damageInfo);
        }

        /**
         * MonsterData から DamageInfo を組み立てるヘルパー。
         */
        public final int calculateForSkill(MonsterData skill, TargetStatus targetStatus) {
            DamageInfo damageInfo;
            // Mirrors calculateForMob field for field. Here MonsterData supplies the values
            // through getters: getHp, getAttack and getCure give the normal-stage end, and
            // getLevel gives the current level.
            switch (targetStatus) {
                case hp:
                    damageInfo = new DamageInfo(
                            skill.getDefHp(),
                            skill.getHp(),
                            skill.getStatus2Hp(),
                            skill.getStatus3Hp(),
                            skill.getStatus2UpPower(),
                            skill.getStatus3HpUpPower(),
                            skill.getGrowHp(),
                            skill.getGrow2Hp(),
                            skill.getLevel(),
                            skill.getMaxLv(),
                            skill.exceedsMaxLv()
                    );
                    break;
                case attack:
                    damageInfo = new DamageInfo(
                            skill.getDefAttack(),
                            skill.getAttack(),
                            skill.getStatus2Attack(),
                            skill.getStatus3Attack(),
                            skill.getStatus2UpPower(),
                            skill.getStatus3AttackUpPower(),
                            skill.getGrowAttack(),
                            skill.getGrow2Attack(),
                            skill.getLevel(),
                            skill.getMaxLv(),
                            skill.exceedsMaxLv()
                    );
                    break;
                case cure:
                    damageInfo = new DamageInfo(
                            skill.getDefCure(),
                            skill.getCure(),
                            skill.getStatus2Cure(),
                            skill.getStatus3Cure(),
                            skill.getStatus2UpPower(),
                            skill.getStatus3CureUpPower(),
                            skill.getGrowCure(),
                            skill.getGrow2Cure(),
                            skill.getLevel(),
                            skill.getMaxLv(),
                            skill.exceedsMaxLv()
                    );
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return calculate(damageInfo);
        }
    }
}
