/*
 * Enumerates the option keys a skill effect can carry, each with a stored integer code that
 * getLevel exposes and the Companion lookup resolves. Besides a label for each key, the enum
 * decides which keys apply to a given LsType and converts drop keys to drop-palette elements. The
 * lookup also hands out fixed groups of drop keys. Codes 0 to 32 follow declaration order, while
 * the flag, dummy, manual and search keys use separate values (999, 1000, 2000 and 5000 upward).
 */
package app.effect;

import app.common.IdProvider;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import com.teltatec.damage2.ls.LsType;

public enum SkillOption implements IdProvider {
    /**
     * From here through solvavikIdListText each code equals the constant's ordinal, which
     * toDropPalletElement relies on because it switches by position.
     */
    Condition(0),

    Continue(1),

    /**
     * Fire through SuperPoison (codes 2 to 9), plus Ojama and bomb, are the drop keys used by
     * toDropPalletElement, acceptsLsType and the element groups in the lookup.
     */
    Fire(2),
    Water(3),
    Wood(4),
    Light(5),
    Dark(6),
    Cure(7),
    Poison(8),
    SuperPoison(9),
    AttackPower(10),
    HpPower(11),
    CurePower(12),

    /**
     * int型の任意の条件
     */
    IntCondition(13),

    Floor(14),

    Limit(15),

    Over(16),

    Just(17),
    Title(18),

    /**
     * 軽減
     */
    Guard(19),

    Time(20),

    Combo(21),
    Ojama(22),

    /**
     * 固定追い打ちダメージ
     */
    SecondFixedAttack(23),

    /**
     * 覚醒無効回復のターン数
     */
    SolvavikInvalidTurnCure(24),

    /**
     * 程度
     */
    degree(25),

    bomb(26),

    multiplePowerCondition(27),

    percentValue(28),

    element(29),

    /**
     * 各種ボーナス倍率
     */
    bonusPower(30),

    /**
     * 軽減発動確率
     */
    guardActiveProbability(31),

    solvavikIdListText(32),

    /**
     * From here on, codes no longer match ordinals: manualDescription has ordinal 33 but code
     * 2000, and Dummy comes next with the lower code 1000.
     */
    manualDescription(2000),

    Dummy(1000),

    /**
     * 強制ONフラグ
     */
    ForcePowerOn(999),

    /**
     * 検索用のオプション。ドロップ色検索パレット。
     */
    dropElementForSearch(5000),

    /**
     * 検索用のオプション。攻撃倍率のfloatTextをIntCodeに変換したもの
     */
    attackPowerFloatIntForSearch(5001),

    /**
     * 検索用のオプション。回復倍率のfloatTextをIntCodeに変換したもの
     */
    curePowerFloatIntForSearch(5002),

    /**
     * 検索用のオプション。体力倍率のfloatTextをIntCodeに変換したもの
     */
    hpPowerFloatIntForSearch(5003),

    /**
     * 検索用のオプション。LSの種類
     */
    lsTypeForSearch(5004),;


    /**
     * Unique across all constants, so a lookup by code can match only one option.
     */
    private final int code;

    public static final SkillOptionLookup Companion = new SkillOptionLookup();

