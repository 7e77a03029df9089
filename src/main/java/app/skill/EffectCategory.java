/*
 * Lists the twelve effect categories offered by a picker, each with a fixed code and a Japanese
 * label. The sort order equals the code, which follows declaration order whatever the order of
 * cases in getName. The companion resolves a category from its integer value through EnumLookup.
 */
package app.skill;

import app.picker.CategoryItem;

import com.teltatec.damage2.EnumLookup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EffectCategory implements CategoryItem {
    drop(0),
    enhance(1),
    guardHp(2),
    cureState(3),
    penetrateInvalidAbs(4),
    skillTurn(5),
    assistPuzzle(6),
    attackSkill(7),
    banmen(8),
    mezame(9),
    transFormLeaderChange(10),
    other(11);

    /**
     * Codes 0 to 11 match declaration order and serve as both the level and the sort order.
     */
    private final int code;
    public static final EffectCategory.Companion companion = new EffectCategory.Companion(null);

    EffectCategory(int code) {
        this.code = code;
    }

    @Override
    public int getLevel() {
        return this.code;
    }

    /**
     * Each constant has a fixed label, and a constant with no case throws NoWhenBranchMatchedException.
     */
    @Override
    public String getName() {
        String displayName;
        switch (this) {
            case drop: displayName = "ドロップ関連"; break;
            case skillTurn: displayName = "スキルターン"; break;
            case enhance: displayName = "火力補助(回復エンハンスもこちら)"; break;
            case attackSkill: displayName = "攻撃スキル"; break;
            case guardHp: displayName = "耐久・HP関連"; break;
            case cureState: displayName = "状態回復"; break;
            case mezame: displayName = "目覚め"; break;
            case penetrateInvalidAbs: displayName = "吸収・無効対策"; break;
            case transFormLeaderChange: displayName = "変身・リダチェン"; break;
            case banmen: displayName = "盤面干渉"; break;
            case assistPuzzle: displayName = "パズル補助"; break;
            case other: displayName = "その他"; break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return displayName;
    }

    @Override
    public int getSortOrder() {
        return this.getLevel();
    }

    public static final class Companion implements EnumLookup<EffectCategory> {
        private Companion() {
        }

        @Override  // com.teltatec.damage2.EnumLookup
        public EffectCategory findByValue(Integer value) {
            // Resolves a category from an integer value through EnumLookup's default lookup.
            return (EffectCategory) EnumLookup.DefaultImpls.findByIntValue(this, value);
        }

        @Override  // com.teltatec.damage2.EnumLookup
        public EffectCategory[] getColumnType() {
            // Gives EnumLookup every constant to search by value.
            return (EffectCategory[])values();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
