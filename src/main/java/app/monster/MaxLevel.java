/*
 * Describes three level caps, each with an index, a bonus code, an optional numeric limit and
 * display resources, and links each to the LimitLevel constant of the same name. getLevelIndex is
 * the key that the lookup and next use to step through the caps in a fixed cycle, and LimitLevel
 * reads limitOver1's optional limit to set its tier boundary.
 */
package app.monster;

import com.teltatec.damage2.R;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MaxLevel {
    normalMax,
    limitOver1,
    limitOver2;

    public static final MaxLookup companion = new MaxLookup(null);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final class MaxLookup {
        private MaxLookup() {
        }

        /**
         * Linear scan over values(); the indexes 0 to 2 are distinct, so at most one constant
         * matches, and any other index, such as 3, gives null.
         */
        public final MaxLevel findByLevelIndex(int levelIndex) {
            for (MaxLevel maxLevel : MaxLevel.values()) {
                if (maxLevel.getLevelIndex() == levelIndex) {
                    return maxLevel;
                }
            }
            return null;
        }

        /**
         * The bonuses 0, -1 and 120 are distinct, so -1 finds limitOver1 while a value such as 110
         * finds nothing and gives null.
         */
        public final MaxLevel findByLimitBonus(int limitBonus) {
            for (MaxLevel maxLevel : MaxLevel.values()) {
                if (maxLevel.getLimitBonus() == limitBonus) {
                    return maxLevel;
                }
            }
            return null;
        }

        public MaxLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * limitOver1 and limitOver2 share one drawable; only normalMax has its own.
     */
    public final int getIconRes() {
        switch (this) {
            case normalMax:
                return R.drawable.max_level_normal_max;
            case limitOver1:
            case limitOver2:
                return R.drawable.max_level_limit_over2;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final int getLevelIndex() {
        switch (this) {
            case normalMax:
                return 0;
            case limitOver1:
                return 1;
            case limitOver2:
                return 2;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final int getLimitBonus() {
        switch (this) {
            case normalMax:
                return 0;
            case limitOver1:
                return -1;
            case limitOver2:
                return 120;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * LimitLevel.forValue and getLimitValue call checkNotNull on limitOver1's value here, so it
     * must stay non-null; normalMax has no limit and returns null.
     */
    public final Integer getOptionalLimit() {
        switch (this) {
            case normalMax:
                return null;
            case limitOver1:
                return Integer.valueOf(110);
            case limitOver2:
                return Integer.valueOf(120);
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final int getTextRes() {
        switch (this) {
            case normalMax:
                return R.color.levelNormal;
            case limitOver1:
                return R.color.selectedAccent;
            case limitOver2:
                return R.color.levelLimitOver;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public final boolean isOverLimit() {
        switch (this) {
            case normalMax:
                return false;
            case limitOver1:
            case limitOver2:
                return true;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Cycles normalMax, limitOver1, limitOver2, then back to normalMax: for limitOver2 the index 3
     * has no match, so the null result falls back to normalMax.
     */
    public final MaxLevel next() {
        MaxLevel maxLevel = companion.findByLevelIndex(getLevelIndex() + 1);
        return maxLevel == null ? normalMax : maxLevel;
    }

    /**
     * Maps each cap to the LimitLevel constant of the same name, with normalMax becoming normal.
     */
    public final LimitLevel toLimitLevel() {
        switch (this) {
            case normalMax:
                return LimitLevel.normal;
            case limitOver1:
                return LimitLevel.limitOver1;
            case limitOver2:
                return LimitLevel.limitOver2;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