    /**
     * Every constant has its own case, so the default branch is reached only if a constant is
     * added without a label.
     */
    public String displayName() {
        switch (this) {
            case Condition:
                return "対象条件";
            case Continue:
                return "";
            case Fire:
                return "火ドロップ";
            case Water:
                return "水ドロップ";
            case Wood:
                return "木ドロップ";
            case Light:
                return "光ドロップ";
            case Dark:
                return "闇ドロップ";
            case Cure:
                return "回復ドロップ";
            case Poison:
                return "毒ドロップ";
            case SuperPoison:
                return "猛毒ドロップ";
            case AttackPower:
                return "攻撃倍率";
            case HpPower:
                return "HP倍率";
            case CurePower:
                return "回復倍率";
            case IntCondition:
                return "int条件";
            case Floor:
                return "段階式フラグ";
            case Limit:
                return "上限";
            case Over:
                return "以上フラグ";
            case Just:
                return "Justフラグ";
            case Title:
                return "タイトル";
            case Guard:
                return "軽減率";
            case Time:
                return "Time";
            case Combo:
                return "コンボ加算";
            case Ojama:
                return "お邪魔ドロップ";
            case SecondFixedAttack:
                return "固定追い打ちダメージ";
            case SolvavikInvalidTurnCure:
                return "覚醒無効回復ターン数";
            case degree:
                return "程度";
            case bomb:
                return "爆弾ドロップ";
            case multiplePowerCondition:
                return "○1つにつき\u301cの倍率換算条件";
            case percentValue:
                return "%値";
            case element:
                return "属性";
            case bonusPower:
                return "各種ボーナス倍率";
            case guardActiveProbability:
                return "軽減発動確率";
            case solvavikIdListText:
                return "覚醒リスト";
            case manualDescription:
                return "手動Desc";
            case Dummy:
                return "ダミー";
            case ForcePowerOn:
                return "強制ONフラグ";
            case dropElementForSearch:
                return "ドロップ色";
            case attackPowerFloatIntForSearch:
                return "攻撃倍率FI";
            case curePowerFloatIntForSearch:
                return "回復倍率FI";
            case hpPowerFloatIntForSearch:
                return "HP倍率FI";
            case lsTypeForSearch:
                return "LSの種類";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    SkillOption(int code) {
        this.code = code;
    }

    @Override
    public int getLevel() {
        return code;
    }

    /**
     * Returns true for the fourteen keys from SecondFixedAttack through hpPowerFloatIntForSearch
     * in the first group, whatever the type. The ten drop keys return true only for ColorLimit,
     * and IntCondition for every type except evolutionTypeTeam; every other key returns false. For
     * example, Fire with ColorLimit gives true, and Fire with any other type gives false.
     */
    public final boolean acceptsLsType(LsType ls) {
        // A null type throws here, before any case is checked.
        Intrinsics.checkNotNullParameter(ls, "type");
        switch (this) {
            case SecondFixedAttack:
            case SolvavikInvalidTurnCure:
            case degree:
            case Guard:
            case Time:
            case Combo:
            case percentValue:
            case bonusPower:
            case guardActiveProbability:
            case solvavikIdListText:
            case dropElementForSearch:
            case attackPowerFloatIntForSearch:
            case curePowerFloatIntForSearch:
            case hpPowerFloatIntForSearch:
                return true;
            case Fire:
            case Water:
            case Wood:
            case Light:
            case Dark:
            case Cure:
            case Poison:
            case SuperPoison:
            case bomb:
            case Ojama:
                return ls == LsType.ColorLimit;
            case HpPower:
            case CurePower:
            case AttackPower:
            case multiplePowerCondition:
            case element:
            case manualDescription:
            case Dummy:
            case lsTypeForSearch:
            case ForcePowerOn:
            case Floor:
            case Title:
            case Limit:
            case Over:
            case Just:
                return false;
            case IntCondition:
                return ls != LsType.evolutionTypeTeam;
            case Condition:
            case Continue:
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public PalletElement toDropPalletElement() {
        // Switches on declaration position, not on code, so inserting or reordering constants
        // ahead of these shifts the mapping. Positions currently equal codes; for example, bomb
        // sits at 26 and Ojama at 22.
        switch (this.ordinal()) {
            case 2:
                return PalletElement.fire;
            case 3:
                return PalletElement.water;
            case 4:
                return PalletElement.wood;
            case 5:
                return PalletElement.light;
            case 6:
                return PalletElement.dark;
            case 7:
                return PalletElement.cure;
            case 8:
                return PalletElement.poison;
            case 9:
                return PalletElement.spoison;
            case 26:
                return PalletElement.bomb;
            case 22:
                return PalletElement.ojama;
            // Every non-drop key, including the flag and search keys, maps to null.
            default:
                return null;
        }
    }

    /**
     * Single instance exposed as Companion; it resolves options by code or name through the shared
     * helper, which works over every constant returned by getColumnType.
     */
    public static final class SkillOptionLookup implements EnumLookup<SkillOption> {
        private SkillOptionLookup() {
        }

        @Override
        public SkillOption[] getColumnType() {
            return SkillOption.values();
        }

        @Override
        public SkillOption findByValue(Integer code) {
            return (SkillOption) EnumLookup.EnumLookupHelper.findByIntValue(this, code);
        }

        public SkillOption findByName(String name) {
            return (SkillOption) EnumLookup.EnumLookupHelper.parseEnum(this, name);
        }

        /**
         * Builds a new array on each call, so callers may change it freely. It holds all ten drop
         * keys with Ojama before bomb, the same set that acceptsLsType limits to ColorLimit.
         */
        public final SkillOption[] getElementOptions() {
            return new SkillOption[]{
                    SkillOption.Fire,
                    SkillOption.Water,
                    SkillOption.Wood,
                    SkillOption.Light,
                    SkillOption.Dark,
                    SkillOption.Cure,
                    SkillOption.Poison,
                    SkillOption.SuperPoison,
                    SkillOption.Ojama,
                    SkillOption.bomb,
            };
        }

        /**
         * Same order as getElementOptions, with bomb left out, giving nine keys.
         */
        public final SkillOption[] getElementsWithoutBomb() {
            return new SkillOption[]{
                    SkillOption.Fire,
                    SkillOption.Water,
                    SkillOption.Wood,
                    SkillOption.Light,
                    SkillOption.Dark,
                    SkillOption.Cure,
                    SkillOption.Poison,
                    SkillOption.SuperPoison,
                    SkillOption.Ojama,
            };
        }

        /**
         * Only the first five drop keys, Fire through Dark, in declaration order.
         */
        public final SkillOption[] getBasicElements() {
            return new SkillOption[]{
                    SkillOption.Fire,
                    SkillOption.Water,
                    SkillOption.Wood,
                    SkillOption.Light,
                    SkillOption.Dark,
            };
        }

        /**
         * Takes a marker argument it never reads and delegates to the private constructor.
         */
        public /* synthetic */ SkillOptionLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
