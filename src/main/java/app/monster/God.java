/*
 * Enumerates thirteen god kinds and gives each several fixed mappings: a numeric level, a display
 * order, two constants from R.drawable, an Attribute and an optional list of BattleSkill codes.
 * Each mapping is a separate switch, so a new constant needs a branch in every one of them or that
 * switch reaches its default and throws. The nested GodLookup resolves constants either through
 * the shared EnumLookup defaults or by exact match on the constant's name.
 */
package app.monster;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.R;

import app.common.IdProvider;

import java.util.List;

import app.skill.logic.ElementVisual;

import app.skill.Attribute;

public enum God implements ElementVisual, IdProvider {
    神,
    特別保護,
    強化合成,
    売却,
    進化,
    覚醒,
    バランス,
    体力,
    回復,
    ドラゴン,
    攻撃,
    悪魔,
    マシン;

    public static final GodLookup companion = new GodLookup(null);

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    /**
     * Levels do not follow declaration order: 神 is 0, then ドラゴン 1, 悪魔 2, マシン 3, バランス 4, and the
     * five constants declared right after 神 take 8 to 12; getDisplayOrder is always this value
     * plus one.
     */
    @Override // app.common.IdProvider
    public int getLevel() {
        switch (this) {
            case 神:
                return 0;
            case 特別保護:
                return 12;
            case 強化合成:
                return 10;
            case 売却:
                return 11;
            case 進化:
                return 8;
            case 覚醒:
                return 9;
            case バランス:
                return 4;
            case 体力:
                return 6;
            case 回復:
                return 7;
            case ドラゴン:
                return 1;
            case 攻撃:
                return 5;
            case 悪魔:
                return 2;
            case マシン:
                return 3;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * The n-number in each drawable name follows declaration position, not getLevel: ドラゴン is
     * declared tenth, so it gets god_n9_background although its level is 1.
     */
    @Override // app.skill.logic.ElementVisual
    public int getBackgroundResId() {
        switch (this) {
            case 神:
                return R.drawable.god_n0_background;
            case 特別保護:
                return R.drawable.god_n1_background;
            case 強化合成:
                return R.drawable.god_n2_background;
            case 売却:
                return R.drawable.god_n3_background;
            case 進化:
                return R.drawable.god_n4_background;
            case 覚醒:
                return R.drawable.god_n5_background;
            case バランス:
                return R.drawable.god_n6_background;
            case 体力:
                return R.drawable.god_n7_background;
            case 回復:
                return R.drawable.god_n8_background;
            case ドラゴン:
                return R.drawable.god_n9_background;
            case 攻撃:
                return R.drawable.god_n10_background;
            case 悪魔:
                return R.drawable.god_n11_background;
            case マシン:
                return R.drawable.god_n12_background;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Uses the same declaration-position numbering as getBackgroundResId, so a constant's icon and
     * background always share the n-number.
     */
    @Override // app.skill.logic.ElementVisual
    public int getIconResId() {
        switch (this) {
            case 神:
                return R.drawable.god_n0_icon;
            case 特別保護:
                return R.drawable.god_n1_icon;
            case 強化合成:
                return R.drawable.god_n2_icon;
            case 売却:
                return R.drawable.god_n3_icon;
            case 進化:
                return R.drawable.god_n4_icon;
            case 覚醒:
                return R.drawable.god_n5_icon;
            case バランス:
                return R.drawable.god_n6_icon;
            case 体力:
                return R.drawable.god_n7_icon;
            case 回復:
                return R.drawable.god_n8_icon;
            case ドラゴン:
                return R.drawable.god_n9_icon;
            case 攻撃:
                return R.drawable.god_n10_icon;
            case 悪魔:
                return R.drawable.god_n11_icon;
            case マシン:
                return R.drawable.god_n12_icon;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns BattleSkill codes rather than BattleSkill values, and null rather than an empty list
     * for the five constants 特別保護 through 覚醒, so callers must check for null. バランス lists eight
     * codes, 神 and 悪魔 list one each, and the other five list two.
     */
    public final List getKillTargets() {
        switch (this) {
            case 神:
                return CollectionsKt.listOf(Integer.valueOf(BattleSkill.DEVILKILL.getCode()));
            case 特別保護:
            case 強化合成:
            case 売却:
            case 進化:
            case 覚醒:
                return null;
            case バランス:
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(BattleSkill.GODKILL.getCode()), Integer.valueOf(BattleSkill.DRAGONKILL.getCode()), Integer.valueOf(BattleSkill.DEVILKILL.getCode()), Integer.valueOf(BattleSkill.MACHINEKILL.getCode()), Integer.valueOf(BattleSkill.BALANCEKILL.getCode()), Integer.valueOf(BattleSkill.ATTACKKILL.getCode()), Integer.valueOf(BattleSkill.HPKILL.getCode()), Integer.valueOf(BattleSkill.CUREKILL.getCode())});
            case 体力:
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(BattleSkill.CUREKILL.getCode()), Integer.valueOf(BattleSkill.MACHINEKILL.getCode())});
            case 回復:
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(BattleSkill.DRAGONKILL.getCode()), Integer.valueOf(BattleSkill.ATTACKKILL.getCode())});
            case ドラゴン:
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(BattleSkill.MACHINEKILL.getCode()), Integer.valueOf(BattleSkill.CUREKILL.getCode())});
            case 攻撃:
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(BattleSkill.DEVILKILL.getCode()), Integer.valueOf(BattleSkill.HPKILL.getCode())});
            case 悪魔:
                return CollectionsKt.listOf(Integer.valueOf(BattleSkill.GODKILL.getCode()));
            case マシン:
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(BattleSkill.GODKILL.getCode()), Integer.valueOf(BattleSkill.BALANCEKILL.getCode())});
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the constant's Java name, the same text that findByLabel and findByKeyName match
     * against.
     */
    public final String getKeyName() {
        return name();
    }

    /**
     * One-to-one mapping: each of the thirteen constants maps to a different Attribute.
     */
    public final Attribute toGodKind() {
        switch (this) {
            case 神:
                return Attribute.god;
            case 特別保護:
                return Attribute.hogo;
            case 強化合成:
                return Attribute.kyokaGosei;
            case 売却:
                return Attribute.baikyaku;
            case 進化:
                return Attribute.sinka;
            case 覚醒:
                return Attribute.solvavik;
            case バランス:
                return Attribute.balance;
            case 体力:
                return Attribute.hp;
            case 回復:
                return Attribute.cure;
            case ドラゴン:
                return Attribute.dragon;
            case 攻撃:
                return Attribute.attack;
            case 悪魔:
                return Attribute.devil;
            case マシン:
                return Attribute.machine;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * A 1-based ordering equal to getLevel() + 1 for every constant, e.g. マシン has level 3 and
     * display order 4; keep the two switches in step when changing either.
     */
    public final int getDisplayOrder() {
        switch (this) {
            case 神:
                return 1;
            case 特別保護:
                return 13;
            case 強化合成:
                return 11;
            case 売却:
                return 12;
            case 進化:
                return 9;
            case 覚醒:
                return 10;
            case バランス:
                return 5;
            case 体力:
                return 7;
            case 回復:
                return 8;
            case ドラゴン:
                return 2;
            case 攻撃:
                return 6;
            case 悪魔:
                return 3;
            case マシン:
                return 4;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Offers two kinds of lookup: fromCode and resolveEnum go through the EnumLookup defaults over
     * getColumnType, while findByLabel and findByKeyName compare names directly.
     */
    public static final class GodLookup implements EnumLookup {
        @Override // com.teltatec.damage2.EnumLookup
        public God[] getColumnType() {
            return God.values();
        }

        @Override // com.teltatec.damage2.EnumLookup
        public God fromCode(Integer num) {
            return (God) EnumLookup.DefaultImpls.fromCode(this, num);
        }

        private GodLookup() {
        }

        /**
         * Linear scan comparing each name() to str with Intrinsics.areEqual; a null or unknown
         * label matches nothing, so the scan runs to the end and returns null.
         */
        public final God findByLabel(String str) {
            God god;
            God[] values = God.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    god = values[index];
                    if (Intrinsics.areEqual(god.name(), str)) {
                        break;
                    }
                    index++;
                } else {
                    god = null;
                    break;
                }
            }
            return god;
        }

        /**
         * Untyped form of resolveEnum for callers that work with Enum.
         */
        public Enum resolveAsEnum(String value) {
            return resolveEnum(value);
        }

        public God resolveEnum(String value) {
            return (God) EnumLookup.DefaultImpls.fromName(this, value);
        }

        /**
         * Gives the same result as findByLabel for every input, but returns null at once for a
         * null key instead of scanning.
         */
        public final God findByKeyName(String str) {
            if (str == null) {
                return null;
            }
            for (God god : God.values()) {
                if (Intrinsics.areEqual(god.name(), str)) {
                    return god;
                }
            }
            return null;
        }

        public GodLookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
