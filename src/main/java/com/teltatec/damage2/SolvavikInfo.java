/*
 * Describes each awakening kind as an enum constant and answers per-entry questions through switch
 * tables on the constant. These cover display text and drawables, the SolvavikCountCache.StatKey
 * holding its power, the StatusCalculator.BonusType formula, drop colours and counts, killer
 * targets, added types and sub-elements, and sort keys. Derived entries are linked both ways:
 * getPrerequisites names what an entry is built from, and getPlusRequirements names what it builds
 * into. getDisplayName and getCalcType follow the first prerequisite to reuse the base entry's
 * answer. Values that vary with settings, such as soul counts, kasoku and selrelor thresholds and
 * the super-link drop count, come from a SolvavikCountCache passed in. The Companion looks
 * constants up by solvavikId and gathers lists across all constants.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.graphics.Bitmap;

import com.teltatec.damage2.charSelectFunction.SortParam;
import com.teltatec.damage2.charSelectFunction.SortSettings;
import com.teltatec.damage2.charSelectFunction.StatusCalculator;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import app.common.Element;
import app.common.ExtensionsKt;
import app.common.SerializableItem;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;
import app.monster.God;
import ui.select.SelectItem;
import app.skill.logic.ElementVisual;

/**
 * Awakening entries. Each constant carries a solvavikId, numbered 1 to 148 in declaration order.
 * findById and findByIdOrNull look entries up by that id, so ids must stay unique, and changing
 * one changes which entry an id resolves to. getIconRes, getDisplayName, getPowerParam,
 * getCalcType and getSortOrder throw for any constant they do not list, so a new constant needs a
 * case in each of them.
 */
public enum SolvavikInfo implements ElementVisual, SelectItem {

    /**
     * getSortOrder gives a separate ordering key for each constant, and that key does not follow
     * these ids or this declaration order.
     */
    HP強化(1),
    攻撃強化(2),
    回復強化(3),
    火軽減(4),
    水軽減(5),
    木軽減(6),
    光軽減(7),
    闇軽減(8),
    自回(9),
    バインド耐性(10),
    暗闇耐性(11),
    お邪魔耐性(12),
    毒耐性(13),
    火強(14),
    水強(15),
    木強(16),
    光強(17),
    闇強(18),
    /**
     * 指 has derived entries on two sides: 操作時間延長プラス lists it as a prerequisite with count 2, and
     * fingerSoul pairs with it in getSoulComponents and getSoulComponent.
     */
    指(19),
    バインド回復(20),
    /**
     * スキブ is the only entry getMinusSkillPair answers for. It maps to skillBoostMinus, whose
     * prerequisite count is -1. It is also the base of both スキルブーストプラス and skillBoostSoul.
     */
    スキブ(21),
    火列(22),
    水列(23),
    木列(24),
    光列(25),
    闇列(26),
    way(27),
    /**
     * 封印 pairs with fuuinResitSoul in both soul methods, as 指 pairs with fingerSoul.
     */
    封印(28),
    回強(29),
    マルチブースト(30),
    ドラゴンキラー(31),
    神キラー(32),
    悪魔キラー(33),
    マシンキラー(34),
    攻撃キラー(35),
    体力キラー(36),
    回復キラー(37),
    バランスキラー(38),
    覚醒キラー(39),
    売却キラー(40),
    強化合成キラー(41),
    素材キラー(42),
    コンボ強化(43),
    ガードブレイク(44),
    回復追撃(45),
    チームHP強化(46),
    チーム回復強化(47),
    正方形強化(48),
    装備(49),
    超回復追撃(50),
    スキルチャージ(51),
    バインド耐性プラス(52),
    操作時間延長プラス(53),
    雲耐性(54),
    操作不可耐性(55),
    スキルブーストプラス(56),
    HP80Per以上強化(57),
    HP50Per以下強化(58),
    L字消し軽減(59),
    L字消し攻撃(60),
    コンボ10強化(61),
    コンボドロップ(62),
    スキルボイス(63),
    ダンジョンボーナス(64),
    HP弱化(65),
    攻撃弱化(66),
    回復弱化(67),
    暗闇耐性プラス(68),
    お邪魔耐性プラス(69),
    毒耐性プラス(70),
    お邪魔ドロップの加護(71),
    毒ドロップの加護(72),
    火コンボ強化(73),
    水コンボ強化(74),
    木コンボ強化(75),
    光コンボ強化(76),
    闇コンボ強化(77),
    十字消し攻撃(78),
    color3PowerUp(79),
    color4PowerUp(80),
    color5PowerUp(81),
    superLinkdroppowerup(82),
    appendTypeGod(83),
    appendTypeDragon(84),
    appendTypeDevil(85),
    appendTypeMachine(86),
    appendTypeBalance(87),
    appendTypeAttack(88),
    appendTypeHp(89),
    appendTypeCure(90),
    appendSubElementFire(91),
    appendSubElementWater(92),
    appendSubElementWood(93),
    appendSubElementLight(94),
    appendSubElementDark(95),
    wayPlus(96),
    autocurePlus(97),
    kyokaDropFirePlus(98),
    kyokaDropWaterPlus(99),
    kyokaDropWoodPlus(100),
    kyokaDropLightPlus(101),
    kyokaDropDarkPlus(102),
    kyokaDropCurePlus(103),
    skillChargePlus(104),
    skillBoostMinus(105),
    /**
     * getMaxCount caps levitate at 1 unless the isKlevitatePowerDuplicate flag is on, and
     * isCountable reports false for it.
     */
    levitate(106),
    comboKyokaPlus(107),
    lAttackPlus(108),
    mukouKantuuPlus(109),
    crossAttackPlus(110),
    superComboPlus(111),
    color3PowerUpPlus(112),
    color4PowerUpPlus(113),
    color5PowerUpPlus(114),
    cureBindPlus(115),
    columnFirePlus(116),
    columnWaterPlus(117),
    columnWoodPlus(118),
    columnLightPlus(119),
    columnDarkPlus(120),
    comboFirePlus(121),
    comboWaterPlus(122),
    comboWoodPlus(123),
    comboLightPlus(124),
    comboDarkPlus(125),
    tAttack(126),
    /**
     * allStatusUp is the shared part of allStatusUpPlus and the three souls. getSoulComponent on
     * allStatusUp lists those four entries when they carry a non-zero extra count of it.
     */
    allStatusUp(127),
    younoKago(128),
    innoKago(129),
    /**
     * selrelor and kasoku are the only entries with threshold and power key lists, so they are the
     * only ones for which getPowerForLevel and getThresholdValues can return non-null.
     */
    selrelor(130),
    breakParts(131),
    afterNoonTea(132),
    fireAndWaterAttack(133),
    waterAndWoodAttack(134),
    woodAndFireAttack(135),
    skillDelayResistance(136),
    /**
     * kyokaDropFiveElement is built from one each of the five element drop entries. It is the only
     * entry for which isStandardSkill is false. Each of those five lists it back in
     * getPlusRequirements with count 1.
     */
    kyokaDropFiveElement(137),
    assistResonance(138),
    ziriki(139),
    preventChangeOperationTime(140),
    tatuzinMulticolorPowerUp(141),
    allStatusUpPlus(142),
    /**
     * kasoku's power key depends on the synchro limit in SortSettings, and getMaxCount always caps
     * it at 1.
     */
    kasoku(143),
    combo15overKyoka(144),
    skillBoostSoul(145),
    fuuinResitSoul(146),
    fingerSoul(147),
    /**
     * isInvalidAssistResist is true for this constant only, and getPowerParam and getCalcType both
     * give it null.
     */
    resistInvalidAssist(148);

    /**
     * EnumEntries list built over the same constants that values() returns.
     */
    private static final EnumEntries<SolvavikInfo> entries = EnumEntriesKt.enumEntries(values());
    /**
     * The one Companion instance. The private Companion constructor means these two static fields
     * refer to the same object.
     */
    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;
    /**
     * Numeric id fixed in each constant's declaration. It is read back through getLevel,
     * getIdValue and getId, and matched by findById and findByIdOrNull.
     */
    private final int solvavikId;

    /**
     * Default-argument entry point for getPowerParam. When bit 2 of the mask i is set, the caller
     * left sortSettings out, so it becomes null before the call. A non-null obj is rejected with
     * UnsupportedOperationException. No other mask bit is tested, so sortParam is always passed
     * through as given.
     */
    public static SolvavikCountCache.StatKey getPowerParam$default(SolvavikInfo solvavikInfo, SortParam sortParam, SortSettings sortSettings, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPowerParam");
        }
        if ((i & 2) != 0) {
            sortSettings = null;
        }
        return solvavikInfo.getPowerParam(sortParam, sortSettings);
    }

    /**
     * Lists the parts a soul-type entry is made of, each paired with a Boolean flag. The count for
     * each part is read through getCountDelta(part, this). Returns null without a cache and for
     * every entry other than allStatusUpPlus and the three souls. getSoulComponent answers the
     * reverse question from the base side.
     */
    public final List<Pair<SerializableItem, Boolean>> getSoulComponents(SolvavikCountCache solvavikCountCache) {
        if (solvavikCountCache == null) {
            return null;
        }
        switch (this) {
            // allStatusUpPlus has one part, allStatusUp flagged false. The pair is returned even
            // when its delta is 0, because this branch does not filter.
            case allStatusUpPlus: {
                int countDelta = solvavikCountCache.getCountDelta(allStatusUp, allStatusUpPlus);
                return CollectionsKt.listOf(new Pair<>(new SerializableItem(allStatusUp, countDelta), Boolean.FALSE));
            }
            case skillBoostSoul: {
                // Each soul combines its own base entry, flagged true, with allStatusUp, flagged
                // false. Pairs whose delta is 0 are skipped, so the result can be an empty list
                // but not null. Example: if the スキブ delta is 0 and the allStatusUp delta is 1, the
                // list holds only allStatusUp with count 1, flagged false.
                List<Pair<SolvavikInfo, Boolean>> listOf = CollectionsKt.listOf(new Pair<>(スキブ, Boolean.TRUE), new Pair<>(allStatusUp, Boolean.FALSE));
                ArrayList<Pair<SerializableItem, Boolean>> arrayList = new ArrayList<>();
                for (Pair<SolvavikInfo, Boolean> pair : listOf) {
                    int countDelta = solvavikCountCache.getCountDelta(pair.getFirst(), this);
                    if (countDelta == 0) {
                        continue;
                    }
                    ExtensionsKt.addToList(arrayList, new Pair<>(new SerializableItem(pair.getFirst(), countDelta), pair.getSecond()));
                }
                return arrayList;
            }
            case fuuinResitSoul: {
                // Same shape as the skillBoostSoul branch, with 封印 as the base flagged true.
                List<Pair<SolvavikInfo, Boolean>> listOf = CollectionsKt.listOf(new Pair<>(封印, Boolean.TRUE), new Pair<>(allStatusUp, Boolean.FALSE));
                ArrayList<Pair<SerializableItem, Boolean>> arrayList = new ArrayList<>();
                for (Pair<SolvavikInfo, Boolean> pair : listOf) {
                    int countDelta = solvavikCountCache.getCountDelta(pair.getFirst(), this);
                    if (countDelta == 0) {
                        continue;
                    }
                    ExtensionsKt.addToList(arrayList, new Pair<>(new SerializableItem(pair.getFirst(), countDelta), pair.getSecond()));
                }
                return arrayList;
            }
            case fingerSoul: {
                // Same shape again, with 指 as the base flagged true.
                List<Pair<SolvavikInfo, Boolean>> listOf = CollectionsKt.listOf(new Pair<>(指, Boolean.TRUE), new Pair<>(allStatusUp, Boolean.FALSE));
                ArrayList<Pair<SerializableItem, Boolean>> arrayList = new ArrayList<>();
                for (Pair<SolvavikInfo, Boolean> pair : listOf) {
                    int countDelta = solvavikCountCache.getCountDelta(pair.getFirst(), this);
                    if (countDelta == 0) {
                        continue;
                    }
                    ExtensionsKt.addToList(arrayList, new Pair<>(new SerializableItem(pair.getFirst(), countDelta), pair.getSecond()));
                }
                return arrayList;
            }
            default:
                return null;
        }
    }

    /**
     * Returns a cap on how many of this entry count, or null when the code sets none. The flag it
     * needs comes from the SolvavikCountCache stored as appInitializer on the MyApp instance for
     * context.
     */
    public final Integer getMaxCount(Context context) {
        SolvavikCountCache appInitializer = MyApp.getInstance(context).appInitializer;
        switch (this) {
            case levitate:
                // levitate is capped at 1 only while isKlevitatePowerDuplicate is off. With the
                // flag on, the break reaches the null return below.
                if (!appInitializer.isEnabled(SolvavikCountCache.StatKey.isKlevitatePowerDuplicate)) {
                    return 1;
                }
                break;
            // kasoku is capped at 1 whatever the flag says.
            case kasoku:
                return 1;
            default:
                break;
        }
        return null;
    }

    /**
     * True only for the three two-colour attack entries. These are the same three for which
     * getDropPallets returns a two-colour list and which share kFireWaterWoodColor2Power in
     * getPowerParam.
     */
    public final boolean isSameTimeAttack() {
        switch (this) {
            case fireAndWaterAttack:
            case waterAndWoodAttack:
            case woodAndFireAttack:
                return true;
            default:
                return false;
        }
    }

    /**
     * Picks the drawable for this entry: z true gives the _icon drawable and z false the _back
     * drawable. The number in each drawable name here equals the entry's solvavikId; for example,
     * levitate (106) uses solvavik_106_icon and solvavik_106_back. getIconResId,
     * getBackgroundResId and getIconRes() all go through here.
     */
    public final int getIconRes(boolean z) {
        switch (this) {
            case スキルボイス:
                return z ? R.drawable.solvavik_63_icon : R.drawable.solvavik_63_back;
            case 攻撃強化:
                return z ? R.drawable.solvavik_2_icon : R.drawable.solvavik_2_back;
            case 攻撃弱化:
                return z ? R.drawable.solvavik_66_icon : R.drawable.solvavik_66_back;
            case HP強化:
                return z ? R.drawable.solvavik_1_icon : R.drawable.solvavik_1_back;
            case HP弱化:
                return z ? R.drawable.solvavik_65_icon : R.drawable.solvavik_65_back;
            case 回復強化:
                return z ? R.drawable.solvavik_3_icon : R.drawable.solvavik_3_back;
            case 回復弱化:
                return z ? R.drawable.solvavik_67_icon : R.drawable.solvavik_67_back;
            case チーム回復強化:
                return z ? R.drawable.solvavik_47_icon : R.drawable.solvavik_47_back;
            case チームHP強化:
                return z ? R.drawable.solvavik_46_icon : R.drawable.solvavik_46_back;
            case allStatusUp:
                return z ? R.drawable.solvavik_127_icon : R.drawable.solvavik_127_back;
            case afterNoonTea:
                return z ? R.drawable.solvavik_132_icon : R.drawable.solvavik_132_back;
            case allStatusUpPlus:
                return z ? R.drawable.solvavik_142_icon : R.drawable.solvavik_142_back;
            case skillBoostSoul:
                return z ? R.drawable.solvavik_145_icon : R.drawable.solvavik_145_back;
            case fuuinResitSoul:
                return z ? R.drawable.solvavik_146_icon : R.drawable.solvavik_146_back;
            case fingerSoul:
                return z ? R.drawable.solvavik_147_icon : R.drawable.solvavik_147_back;
            case バインド回復:
                return z ? R.drawable.solvavik_20_icon : R.drawable.solvavik_20_back;
            case resistInvalidAssist:
                return z ? R.drawable.solvavik_148_icon : R.drawable.solvavik_148_back;
            case levitate:
                return z ? R.drawable.solvavik_106_icon : R.drawable.solvavik_106_back;
            case kasoku:
                return z ? R.drawable.solvavik_143_icon : R.drawable.solvavik_143_back;
            case way:
                return z ? R.drawable.solvavik_27_icon : R.drawable.solvavik_27_back;
            case L字消し攻撃:
                return z ? R.drawable.solvavik_60_icon : R.drawable.solvavik_60_back;
            case 十字消し攻撃:
                return z ? R.drawable.solvavik_78_icon : R.drawable.solvavik_78_back;
            case tAttack:
                return z ? R.drawable.solvavik_126_icon : R.drawable.solvavik_126_back;
            case 正方形強化:
                return z ? R.drawable.solvavik_48_icon : R.drawable.solvavik_48_back;
            case fireAndWaterAttack:
                return z ? R.drawable.solvavik_133_icon : R.drawable.solvavik_133_back;
            case waterAndWoodAttack:
                return z ? R.drawable.solvavik_134_icon : R.drawable.solvavik_134_back;
            case woodAndFireAttack:
                return z ? R.drawable.solvavik_135_icon : R.drawable.solvavik_135_back;
            case 火コンボ強化:
                return z ? R.drawable.solvavik_73_icon : R.drawable.solvavik_73_back;
            case 火列:
                return z ? R.drawable.solvavik_22_icon : R.drawable.solvavik_22_back;
            case 水コンボ強化:
                return z ? R.drawable.solvavik_74_icon : R.drawable.solvavik_74_back;
            case 水列:
                return z ? R.drawable.solvavik_23_icon : R.drawable.solvavik_23_back;
            case 木コンボ強化:
                return z ? R.drawable.solvavik_75_icon : R.drawable.solvavik_75_back;
            case 木列:
                return z ? R.drawable.solvavik_24_icon : R.drawable.solvavik_24_back;
            case 光コンボ強化:
                return z ? R.drawable.solvavik_76_icon : R.drawable.solvavik_76_back;
            case 光列:
                return z ? R.drawable.solvavik_25_icon : R.drawable.solvavik_25_back;
            case 闇コンボ強化:
                return z ? R.drawable.solvavik_77_icon : R.drawable.solvavik_77_back;
            case 闇列:
                return z ? R.drawable.solvavik_26_icon : R.drawable.solvavik_26_back;
            case 回強:
                return z ? R.drawable.solvavik_29_icon : R.drawable.solvavik_29_back;
            case 回復追撃:
                return z ? R.drawable.solvavik_45_icon : R.drawable.solvavik_45_back;
            case 超回復追撃:
                return z ? R.drawable.solvavik_50_icon : R.drawable.solvavik_50_back;
            case L字消し軽減:
                return z ? R.drawable.solvavik_59_icon : R.drawable.solvavik_59_back;
            case superLinkdroppowerup:
                return z ? R.drawable.solvavik_82_icon : R.drawable.solvavik_82_back;
            case ドラゴンキラー:
                return z ? R.drawable.solvavik_31_icon : R.drawable.solvavik_31_back;
            case 神キラー:
                return z ? R.drawable.solvavik_32_icon : R.drawable.solvavik_32_back;
            case 悪魔キラー:
                return z ? R.drawable.solvavik_33_icon : R.drawable.solvavik_33_back;
            case マシンキラー:
                return z ? R.drawable.solvavik_34_icon : R.drawable.solvavik_34_back;
            case 攻撃キラー:
                return z ? R.drawable.solvavik_35_icon : R.drawable.solvavik_35_back;
            case 体力キラー:
                return z ? R.drawable.solvavik_36_icon : R.drawable.solvavik_36_back;
            case 回復キラー:
                return z ? R.drawable.solvavik_37_icon : R.drawable.solvavik_37_back;
            case バランスキラー:
                return z ? R.drawable.solvavik_38_icon : R.drawable.solvavik_38_back;
            case 覚醒キラー:
                return z ? R.drawable.solvavik_39_icon : R.drawable.solvavik_39_back;
            case 売却キラー:
                return z ? R.drawable.solvavik_40_icon : R.drawable.solvavik_40_back;
            case 強化合成キラー:
                return z ? R.drawable.solvavik_41_icon : R.drawable.solvavik_41_back;
            case 素材キラー:
                return z ? R.drawable.solvavik_42_icon : R.drawable.solvavik_42_back;
            case appendTypeGod:
                return z ? R.drawable.solvavik_83_icon : R.drawable.solvavik_83_back;
            case appendTypeDragon:
                return z ? R.drawable.solvavik_84_icon : R.drawable.solvavik_84_back;
            case appendTypeDevil:
                return z ? R.drawable.solvavik_85_icon : R.drawable.solvavik_85_back;
            case appendTypeMachine:
                return z ? R.drawable.solvavik_86_icon : R.drawable.solvavik_86_back;
            case appendTypeBalance:
                return z ? R.drawable.solvavik_87_icon : R.drawable.solvavik_87_back;
            case appendTypeAttack:
                return z ? R.drawable.solvavik_88_icon : R.drawable.solvavik_88_back;
            case appendTypeHp:
                return z ? R.drawable.solvavik_89_icon : R.drawable.solvavik_89_back;
            case appendTypeCure:
                return z ? R.drawable.solvavik_90_icon : R.drawable.solvavik_90_back;
            case appendSubElementFire:
                return z ? R.drawable.solvavik_91_icon : R.drawable.solvavik_91_back;
            case appendSubElementWater:
                return z ? R.drawable.solvavik_92_icon : R.drawable.solvavik_92_back;
            case appendSubElementWood:
                return z ? R.drawable.solvavik_93_icon : R.drawable.solvavik_93_back;
            case appendSubElementLight:
                return z ? R.drawable.solvavik_94_icon : R.drawable.solvavik_94_back;
            case appendSubElementDark:
                return z ? R.drawable.solvavik_95_icon : R.drawable.solvavik_95_back;
            case combo15overKyoka:
                return z ? R.drawable.solvavik_144_icon : R.drawable.solvavik_144_back;
            case ziriki:
                return z ? R.drawable.solvavik_139_icon : R.drawable.solvavik_139_back;
            case tatuzinMulticolorPowerUp:
                return z ? R.drawable.solvavik_141_icon : R.drawable.solvavik_141_back;
            case breakParts:
                return z ? R.drawable.solvavik_131_icon : R.drawable.solvavik_131_back;
            case selrelor:
                return z ? R.drawable.solvavik_130_icon : R.drawable.solvavik_130_back;
            case younoKago:
                return z ? R.drawable.solvavik_128_icon : R.drawable.solvavik_128_back;
            case innoKago:
                return z ? R.drawable.solvavik_129_icon : R.drawable.solvavik_129_back;
            case マルチブースト:
                return z ? R.drawable.solvavik_30_icon : R.drawable.solvavik_30_back;
            case コンボ強化:
                return z ? R.drawable.solvavik_43_icon : R.drawable.solvavik_43_back;
            case コンボ10強化:
                return z ? R.drawable.solvavik_61_icon : R.drawable.solvavik_61_back;
            case お邪魔ドロップの加護:
                return z ? R.drawable.solvavik_71_icon : R.drawable.solvavik_71_back;
            case 毒ドロップの加護:
                return z ? R.drawable.solvavik_72_icon : R.drawable.solvavik_72_back;
            case color3PowerUp:
                return z ? R.drawable.solvavik_79_icon : R.drawable.solvavik_79_back;
            case color4PowerUp:
                return z ? R.drawable.solvavik_80_icon : R.drawable.solvavik_80_back;
            case color5PowerUp:
                return z ? R.drawable.solvavik_81_icon : R.drawable.solvavik_81_back;
            case ガードブレイク:
                return z ? R.drawable.solvavik_44_icon : R.drawable.solvavik_44_back;
            case HP80Per以上強化:
                return z ? R.drawable.solvavik_57_icon : R.drawable.solvavik_57_back;
            case HP50Per以下強化:
                return z ? R.drawable.solvavik_58_icon : R.drawable.solvavik_58_back;
            case 火軽減:
                return z ? R.drawable.solvavik_4_icon : R.drawable.solvavik_4_back;
            case 水軽減:
                return z ? R.drawable.solvavik_5_icon : R.drawable.solvavik_5_back;
            case 木軽減:
                return z ? R.drawable.solvavik_6_icon : R.drawable.solvavik_6_back;
            case 光軽減:
                return z ? R.drawable.solvavik_7_icon : R.drawable.solvavik_7_back;
            case 闇軽減:
                return z ? R.drawable.solvavik_8_icon : R.drawable.solvavik_8_back;
            case 自回:
                return z ? R.drawable.solvavik_9_icon : R.drawable.solvavik_9_back;
            case バインド耐性:
                return z ? R.drawable.solvavik_10_icon : R.drawable.solvavik_10_back;
            case 暗闇耐性:
                return z ? R.drawable.solvavik_11_icon : R.drawable.solvavik_11_back;
            case お邪魔耐性:
                return z ? R.drawable.solvavik_12_icon : R.drawable.solvavik_12_back;
            case 毒耐性:
                return z ? R.drawable.solvavik_13_icon : R.drawable.solvavik_13_back;
            case 火強:
                return z ? R.drawable.solvavik_14_icon : R.drawable.solvavik_14_back;
            case 水強:
                return z ? R.drawable.solvavik_15_icon : R.drawable.solvavik_15_back;
            case 木強:
                return z ? R.drawable.solvavik_16_icon : R.drawable.solvavik_16_back;
            case 光強:
                return z ? R.drawable.solvavik_17_icon : R.drawable.solvavik_17_back;
            case 闇強:
                return z ? R.drawable.solvavik_18_icon : R.drawable.solvavik_18_back;
            case 指:
                return z ? R.drawable.solvavik_19_icon : R.drawable.solvavik_19_back;
            case スキブ:
                return z ? R.drawable.solvavik_21_icon : R.drawable.solvavik_21_back;
            case 封印:
                return z ? R.drawable.solvavik_28_icon : R.drawable.solvavik_28_back;
            case 装備:
                return z ? R.drawable.solvavik_49_icon : R.drawable.solvavik_49_back;
            case スキルチャージ:
                return z ? R.drawable.solvavik_51_icon : R.drawable.solvavik_51_back;
            case バインド耐性プラス:
                return z ? R.drawable.solvavik_52_icon : R.drawable.solvavik_52_back;
            case 操作時間延長プラス:
                return z ? R.drawable.solvavik_53_icon : R.drawable.solvavik_53_back;
            case 雲耐性:
                return z ? R.drawable.solvavik_54_icon : R.drawable.solvavik_54_back;
            case 操作不可耐性:
                return z ? R.drawable.solvavik_55_icon : R.drawable.solvavik_55_back;
            case スキルブーストプラス:
                return z ? R.drawable.solvavik_56_icon : R.drawable.solvavik_56_back;
            case コンボドロップ:
                return z ? R.drawable.solvavik_62_icon : R.drawable.solvavik_62_back;
            case ダンジョンボーナス:
                return z ? R.drawable.solvavik_64_icon : R.drawable.solvavik_64_back;
            case 毒耐性プラス:
                return z ? R.drawable.solvavik_70_icon : R.drawable.solvavik_70_back;
            case お邪魔耐性プラス:
                return z ? R.drawable.solvavik_69_icon : R.drawable.solvavik_69_back;
            case 暗闇耐性プラス:
                return z ? R.drawable.solvavik_68_icon : R.drawable.solvavik_68_back;
            case wayPlus:
                return z ? R.drawable.solvavik_96_icon : R.drawable.solvavik_96_back;
            case autocurePlus:
                return z ? R.drawable.solvavik_97_icon : R.drawable.solvavik_97_back;
            case kyokaDropFirePlus:
                return z ? R.drawable.solvavik_98_icon : R.drawable.solvavik_98_back;
            case kyokaDropWaterPlus:
                return z ? R.drawable.solvavik_99_icon : R.drawable.solvavik_99_back;
            case kyokaDropWoodPlus:
                return z ? R.drawable.solvavik_100_icon : R.drawable.solvavik_100_back;
            case kyokaDropLightPlus:
                return z ? R.drawable.solvavik_101_icon : R.drawable.solvavik_101_back;
            case kyokaDropDarkPlus:
                return z ? R.drawable.solvavik_102_icon : R.drawable.solvavik_102_back;
            case kyokaDropCurePlus:
                return z ? R.drawable.solvavik_103_icon : R.drawable.solvavik_103_back;
            case skillChargePlus:
                return z ? R.drawable.solvavik_104_icon : R.drawable.solvavik_104_back;
            case skillBoostMinus:
                return z ? R.drawable.solvavik_105_icon : R.drawable.solvavik_105_back;
            case comboKyokaPlus:
                return z ? R.drawable.solvavik_107_icon : R.drawable.solvavik_107_back;
            case lAttackPlus:
                return z ? R.drawable.solvavik_108_icon : R.drawable.solvavik_108_back;
            case mukouKantuuPlus:
                return z ? R.drawable.solvavik_109_icon : R.drawable.solvavik_109_back;
            case crossAttackPlus:
                return z ? R.drawable.solvavik_110_icon : R.drawable.solvavik_110_back;
            case superComboPlus:
                return z ? R.drawable.solvavik_111_icon : R.drawable.solvavik_111_back;
            case color3PowerUpPlus:
                return z ? R.drawable.solvavik_112_icon : R.drawable.solvavik_112_back;
            case color4PowerUpPlus:
                return z ? R.drawable.solvavik_113_icon : R.drawable.solvavik_113_back;
            case color5PowerUpPlus:
                return z ? R.drawable.solvavik_114_icon : R.drawable.solvavik_114_back;
            case cureBindPlus:
                return z ? R.drawable.solvavik_115_icon : R.drawable.solvavik_115_back;
            case columnFirePlus:
                return z ? R.drawable.solvavik_116_icon : R.drawable.solvavik_116_back;
            case columnWaterPlus:
                return z ? R.drawable.solvavik_117_icon : R.drawable.solvavik_117_back;
            case columnWoodPlus:
                return z ? R.drawable.solvavik_118_icon : R.drawable.solvavik_118_back;
            case columnLightPlus:
                return z ? R.drawable.solvavik_119_icon : R.drawable.solvavik_119_back;
            case columnDarkPlus:
                return z ? R.drawable.solvavik_120_icon : R.drawable.solvavik_120_back;
            case comboFirePlus:
                return z ? R.drawable.solvavik_121_icon : R.drawable.solvavik_121_back;
            case comboWaterPlus:
                return z ? R.drawable.solvavik_122_icon : R.drawable.solvavik_122_back;
            case comboWoodPlus:
                return z ? R.drawable.solvavik_123_icon : R.drawable.solvavik_123_back;
            case comboLightPlus:
                return z ? R.drawable.solvavik_124_icon : R.drawable.solvavik_124_back;
            case comboDarkPlus:
                return z ? R.drawable.solvavik_125_icon : R.drawable.solvavik_125_back;
            case skillDelayResistance:
                return z ? R.drawable.solvavik_136_icon : R.drawable.solvavik_136_back;
            case kyokaDropFiveElement:
                return z ? R.drawable.solvavik_137_icon : R.drawable.solvavik_137_back;
            case assistResonance:
                return z ? R.drawable.solvavik_138_icon : R.drawable.solvavik_138_back;
            case preventChangeOperationTime:
                return z ? R.drawable.solvavik_140_icon : R.drawable.solvavik_140_back;
            // The switch has a default, so a constant added without a case still compiles but
            // throws here at runtime. That makes every drawable lookup for it fail.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the text shown for this entry; getText returns exactly this. The text comes from the
     * constant's own identifier via name(), from a fixed escaped string, or from another entry's
     * display text with a suffix.
     */
    public final String getDisplayName() {
        switch (this) {
            // These entries display their Java identifier as it stands, so renaming one of these
            // constants changes its on-screen text.
            case スキルボイス:
            case 攻撃弱化:
            case HP弱化:
            case 回復弱化:
            case L字消し攻撃:
            case 十字消し攻撃:
            case 火コンボ強化:
            case 水コンボ強化:
            case 木コンボ強化:
            case 光コンボ強化:
            case 闇コンボ強化:
            case お邪魔ドロップの加護:
            case 毒ドロップの加護:
            case バインド耐性プラス:
            case 操作時間延長プラス:
            case 雲耐性:
            case 操作不可耐性:
            case スキルブーストプラス:
            case ダンジョンボーナス:
            case 毒耐性プラス:
            case お邪魔耐性プラス:
            case 暗闇耐性プラス:
                return name();
            case 攻撃強化:
                return "\u653b\u6483\u5f37\u5316";
            case HP強化:
                return "HP\u5f37\u5316";
            case 回復強化:
                return "\u56de\u5fa9\u5f37\u5316";
            case チーム回復強化:
                return "\u30c1\u30fc\u30e0\u56de\u5fa9\u5f37\u5316";
            case チームHP強化:
                return "\u30c1\u30fc\u30e0HP\u5f37\u5316";
            case allStatusUp:
                return "\u5168\u30d1\u30e9\u30e1\u30fc\u30bf\u5f37\u5316";
            case afterNoonTea:
                return "\u30a2\u30d5\u30bf\u30cc\u30fc\u30f3\u30c6\u30a3\u30fc";
            case allStatusUpPlus:
                return "\u5168\u30d1\u30e9\u30e1\u30fc\u30bf\u5f37\u5316+";
            case skillBoostSoul:
                return "\u5e0c\u671b\u306e\u30bd\u30a6\u30eb";
            case fuuinResitSoul:
                return "\u52c7\u6c17\u306e\u30bd\u30a6\u30eb";
            case fingerSoul:
                return "\u5e78\u904b\u306e\u30bd\u30a6\u30eb";
            case バインド回復:
                return "\u30d0\u30a4\u30f3\u30c9\u56de\u5fa9";
            case resistInvalidAssist:
                return "\u30a2\u30b7\u30b9\u30c8\u7121\u52b9\u8010\u6027";
            case levitate:
                return "\u6d6e\u904a";
            case kasoku:
                return "\u52a0\u901f";
            case way:
                return "2\u4f53\u653b\u6483(2Way)";
            case tAttack:
                return "T\u5b57\u6d88\u3057\u653b\u6483";
            case 正方形強化:
                return "\u30c0\u30e1\u30fc\u30b8\u7121\u52b9\u8cab\u901a\u653b\u6483";
            case fireAndWaterAttack:
                return "\u706b\u6c34\u540c\u6642\u653b\u6483";
            case waterAndWoodAttack:
                return "\u6c34\u6728\u540c\u6642\u653b\u6483";
            case woodAndFireAttack:
                return "\u6728\u706b\u540c\u6642\u653b\u6483";
            case 火列:
                return "\u706b\u5217\u5f37\u5316";
            case 水列:
                return "\u6c34\u5217\u5f37\u5316";
            case 木列:
                return "\u6728\u5217\u5f37\u5316";
            case 光列:
                return "\u5149\u5217\u5f37\u5316";
            case 闇列:
                return "\u95c7\u5217\u5f37\u5316";
            case 回強:
                return "\u56de\u5fa9\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case 回復追撃:
                return "\u8ffd\u52a0\u653b\u6483";
            case 超回復追撃:
                return "\u8d85\u8ffd\u52a0\u653b\u6483";
            case L字消し軽減:
                return "\u56de\u5fa9L\u5b57\u6d88\u3057";
            case superLinkdroppowerup:
                return "\u8d85\u3064\u306a\u3052\u6d88\u3057\u5f37\u5316";
            case ドラゴンキラー:
                return "\u30c9\u30e9\u30b4\u30f3\u30ad\u30e9\u30fc";
            case 神キラー:
                return "\u795e\u30ad\u30e9\u30fc";
            case 悪魔キラー:
                return "\u60aa\u9b54\u30ad\u30e9\u30fc";
            case マシンキラー:
                return "\u30de\u30b7\u30f3\u30ad\u30e9\u30fc";
            case 攻撃キラー:
                return "\u653b\u6483\u30ad\u30e9\u30fc";
            case 体力キラー:
                return "\u4f53\u529b\u30ad\u30e9\u30fc";
            case 回復キラー:
                return "\u56de\u5fa9\u30ad\u30e9\u30fc";
            case バランスキラー:
                return "\u30d0\u30e9\u30f3\u30b9\u30ad\u30e9\u30fc";
            case 覚醒キラー:
                return "\u80fd\u529b\u899a\u9192\u7528\u30ad\u30e9\u30fc";
            case 売却キラー:
                return "\u58f2\u5374\u7528\u30ad\u30e9\u30fc";
            case 強化合成キラー:
                return "\u5f37\u5316\u5408\u6210\u7528\u30ad\u30e9\u30fc";
            case 素材キラー:
                return "\u9032\u5316\u7528\u30ad\u30e9\u30fc";
            case appendTypeGod:
                return "\u795e\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeDragon:
                return "\u30c9\u30e9\u30b4\u30f3\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeDevil:
                return "\u60aa\u9b54\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeMachine:
                return "\u30de\u30b7\u30f3\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeBalance:
                return "\u30d0\u30e9\u30f3\u30b9\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeAttack:
                return "\u653b\u6483\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeHp:
                return "\u4f53\u529b\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendTypeCure:
                return "\u56de\u5fa9\u30bf\u30a4\u30d7\u8ffd\u52a0";
            case appendSubElementFire:
                return "\u526f\u5c5e\u6027\u8ffd\u52a0\u30fb\u706b";
            case appendSubElementWater:
                return "\u526f\u5c5e\u6027\u8ffd\u52a0\u30fb\u6c34";
            case appendSubElementWood:
                return "\u526f\u5c5e\u6027\u8ffd\u52a0\u30fb\u6728";
            case appendSubElementLight:
                return "\u526f\u5c5e\u6027\u8ffd\u52a0\u30fb\u5149";
            case appendSubElementDark:
                return "\u526f\u5c5e\u6027\u8ffd\u52a0\u30fb\u95c7";
            case combo15overKyoka:
                return "\u8d85\u7d76\u30b3\u30f3\u30dc\u5f37\u5316";
            case ziriki:
                return "\u81ea\u529b";
            case tatuzinMulticolorPowerUp:
                return "\u9054\u4eba\u591a\u8272\u5f37\u5316";
            case breakParts:
                return "\u90e8\u4f4d\u7834\u58ca\u30dc\u30fc\u30ca\u30b9";
            case selrelor:
                return "\u719f\u6210";
            case younoKago:
                return "\u967d\u306e\u52a0\u8b77";
            case innoKago:
                return "\u9670\u306e\u52a0\u8b77";
            case マルチブースト:
                return "\u30de\u30eb\u30c1\u30d6\u30fc\u30b9\u30c8";
            case コンボ強化:
                return "\u30b3\u30f3\u30dc\u5f37\u5316";
            case コンボ10強化:
                return "\u8d85\u30b3\u30f3\u30dc\u5f37\u5316";
            case color3PowerUp:
                return "3\u8272\u653b\u6483\u5f37\u5316";
            case color4PowerUp:
                return "4\u8272\u653b\u6483\u5f37\u5316";
            case color5PowerUp:
                return "5\u8272\u653b\u6483\u5f37\u5316";
            case ガードブレイク:
                return "\u30ac\u30fc\u30c9\u30d6\u30ec\u30a4\u30af";
            case HP80Per以上強化:
                return "HP80%\u4ee5\u4e0a\u5f37\u5316";
            case HP50Per以下強化:
                return "HP50%\u4ee5\u4e0b\u5f37\u5316";
            case 火軽減:
                return "\u706b\u8efd\u6e1b";
            case 水軽減:
                return "\u6c34\u8efd\u6e1b";
            case 木軽減:
                return "\u6728\u8efd\u6e1b";
            case 光軽減:
                return "\u5149\u8efd\u6e1b";
            case 闇軽減:
                return "\u95c7\u8efd\u6e1b";
            case 自回:
                return "\u81ea\u52d5\u56de\u5fa9";
            case バインド耐性:
                return "\u30d0\u30a4\u30f3\u30c9\u8010\u6027";
            case 暗闇耐性:
                return "\u6697\u95c7\u8010\u6027";
            case お邪魔耐性:
                return "\u304a\u90aa\u9b54\u8010\u6027";
            case 毒耐性:
                return "\u6bd2\u8010\u6027";
            case 火強:
                return "\u706b\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case 水強:
                return "\u6c34\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case 木強:
                return "\u6728\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case 光強:
                return "\u5149\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case 闇強:
                return "\u95c7\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case 指:
                return "\u64cd\u4f5c\u6642\u9593\u5ef6\u9577";
            case スキブ:
                return "\u30b9\u30ad\u30eb\u30d6\u30fc\u30b9\u30c8";
            case 封印:
                return "\u5c01\u5370\u8010\u6027";
            case 装備:
                return "\u899a\u9192\u30a2\u30b7\u30b9\u30c8";
            case スキルチャージ:
                return "\u30b9\u30ad\u30eb\u30c1\u30e3\u30fc\u30b8";
            case コンボドロップ:
                return "\u30b3\u30f3\u30dc\u30c9\u30ed\u30c3\u30d7\u751f\u6210";
            // From here to lAttackPlus, plus entries (other than skillBoostMinus) append a fixed
            // suffix to their base entry's display text. The base is named directly, so a change
            // to the base's text carries over. Example: wayPlus calls way.getDisplayName() and
            // adds the suffix.
            case wayPlus:
                return new StringBuilder().append(way.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case autocurePlus:
                return new StringBuilder().append(自回.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case kyokaDropFirePlus:
                return new StringBuilder().append(火強.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case kyokaDropWaterPlus:
                return new StringBuilder().append(水強.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case kyokaDropWoodPlus:
                return new StringBuilder().append(木強.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case kyokaDropLightPlus:
                return new StringBuilder().append(光強.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case kyokaDropDarkPlus:
                return new StringBuilder().append(闇強.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case kyokaDropCurePlus:
                return new StringBuilder().append(回強.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case skillChargePlus:
                return new StringBuilder().append(スキルチャージ.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            // skillBoostMinus returns a fixed string rather than building on スキブ's text.
            case skillBoostMinus:
                return "\u30b9\u30ad\u30eb\u30d6\u30fc\u30b9\u30c8\u30de\u30a4\u30ca\u30b9";
            case comboKyokaPlus:
                return new StringBuilder().append(コンボ強化.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case lAttackPlus:
                return new StringBuilder().append(L字消し攻撃.getDisplayName()).append("\u30d7\u30e9\u30b9").toString();
            case mukouKantuuPlus:
            case crossAttackPlus:
            case superComboPlus:
            case color3PowerUpPlus:
            case color4PowerUpPlus:
            case color5PowerUpPlus:
            case cureBindPlus:
            case comboFirePlus:
            case comboWaterPlus:
            case comboWoodPlus:
            case comboLightPlus:
            case comboDarkPlus: {
                // Named after the awakening this one is built from.
                StringBuilder builder = new StringBuilder();
                // Unlike the plus entries above, the text starts with a space, and the base is
                // taken from getPrerequisites instead of being named. CollectionsKt.first throws
                // on an empty list, so each case needs a non-empty prerequisite list; all twelve
                // have one. Example: crossAttackPlus resolves to 十字消し攻撃, whose text is its name(),
                // so the result is a space, 十字消し攻撃, then the suffix.
                builder.append(' ');
                List<SerializableItem> list = getPrerequisites();
                builder.append(CollectionsKt.first(list).getItem().getDisplayName());
                builder.append("\u30d7\u30e9\u30b9");
                return builder.toString();
            }
            case columnFirePlus:
            case columnWaterPlus:
            case columnWoodPlus:
            case columnLightPlus:
            case columnDarkPlus: {
                // Column plus entries use the same space-then-base layout with a different fixed
                // suffix. The base is the row entry listed with count 3; for example,
                // columnFirePlus reads 火列's display text.
                StringBuilder builder = new StringBuilder();
                builder.append(' ');
                List<SerializableItem> list = getPrerequisites();
                builder.append(CollectionsKt.first(list).getItem().getDisplayName());
                builder.append("\u00d73");
                return builder.toString();
            }
            case skillDelayResistance:
                return "\u30b9\u30ad\u30eb\u9045\u5ef6\u8010\u6027";
            case kyokaDropFiveElement:
                return "5\u8272\u30c9\u30ed\u30c3\u30d7\u5f37\u5316";
            case assistResonance:
                return "\u30a2\u30b7\u30b9\u30c8\u5171\u9cf4";
            case preventChangeOperationTime:
                return "\u64cd\u4f5c\u6642\u9593\u5909\u66f4\u8010\u6027";
            // A constant with no case throws here, and so do getText and any plus entry whose text
            // is built on it.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Maps each of the twelve killer entries to the God value it targets and gives null for any
     * other entry. hasKillerType and getKillerAwokens depend on that null. getKillerFlag and
     * getKillerCountStopPower cover the same twelve entries.
     */
    public final God getKillerType() {
        switch (this) {
            case ドラゴンキラー:
                return God.ドラゴン;
            case 神キラー:
                return God.神;
            case 悪魔キラー:
                return God.悪魔;
            case マシンキラー:
                return God.マシン;
            case 攻撃キラー:
                return God.攻撃;
            case 体力キラー:
                return God.体力;
            case 回復キラー:
                return God.回復;
            case バランスキラー:
                return God.バランス;
            case 覚醒キラー:
                return God.覚醒;
            case 売却キラー:
                return God.売却;
            case 強化合成キラー:
                return God.強化合成;
            case 素材キラー:
                return God.進化;
            default:
                return null;
        }
    }

    /**
     * Returns the minus entry paired with スキブ, with the count stored in that entry's first
     * prerequisite, or null for any other entry. Worked through: スキブ leads to skillBoostMinus,
     * whose prerequisites are [(スキブ, -1)], so the result is (skillBoostMinus, -1).
     */
    public final Pair<SolvavikInfo, Integer> getMinusSkillPair() {
        Pair<SolvavikInfo, Integer> pair = null;
        switch (this) {
            case スキブ: {
                SolvavikInfo minusSkill = skillBoostMinus;
                List<SerializableItem> prerequisites = minusSkill.getPrerequisites();
                // Both null checks keep the result null rather than throwing if skillBoostMinus
                // had no prerequisite list or an empty one.
                if (prerequisites != null) {
                    SerializableItem serializableItem = CollectionsKt.firstOrNull(prerequisites);
                    if (serializableItem != null) {
                        pair = new Pair<>(minusSkill, serializableItem.getCount());
                    }
                }
                break;
            }
            default:
                break;
        }
        return pair;
    }

    /**
     * Colour pair for each two-colour attack, in the order written (fire then water, wood then
     * water, wood then fire), and null for all other entries. Single-colour entries use
     * getDropColor instead.
     */
    public final List<PalletElement> getDropPallets() {
        switch (this) {
            case fireAndWaterAttack:
                return CollectionsKt.listOf(PalletElement.fire, PalletElement.water);
            case waterAndWoodAttack:
                return CollectionsKt.listOf(PalletElement.wood, PalletElement.water);
            case woodAndFireAttack:
                return CollectionsKt.listOf(PalletElement.wood, PalletElement.fire);
            default:
                return null;
        }
    }

    /**
     * Pattern size for the shape entries: 4 for way, 5 for the L, cross and T shapes, 9 for 正方形強化,
     * null otherwise. hasFixedCount is true exactly when this is non-null. getNeedDropCount gives
     * the same number for each of these five entries.
     */
    public final Integer getPatternSize() {
        int size;
        switch (this) {
            case way:
                size = 4;
                break;
            case L字消し攻撃:
            case 十字消し攻撃:
            case tAttack:
                size = 5;
                break;
            case 正方形強化:
                size = 9;
                break;
            default:
                return null;
        }
        return size;
    }

    /**
     * Lists what a derived entry is built from, as (entry, count) items, and returns null for base
     * entries. It mirrors getPlusRequirements: wayPlus needs way with count 2 here, and way lists
     * wayPlus with count 2 there, so the two tables must change together. getDisplayName and
     * getCalcType read the first item.
     */
    public final List<SerializableItem> getPrerequisites() {
        switch (this) {
            case バインド耐性プラス:
                return CollectionsKt.listOf(new SerializableItem(バインド耐性, 2));
            case 操作時間延長プラス:
                return CollectionsKt.listOf(new SerializableItem(指, 2));
            case スキルブーストプラス:
                return CollectionsKt.listOf(new SerializableItem(スキブ, 2));
            // kyokaDropFiveElement is the only entry with several prerequisites. 火強 comes first,
            // so getCalcType treats kyokaDropFiveElement as 火強.
            case kyokaDropFiveElement:
                return CollectionsKt.listOf(new SerializableItem(火強, 1), new SerializableItem(水強, 1), new SerializableItem(木強, 1),
                        new SerializableItem(光強, 1), new SerializableItem(闇強, 1));
            case 毒耐性プラス:
                return CollectionsKt.listOf(new SerializableItem(毒耐性, 5));
            case お邪魔耐性プラス:
                return CollectionsKt.listOf(new SerializableItem(お邪魔耐性, 5));
            case 暗闇耐性プラス:
                return CollectionsKt.listOf(new SerializableItem(暗闇耐性, 5));
            case wayPlus:
                return CollectionsKt.listOf(new SerializableItem(way, 2));
            case autocurePlus:
                return CollectionsKt.listOf(new SerializableItem(自回, 2));
            case kyokaDropFirePlus:
                return CollectionsKt.listOf(new SerializableItem(火強, 2));
            case kyokaDropWaterPlus:
                return CollectionsKt.listOf(new SerializableItem(水強, 2));
            case kyokaDropWoodPlus:
                return CollectionsKt.listOf(new SerializableItem(木強, 2));
            case kyokaDropLightPlus:
                return CollectionsKt.listOf(new SerializableItem(光強, 2));
            case kyokaDropDarkPlus:
                return CollectionsKt.listOf(new SerializableItem(闇強, 2));
            case kyokaDropCurePlus:
                return CollectionsKt.listOf(new SerializableItem(回強, 2));
            case skillChargePlus:
                return CollectionsKt.listOf(new SerializableItem(スキルチャージ, 2));
            // A count of -1 rather than a positive need. getMinusSkillPair reads this value into
            // its pair.
            case skillBoostMinus:
                return CollectionsKt.listOf(new SerializableItem(スキブ, -1));
            case comboKyokaPlus:
                return CollectionsKt.listOf(new SerializableItem(コンボ強化, 2));
            case lAttackPlus:
                return CollectionsKt.listOf(new SerializableItem(L字消し攻撃, 2));
            case mukouKantuuPlus:
                return CollectionsKt.listOf(new SerializableItem(正方形強化, 2));
            case crossAttackPlus:
                return CollectionsKt.listOf(new SerializableItem(十字消し攻撃, 2));
            case superComboPlus:
                return CollectionsKt.listOf(new SerializableItem(コンボ10強化, 2));
            case color3PowerUpPlus:
                return CollectionsKt.listOf(new SerializableItem(color3PowerUp, 2));
            case color4PowerUpPlus:
                return CollectionsKt.listOf(new SerializableItem(color4PowerUp, 2));
            case color5PowerUpPlus:
                return CollectionsKt.listOf(new SerializableItem(color5PowerUp, 2));
            case cureBindPlus:
                return CollectionsKt.listOf(new SerializableItem(バインド回復, 2));
            // Column plus entries need count 3 of their row entry. Most other plus entries need 2,
            // and the three status-resistance plus entries need 5.
            case columnFirePlus:
                return CollectionsKt.listOf(new SerializableItem(火列, 3));
            case columnWaterPlus:
                return CollectionsKt.listOf(new SerializableItem(水列, 3));
            case columnWoodPlus:
                return CollectionsKt.listOf(new SerializableItem(木列, 3));
            case columnLightPlus:
                return CollectionsKt.listOf(new SerializableItem(光列, 3));
            case columnDarkPlus:
                return CollectionsKt.listOf(new SerializableItem(闇列, 3));
            case comboFirePlus:
                return CollectionsKt.listOf(new SerializableItem(火コンボ強化, 2));
            case comboWaterPlus:
                return CollectionsKt.listOf(new SerializableItem(水コンボ強化, 2));
            case comboWoodPlus:
                return CollectionsKt.listOf(new SerializableItem(木コンボ強化, 2));
            case comboLightPlus:
                return CollectionsKt.listOf(new SerializableItem(光コンボ強化, 2));
            case comboDarkPlus:
                return CollectionsKt.listOf(new SerializableItem(闇コンボ強化, 2));
            default:
                return null;
        }
    }

    /**
     * BattleSkill flag for each of the twelve killer entries, and null otherwise. The entry set is
     * the same one getKillerType covers.
     */
    public final BattleSkill getKillerFlag() {
        switch (this) {
            case ドラゴンキラー:
                return BattleSkill.DRAGONKILL;
            case 神キラー:
                return BattleSkill.GODKILL;
            case 悪魔キラー:
                return BattleSkill.DEVILKILL;
            case マシンキラー:
                return BattleSkill.MACHINEKILL;
            case 攻撃キラー:
                return BattleSkill.ATTACKKILL;
            case 体力キラー:
                return BattleSkill.HPKILL;
            case 回復キラー:
                return BattleSkill.CUREKILL;
            case バランスキラー:
                return BattleSkill.BALANCEKILL;
            case 覚醒キラー:
                return BattleSkill.KAKUSEIKILL;
            case 売却キラー:
                return BattleSkill.BAIKYAKUKILL;
            case 強化合成キラー:
                return BattleSkill.KYOUKAGOUSEIKILL;
            case 素材キラー:
                return BattleSkill.SINKAKILL;
            default:
                return null;
        }
    }

    /**
     * Returns solvavikId rather than a computed level. getIdValue returns the same value, and
     * findById matches on it.
     */
    @Override
    public int getLevel() {
        return this.solvavikId;
    }

    /**
     * Icon drawable for SelectItem, getIconRes(true). It throws for a constant that getIconRes has
     * no case for.
     */
    @Override
    public int getIconResId() {
        return getIconRes(true);
    }

    /**
     * Lists the derived entries this entry builds into, with the same counts that getPrerequisites
     * gives in the other direction, or null when nothing builds on it. getAllRequirements starts
     * from this list.
     */
    public final List<SerializableItem> getPlusRequirements() {
        switch (this) {
            case バインド回復:
                return CollectionsKt.listOf(new SerializableItem(cureBindPlus, 2));
            case 正方形強化:
                return CollectionsKt.listOf(new SerializableItem(mukouKantuuPlus, 2));
            case コンボ強化:
                return CollectionsKt.listOf(new SerializableItem(comboKyokaPlus, 2));
            case コンボ10強化:
                return CollectionsKt.listOf(new SerializableItem(superComboPlus, 2));
            case スキルチャージ:
                return CollectionsKt.listOf(new SerializableItem(skillChargePlus, 2));
            case way:
                return CollectionsKt.listOf(new SerializableItem(wayPlus, 2));
            case L字消し攻撃:
                return CollectionsKt.listOf(new SerializableItem(lAttackPlus, 2));
            case 十字消し攻撃:
                return CollectionsKt.listOf(new SerializableItem(crossAttackPlus, 2));
            case 火コンボ強化:
                return CollectionsKt.listOf(new SerializableItem(comboFirePlus, 2));
            case 火列:
                return CollectionsKt.listOf(new SerializableItem(columnFirePlus, 3));
            case 水コンボ強化:
                return CollectionsKt.listOf(new SerializableItem(comboWaterPlus, 2));
            case 水列:
                return CollectionsKt.listOf(new SerializableItem(columnWaterPlus, 3));
            case 木コンボ強化:
                return CollectionsKt.listOf(new SerializableItem(comboWoodPlus, 2));
            case 木列:
                return CollectionsKt.listOf(new SerializableItem(columnWoodPlus, 3));
            case 光コンボ強化:
                return CollectionsKt.listOf(new SerializableItem(comboLightPlus, 2));
            case 光列:
                return CollectionsKt.listOf(new SerializableItem(columnLightPlus, 3));
            case 闇コンボ強化:
                return CollectionsKt.listOf(new SerializableItem(comboDarkPlus, 2));
            case 闇列:
                return CollectionsKt.listOf(new SerializableItem(columnDarkPlus, 3));
            case 回強:
                return CollectionsKt.listOf(new SerializableItem(kyokaDropCurePlus, 2));
            case color3PowerUp:
                return CollectionsKt.listOf(new SerializableItem(color3PowerUpPlus, 2));
            case color4PowerUp:
                return CollectionsKt.listOf(new SerializableItem(color4PowerUpPlus, 2));
            case color5PowerUp:
                return CollectionsKt.listOf(new SerializableItem(color5PowerUpPlus, 2));
            case 自回:
                return CollectionsKt.listOf(new SerializableItem(autocurePlus, 2));
            // The status-resistance bases use counts that match their plus entries' prerequisites:
            // 2 for バインド耐性 and 5 for the other three.
            case バインド耐性:
                return CollectionsKt.listOf(new SerializableItem(バインド耐性プラス, 2));
            case 暗闇耐性:
                return CollectionsKt.listOf(new SerializableItem(暗闇耐性プラス, 5));
            case お邪魔耐性:
                return CollectionsKt.listOf(new SerializableItem(お邪魔耐性プラス, 5));
            case 毒耐性:
                return CollectionsKt.listOf(new SerializableItem(毒耐性プラス, 5));
            // Each element drop entry leads to two entries: its own plus entry with count 2, and
            // kyokaDropFiveElement with count 1, which matches kyokaDropFiveElement needing one of
            // each element.
            case 火強:
                return CollectionsKt.listOf(new SerializableItem(kyokaDropFirePlus, 2), new SerializableItem(kyokaDropFiveElement, 1));
            case 水強:
                return CollectionsKt.listOf(new SerializableItem(kyokaDropWaterPlus, 2), new SerializableItem(kyokaDropFiveElement, 1));
            case 木強:
                return CollectionsKt.listOf(new SerializableItem(kyokaDropWoodPlus, 2), new SerializableItem(kyokaDropFiveElement, 1));
            case 光強:
                return CollectionsKt.listOf(new SerializableItem(kyokaDropLightPlus, 2), new SerializableItem(kyokaDropFiveElement, 1));
            case 闇強:
                return CollectionsKt.listOf(new SerializableItem(kyokaDropDarkPlus, 2), new SerializableItem(kyokaDropFiveElement, 1));
            case 指:
                return CollectionsKt.listOf(new SerializableItem(操作時間延長プラス, 2));
            case スキブ:
                return CollectionsKt.listOf(new SerializableItem(スキルブーストプラス, 2));
            default:
                return null;
        }
    }

    /**
     * Combines plus requirements and soul components into one new list, with plus requirements
     * first. Returns null when both are missing or empty. With a null cache, only the plus
     * requirements can contribute, because getSoulComponent then returns null. Example: スキブ gives
     * (スキルブーストプラス, 2) and then (skillBoostSoul, delta), and the delta is kept even when it is 0.
     */
    public final List<SerializableItem> getAllRequirements(SolvavikCountCache solvavikCountCache) {
        List<SerializableItem> arrayList = new ArrayList<>();
        List<SerializableItem> plusRequirements = getPlusRequirements();
        if (plusRequirements != null) {
            arrayList.addAll(plusRequirements);
        }
        List<SerializableItem> soulComponent = getSoulComponent(solvavikCountCache);
        if (soulComponent != null) {
            arrayList.addAll(soulComponent);
        }
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }

    /**
     * Interface icon lookup. It resolves to the back drawable through getBackgroundResId, whereas
     * getIconResId returns the icon drawable.
     */
    @Override
    public Integer getIconRes() {
        return getBackgroundResId();
    }

    /**
     * Gives exactly what getPowerParam gives for the same two arguments.
     */
    public final SolvavikCountCache.StatKey getStatusUpPower(SortParam targetStatus, SortSettings sortSettings) {
        return getPowerParam(targetStatus, sortSettings);
    }

    /**
     * Names the SolvavikCountCache.StatKey holding this entry's power, or null when it has none.
     * Most cases are fixed. kasoku, selrelor, コンボ強化 and the two 加護 entries depend on sortSettings
     * or targetStatus. A constant with no case throws NoWhenBranchMatchedException.
     */
    public final SolvavikCountCache.StatKey getPowerParam(SortParam targetStatus, SortSettings sortSettings) {
        SolvavikCountCache.StatKey statKey = null;
        switch (this) {
            case スキルボイス:
                return SolvavikCountCache.StatKey.kVoiceStatusUpPower;
            case 攻撃強化:
                return SolvavikCountCache.StatKey.kAttack;
            case 攻撃弱化:
                return SolvavikCountCache.StatKey.kAttackJakuka;
            case HP強化:
                return SolvavikCountCache.StatKey.kHp;
            case HP弱化:
                return SolvavikCountCache.StatKey.kHpJakuka;
            case 回復強化:
                return SolvavikCountCache.StatKey.kCure;
            case 回復弱化:
                return SolvavikCountCache.StatKey.kCureJakuka;
            case チーム回復強化:
                return SolvavikCountCache.StatKey.kTeamCureUpPower;
            case チームHP強化:
                return SolvavikCountCache.StatKey.kTeamHpUpPower;
            case allStatusUp:
                return SolvavikCountCache.StatKey.kAllStatusUpPower;
            case afterNoonTea:
                return SolvavikCountCache.StatKey.kAfterNoonTeaStatusUpPower;
            case allStatusUpPlus:
                return SolvavikCountCache.StatKey.kAllStatusUpPlusPower;
            case skillBoostSoul:
                return SolvavikCountCache.StatKey.kSkillBoostSoulStatusUpPower;
            case fuuinResitSoul:
                return SolvavikCountCache.StatKey.kFuuinResistSoulStatusUpPower;
            case fingerSoul:
                return SolvavikCountCache.StatKey.kFingerSoulStatusUpPower;
            case バインド回復:
                return SolvavikCountCache.StatKey.kCureBindAttackPower;
            case resistInvalidAssist:
                return null;
            case levitate:
                return SolvavikCountCache.StatKey.kLevitatePower;
            // getSynchroLimit picks one of five keys: limit 1 gives index 0 and kKasokuPower1, and
            // limit 5 gives kKasokuPower5. getOrNull turns any limit outside 1 to 5, such as 0 or
            // 6, into null instead of throwing. Missing settings also give null.
            case kasoku: {
                if (sortSettings == null) {
                    return null;
                }
                int index = sortSettings.getSynchroLimit() - 1;
                return CollectionsKt.getOrNull(CollectionsKt.listOf(SolvavikCountCache.StatKey.kKasokuPower1,
                        SolvavikCountCache.StatKey.kKasokuPower2, SolvavikCountCache.StatKey.kKasokuPower3,
                        SolvavikCountCache.StatKey.kKasokuPower4, SolvavikCountCache.StatKey.kKasokuPower5), index);
            }
            // The shape entries each have their own power key. Their drop counts come from
            // getPatternSize and getNeedDropCount.
            case way:
                return SolvavikCountCache.StatKey.wayPower;
            case L字消し攻撃:
                return SolvavikCountCache.StatKey.kLAttackPower;
            case 十字消し攻撃:
                return SolvavikCountCache.StatKey.kCrossAttackPower;
            case tAttack:
                return SolvavikCountCache.StatKey.kTAttackPower;
            case 正方形強化:
                return SolvavikCountCache.StatKey.squarePower;
            // The three two-colour attacks share one key, so this lookup gives them one common
            // power.
            case fireAndWaterAttack:
                return SolvavikCountCache.StatKey.kFireWaterWoodColor2Power;
            case waterAndWoodAttack:
                return SolvavikCountCache.StatKey.kFireWaterWoodColor2Power;
            case woodAndFireAttack:
                return SolvavikCountCache.StatKey.kFireWaterWoodColor2Power;
            // The five element combo entries share kElementComboPower. Their element comes from
            // getDropColor.
            case 火コンボ強化:
            case 水コンボ強化:
            case 木コンボ強化:
            case 光コンボ強化:
            case 闇コンボ強化:
                return SolvavikCountCache.StatKey.kElementComboPower;
            // Row entries have no power key here. Their column plus entries also return null
            // further down.
            case 火列:
            case 水列:
            case 木列:
            case 光列:
            case 闇列:
                return null;
            case 回強:
                return SolvavikCountCache.StatKey.kKyokaSolvavikCurePower;
            case 回復追撃:
                return null;
            case 超回復追撃:
                return SolvavikCountCache.StatKey.cureAttack2Power;
            case L字消し軽減:
                return SolvavikCountCache.StatKey.cureLPower;
            case superLinkdroppowerup:
                return SolvavikCountCache.StatKey.kSuperLinkDropPowerUpPower;
            case ドラゴンキラー:
                return SolvavikCountCache.StatKey.kDragonKillerPower;
            case 神キラー:
                return SolvavikCountCache.StatKey.kGodKillerPower;
            case 悪魔キラー:
                return SolvavikCountCache.StatKey.kDevilKillerPower;
            case マシンキラー:
                return SolvavikCountCache.StatKey.kMachineKillerPower;
            case 攻撃キラー:
                return SolvavikCountCache.StatKey.kAttackKillerPower;
            case 体力キラー:
                return SolvavikCountCache.StatKey.kHpKillerPower;
            case 回復キラー:
                return SolvavikCountCache.StatKey.kCureKillerPower;
            case バランスキラー:
                return SolvavikCountCache.StatKey.kBalanceKillerPower;
            case 覚醒キラー:
                return SolvavikCountCache.StatKey.kSolvavikKillerPower;
            case 売却キラー:
                return SolvavikCountCache.StatKey.kBaikyakuKillerPower;
            case 強化合成キラー:
                return SolvavikCountCache.StatKey.kKyokaGoseiKillerPower;
            case 素材キラー:
                return SolvavikCountCache.StatKey.kSozaiKillerPower;
            case appendTypeGod:
            case appendTypeDragon:
            case appendTypeDevil:
            case appendTypeMachine:
            case appendTypeBalance:
            case appendTypeAttack:
            case appendTypeHp:
            case appendTypeCure:
                return null;
            // The five sub-element entries share one key. getSubElement tells which element each
            // one adds.
            case appendSubElementFire:
            case appendSubElementWater:
            case appendSubElementWood:
            case appendSubElementLight:
            case appendSubElementDark:
                return SolvavikCountCache.StatKey.kAppendSubElementPower;
            case combo15overKyoka:
                return SolvavikCountCache.StatKey.kCombo15power;
            case ziriki:
                return SolvavikCountCache.StatKey.kZirikiStatusUpPower;
            case tatuzinMulticolorPowerUp:
                return SolvavikCountCache.StatKey.kTatuzinMulticolorPower;
            case breakParts:
                return SolvavikCountCache.StatKey.kBreakPartsPower;
            // Without settings, selrelor has no key. With settings, isSkillLvSelected chooses the
            // second power key, otherwise the first. These are the two keys getPowerKeys lists for
            // selrelor.
            case selrelor:
                if (sortSettings == null) {
                    return null;
                }
                if (sortSettings.isSkillLvSelected()) {
                    return SolvavikCountCache.StatKey.kSelrelorSecondPower;
                }
                return SolvavikCountCache.StatKey.kSelrelorFirstPower;
            // Both 加護 entries pick a key by targetStatus: attack, hp and cure each have one, while
            // skillTurn and none leave null. targetStatus must be non-null here, because a switch
            // on a null enum throws NullPointerException. A SortParam value not listed throws
            // NoWhenBranchMatchedException.
            case younoKago:
            case innoKago:
                switch (targetStatus) {
                    case attack:
                        statKey = SolvavikCountCache.StatKey.kInYouKagoAttackPower;
                        break;
                    case hp:
                        statKey = SolvavikCountCache.StatKey.kInYouKagoHpPower;
                        break;
                    case cure:
                        statKey = SolvavikCountCache.StatKey.kInYouKagoCurePower;
                        break;
                    case skillTurn:
                    case none:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return statKey;
            case マルチブースト:
                return SolvavikCountCache.StatKey.kMultiBoostPower;
            // コンボ強化 uses the second key only when settings are given and isLevelLimit is true.
            // Null settings fall back to combo7Power.
            case コンボ強化:
                if (sortSettings != null && sortSettings.isLevelLimit()) {
                    return SolvavikCountCache.StatKey.kCombo7SecondPower;
                }
                return SolvavikCountCache.StatKey.combo7Power;
            case コンボ10強化:
                return SolvavikCountCache.StatKey.kCombo10overPower;
            case お邪魔ドロップの加護:
                return SolvavikCountCache.StatKey.kOjamaProtectionPower;
            case 毒ドロップの加護:
                return SolvavikCountCache.StatKey.kPoisonProtectionPower;
            case color3PowerUp:
                return SolvavikCountCache.StatKey.kColor3PowerUpPower;
            case color4PowerUp:
                return SolvavikCountCache.StatKey.kColor4PowerUpPower;
            case color5PowerUp:
                return SolvavikCountCache.StatKey.kColor5PowerUpPower;
            case ガードブレイク:
                return SolvavikCountCache.StatKey.kGuardBreakAttackPower;
            case HP80Per以上強化:
                return SolvavikCountCache.StatKey.kHp80OverPower;
            case HP50Per以下強化:
                return SolvavikCountCache.StatKey.kHp50UnderPower;
            // The five 軽減 entries have no power key, and getCalcType gives them null as well.
            case 火軽減:
            case 水軽減:
            case 木軽減:
            case 光軽減:
            case 闇軽減:
                return null;
            case 自回:
                return SolvavikCountCache.StatKey.kAutoCure;
            // Entries from here to kyokaDropFiveElement have no power key. Listing them keeps them
            // out of the throwing default.
            case バインド耐性:
            case 暗闇耐性:
            case お邪魔耐性:
            case 毒耐性:
            case 火強:
            case 水強:
            case 木強:
            case 光強:
            case 闇強:
            case 指:
            case スキブ:
            case 封印:
            case 装備:
            case スキルチャージ:
            case バインド耐性プラス:
            case 操作時間延長プラス:
            case 雲耐性:
            case 操作不可耐性:
            case スキルブーストプラス:
            case コンボドロップ:
            case ダンジョンボーナス:
            case 毒耐性プラス:
            case お邪魔耐性プラス:
            case 暗闇耐性プラス:
            case wayPlus:
            case autocurePlus:
            case kyokaDropFirePlus:
            case kyokaDropWaterPlus:
            case kyokaDropWoodPlus:
            case kyokaDropLightPlus:
            case kyokaDropDarkPlus:
            case kyokaDropCurePlus:
            case skillChargePlus:
            case skillBoostMinus:
            case comboKyokaPlus:
            case lAttackPlus:
            case mukouKantuuPlus:
            case crossAttackPlus:
            case superComboPlus:
            case color3PowerUpPlus:
            case color4PowerUpPlus:
            case color5PowerUpPlus:
            case cureBindPlus:
            case columnFirePlus:
            case columnWaterPlus:
            case columnWoodPlus:
            case columnLightPlus:
            case columnDarkPlus:
            case comboFirePlus:
            case comboWaterPlus:
            case comboWoodPlus:
            case comboLightPlus:
            case comboDarkPlus:
            case skillDelayResistance:
            case kyokaDropFiveElement:
                return null;
            case assistResonance:
                return SolvavikCountCache.StatKey.kAssistResonanceStatusUpPower;
            case preventChangeOperationTime:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Tells which StatusCalculator.BonusType formula applies to this entry; null means the entry takes
     * part in no status bonus calculation. Every constant needs a case below, because the default
     * throws NoWhenBranchMatchedException.
     */
    public final StatusCalculator.BonusType getCalcType() {
        SolvavikInfo prerequisite;
        SerializableItem serializableItem;
        // Only the first prerequisite matters, and an entry without prerequisites keeps itself.
        // Example: lAttackPlus has [(L字消し攻撃, 2)], so it takes L字消し攻撃's case and returns drop.
        // skillBoostMinus resolves to スキブ and returns null. kyokaDropFiveElement resolves to 火強
        // and returns null.
        List<SerializableItem> prerequisites = getPrerequisites();
        if (prerequisites != null && (serializableItem = CollectionsKt.firstOrNull(prerequisites)) != null) {
            prerequisite = serializableItem.getItem();
        } else {
            prerequisite = null;
        }
        // Derived awakenings are calculated like the awakening they are built from.
        SolvavikInfo solvavikInfo = prerequisite == null ? this : prerequisite;
        switch (solvavikInfo) {
            case スキルボイス:
                return StatusCalculator.BonusType.baseMultiply;
            case 攻撃強化:
            case HP強化:
            case 回復強化:
                return StatusCalculator.BonusType.basePlus;
            case 攻撃弱化:
            case HP弱化:
            case 回復弱化:
                return StatusCalculator.BonusType.baseMinus;
            // The two team entries use the team formula, separate from the basePlus and baseMinus
            // formulas of the single-stat entries above.
            case チーム回復強化:
            case チームHP強化:
                return StatusCalculator.BonusType.team;
            case allStatusUp:
                return StatusCalculator.BonusType.normal;
            case afterNoonTea:
                return StatusCalculator.BonusType.normal;
            case allStatusUpPlus:
                return StatusCalculator.BonusType.normal;
            case skillBoostSoul:
                return StatusCalculator.BonusType.normal;
            case fuuinResitSoul:
                return StatusCalculator.BonusType.normal;
            case fingerSoul:
                return StatusCalculator.BonusType.normal;
            // Normal-formula entries. Through the prerequisite lookup, cureBindPlus,
            // superComboPlus, comboKyokaPlus and the three color plus entries also reach this
            // group via their bases.
            case バインド回復:
            case levitate:
            case 超回復追撃:
            case L字消し軽減:
            case superLinkdroppowerup:
            case マルチブースト:
            case コンボ強化:
            case コンボ10強化:
            case お邪魔ドロップの加護:
            case 毒ドロップの加護:
            case color3PowerUp:
            case color4PowerUp:
            case color5PowerUp:
            case ガードブレイク:
                return StatusCalculator.BonusType.normal;
            // resistInvalidAssist takes part in no bonus formula.
            case resistInvalidAssist:
                return null;
            case kasoku:
                return StatusCalculator.BonusType.normal;
            // Shape entries and 回強 use the drop formula. Through their bases, wayPlus,
            // lAttackPlus, crossAttackPlus, mukouKantuuPlus and kyokaDropCurePlus reach these
            // cases too.
            case way:
            case L字消し攻撃:
            case 十字消し攻撃:
            case 正方形強化:
            case 回強:
                return StatusCalculator.BonusType.drop;
            case tAttack:
                return StatusCalculator.BonusType.drop;
            case fireAndWaterAttack:
                return StatusCalculator.BonusType.normal;
            case waterAndWoodAttack:
                return StatusCalculator.BonusType.normal;
            case woodAndFireAttack:
                return StatusCalculator.BonusType.normal;
            // Rows, element combos, added types, resistances and the other entries in this group
            // return null. Column and combo plus entries, element drop plus entries,
            // skillChargePlus and the resistance plus entries reach this group through their
            // bases.
            case 火コンボ強化:
            case 火列:
            case 水コンボ強化:
            case 水列:
            case 木コンボ強化:
            case 木列:
            case 光コンボ強化:
            case 光列:
            case 闇コンボ強化:
            case 闇列:
            case 回復追撃:
            case appendTypeGod:
            case appendTypeDragon:
            case appendTypeDevil:
            case appendTypeMachine:
            case appendTypeBalance:
            case appendTypeAttack:
            case appendTypeHp:
            case appendTypeCure:
            case appendSubElementFire:
            case appendSubElementWater:
            case appendSubElementWood:
            case appendSubElementLight:
            case appendSubElementDark:
            case 火軽減:
            case 水軽減:
            case 木軽減:
            case 光軽減:
            case 闇軽減:
            case 自回:
            case バインド耐性:
            case 暗闇耐性:
            case お邪魔耐性:
            case 毒耐性:
            case 火強:
            case 水強:
            case 木強:
            case 光強:
            case 闇強:
            case 指:
            case スキブ:
            case 封印:
            case 装備:
            case スキルチャージ:
            case バインド耐性プラス:
            case 操作時間延長プラス:
            case 雲耐性:
            case 操作不可耐性:
            case スキルブーストプラス:
            case コンボドロップ:
            case ダンジョンボーナス:
            case 毒耐性プラス:
            case お邪魔耐性プラス:
            case 暗闇耐性プラス:
                return null;
            // The twelve killer entries use the killer formula, and getKillerType names their
            // target.
            case ドラゴンキラー:
            case 神キラー:
            case 悪魔キラー:
            case マシンキラー:
            case 攻撃キラー:
            case 体力キラー:
            case 回復キラー:
            case バランスキラー:
            case 覚醒キラー:
            case 売却キラー:
            case 強化合成キラー:
            case 素材キラー:
                return StatusCalculator.BonusType.killer;
            case combo15overKyoka:
                return StatusCalculator.BonusType.normal;
            case ziriki:
                return StatusCalculator.BonusType.zirikiAssistResonance;
            case tatuzinMulticolorPowerUp:
                return StatusCalculator.BonusType.normal;
            case breakParts:
                return StatusCalculator.BonusType.normal;
            case selrelor:
                return StatusCalculator.BonusType.normal;
            // The two 加護 entries share dungeonInYou, which matches the targetStatus switch they
            // share in getPowerParam.
            case younoKago:
            case innoKago:
                return StatusCalculator.BonusType.dungeonInYou;
            case HP80Per以上強化:
            case HP50Per以下強化:
                return StatusCalculator.BonusType.hp;
            case wayPlus:
                return StatusCalculator.BonusType.drop;
            case autocurePlus:
            case kyokaDropFirePlus:
            case kyokaDropWaterPlus:
            case kyokaDropWoodPlus:
            case kyokaDropLightPlus:
            case kyokaDropDarkPlus:
                return null;
            case kyokaDropCurePlus:
                return StatusCalculator.BonusType.drop;
            case skillChargePlus:
            case skillBoostMinus:
                return null;
            case comboKyokaPlus:
                return StatusCalculator.BonusType.normal;
            case lAttackPlus:
                return StatusCalculator.BonusType.drop;
            case mukouKantuuPlus:
            case crossAttackPlus:
            case superComboPlus:
            case color3PowerUpPlus:
            case color4PowerUpPlus:
            case color5PowerUpPlus:
            case cureBindPlus:
            case columnFirePlus:
            case columnWaterPlus:
            case columnWoodPlus:
            case columnLightPlus:
            case columnDarkPlus:
            case comboFirePlus:
            case comboWaterPlus:
            case comboWoodPlus:
            case comboLightPlus:
            case comboDarkPlus:
            case skillDelayResistance:
            case kyokaDropFiveElement:
                return null;
            case assistResonance:
                return StatusCalculator.BonusType.zirikiAssistResonance;
            case preventChangeOperationTime:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Drop colour for entries tied to one colour. Row and element combo entries map to their
     * element, and バインド回復, 回強 and the two 追撃 entries map to cure. All other entries give null. The
     * two-colour attacks get their colours from getDropPallets instead.
     */
    public final PalletElement getDropColor() {
        switch (this) {
            case バインド回復:
                return PalletElement.cure;
            case 火コンボ強化:
            case 火列:
                return PalletElement.fire;
            case 水コンボ強化:
            case 水列:
                return PalletElement.water;
            case 木コンボ強化:
            case 木列:
                return PalletElement.wood;
            case 光コンボ強化:
            case 光列:
                return PalletElement.light;
            case 闇コンボ強化:
            case 闇列:
                return PalletElement.dark;
            case 回強:
            case 回復追撃:
            case 超回復追撃:
                return PalletElement.cure;
            default:
                return null;
        }
    }

    /**
     * Reads the stat value for each threshold key, in key order. Returns null when the entry has
     * no thresholds. For kasoku and selrelor, params must be non-null, because it is dereferenced
     * for every key.
     */
    public final List<Integer> getThresholdValues(SolvavikCountCache params) {
        List<SolvavikCountCache.StatKey> thresholdKeys = getThresholdKeys();
        if (thresholdKeys == null) {
            return null;
        }
        List<SolvavikCountCache.StatKey> list = thresholdKeys;
        // collectionSizeOrDefault returns the list's size for a collection, so the 10 is only a
        // fallback capacity.
        ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SolvavikCountCache.StatKey statKey : list) {
            arrayList.add(params.getStatValue(statKey));
        }
        return arrayList;
    }

    /**
     * SelectItem text is the display name. A constant that getDisplayName has no case for makes
     * this throw.
     */
    @Override
    public String getText() {
        return getDisplayName();
    }

    /**
     * Threshold stat keys, paired by index with getPowerKeys, so threshold n unlocks power n.
     * kasoku has five of each and selrelor has two. The lists must keep the same length and order,
     * and the stored values must rise, because getPowerForLevel scans them in order.
     */
    public final List<SolvavikCountCache.StatKey> getThresholdKeys() {
        switch (this) {
            case kasoku:
                return CollectionsKt.listOf(SolvavikCountCache.StatKey.kKasokuNeedFloor1, SolvavikCountCache.StatKey.kKasokuNeedFloor2, SolvavikCountCache.StatKey.kKasokuNeedFloor3, SolvavikCountCache.StatKey.kKasokuNeedFloor4, SolvavikCountCache.StatKey.kKasokuNeedFloor5);
            case selrelor:
                return CollectionsKt.listOf(SolvavikCountCache.StatKey.kSelrelorFirstPowerNeedFloor, SolvavikCountCache.StatKey.kSelrelorSecondPowerNeedFloor);
            default:
                return null;
        }
    }

    // Returns the power of the highest threshold that the given value has reached.
    public final Double getPowerForLevel(SolvavikCountCache params, int i) {
        // A null cache, or an entry without both threshold and power keys (anything but kasoku and
        // selrelor), gives null before any scanning.
        if (params == null) {
            return null;
        }
        List<Integer> thresholdValues = getThresholdValues(params);
        if (thresholdValues == null) {
            return null;
        }
        List<Double> powerValues = getPowerValues(params, i);
        if (powerValues == null) {
            return null;
        }
        // Walk up the thresholds while i has reached each one, so index ends as the number
        // reached. Example with thresholds [10, 20, 30, 40, 50]: i = 25 passes 10 and 20 and stops
        // at 30, giving index 2 and reached 1, so the second power is returned. i = 5 reaches none
        // and gives null. i = 60 passes all five and returns the fifth.
        int size = thresholdValues.size();
        int index = 0;
        while (index < size && i >= thresholdValues.get(index).intValue()) {
            index++;
        }
        int reached = index - 1;
        if (reached < 0) {
            return null;
        }
        // getOrNull keeps a power list shorter than the threshold list from throwing; the missing
        // slot reads as null.
        return CollectionsKt.getOrNull(powerValues, reached);
    }

    /**
     * Reads each power key's value from params as a Double, in key order, so power n lines up with
     * threshold n. Returns null when the entry has no power keys. params must be non-null for
     * kasoku and selrelor, because it is dereferenced for every key.
     */
    public final List<Double> getPowerValues(SolvavikCountCache params, int i) {
        List<SolvavikCountCache.StatKey> powerKeys = getPowerKeys();
        if (powerKeys == null) {
            return null;
        }
        List<SolvavikCountCache.StatKey> list = powerKeys;
        ArrayList<Double> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SolvavikCountCache.StatKey statKey : list) {
            arrayList.add(params.getPowerValue(statKey));
        }
        return arrayList;
    }

    /**
     * Power keys for the threshold entries, in the same order as getThresholdKeys. kasoku's five
     * keys are the same ones getPowerParam picks from by synchro limit, and selrelor's two are the
     * ones it picks by isSkillLvSelected.
     */
    public final List<SolvavikCountCache.StatKey> getPowerKeys() {
        switch (this) {
            case kasoku:
                return CollectionsKt.listOf(SolvavikCountCache.StatKey.kKasokuPower1, SolvavikCountCache.StatKey.kKasokuPower2, SolvavikCountCache.StatKey.kKasokuPower3, SolvavikCountCache.StatKey.kKasokuPower4, SolvavikCountCache.StatKey.kKasokuPower5);
            case selrelor:
                return CollectionsKt.listOf(SolvavikCountCache.StatKey.kSelrelorFirstPower, SolvavikCountCache.StatKey.kSelrelorSecondPower);
            default:
                return null;
        }
    }

    /**
     * Back drawable for SelectItem, getIconRes(false). It also serves the no-argument getIconRes
     * override.
     */
    @Override
    public int getBackgroundResId() {
        return getIconRes(false);
    }

    /**
     * Fixed ordering key for this entry, separate from solvavikId. Plus entries mostly sit just
     * after their base: way 700 and wayPlus 701, コンボ強化 600 and comboKyokaPlus 601, and 闇列 2100
     * followed by the column plus entries at 2101 to 2105. Gaps between values leave room to place
     * a new entry without renumbering. A constant with no case throws.
     */
    public final int getSortOrder() {
        switch (this) {
            case スキルボイス:
                return 5700;
            case 攻撃強化:
                return 5400;
            case 攻撃弱化:
                return 5511;
            case HP強化:
                return 5300;
            case HP弱化:
                return 5510;
            case 回復強化:
                return 5500;
            case 回復弱化:
                return 5512;
            case チーム回復強化:
                return 2400;
            case チームHP強化:
                return 2300;
            case allStatusUp:
                return 5250;
            case afterNoonTea:
                return 5270;
            case allStatusUpPlus:
                return 5251;
            case skillBoostSoul:
                return 5282;
            case fuuinResitSoul:
                return 5283;
            case fingerSoul:
                return 5284;
            case バインド回復:
                return 3400;
            case resistInvalidAssist:
                return 5820;
            case levitate:
                return 5201;
            case kasoku:
                return 5261;
            case way:
                return 700;
            case L字消し攻撃:
                return 830;
            case 十字消し攻撃:
                return 832;
            case tAttack:
                return 845;
            case 正方形強化:
                return 800;
            case fireAndWaterAttack:
                return 870;
            case waterAndWoodAttack:
                return 871;
            case woodAndFireAttack:
                return 872;
            case 火コンボ強化:
                return 2150;
            case 火列:
                return 1700;
            case 水コンボ強化:
                return 2151;
            case 水列:
                return 1800;
            case 木コンボ強化:
                return 2152;
            case 木列:
                return 1900;
            case 光コンボ強化:
                return 2153;
            case 光列:
                return 2000;
            case 闇コンボ強化:
                return 2154;
            case 闇列:
                return 2100;
            case 回強:
                return 1600;
            case 回復追撃:
                return 2500;
            case 超回復追撃:
                return 2600;
            case L字消し軽減:
                return 2650;
            case superLinkdroppowerup:
                return 840;
            case ドラゴンキラー:
                return 4100;
            case 神キラー:
                return 4000;
            case 悪魔キラー:
                return 4200;
            case マシンキラー:
                return 4300;
            case 攻撃キラー:
                return 4400;
            case 体力キラー:
                return 4500;
            case 回復キラー:
                return 4600;
            case バランスキラー:
                return 4700;
            case 覚醒キラー:
                return 4800;
            case 売却キラー:
                return 4900;
            case 強化合成キラー:
                return 5000;
            case 素材キラー:
                return 5100;
            case appendTypeGod:
                return 5101;
            case appendTypeDragon:
                return 5102;
            case appendTypeDevil:
                return 5103;
            case appendTypeMachine:
                return 5104;
            case appendTypeBalance:
                return 5105;
            case appendTypeAttack:
                return 5106;
            case appendTypeHp:
                return 5107;
            case appendTypeCure:
                return 5108;
            case appendSubElementFire:
                return 5109;
            case appendSubElementWater:
                return 5110;
            case appendSubElementWood:
                return 5111;
            case appendSubElementLight:
                return 5112;
            case appendSubElementDark:
                return 5113;
            case combo15overKyoka:
                return 612;
            case ziriki:
                return 5281;
            case tatuzinMulticolorPowerUp:
                return 858;
            case breakParts:
                return 5805;
            case selrelor:
                return 5260;
            case younoKago:
                return 5210;
            case innoKago:
                return 5211;
            case マルチブースト:
                return 5200;
            case コンボ強化:
                return 600;
            case コンボ10強化:
                return 610;
            case お邪魔ドロップの加護:
                return 3602;
            case 毒ドロップの加護:
                return 3702;
            case color3PowerUp:
                return 852;
            case color4PowerUp:
                return 853;
            case color5PowerUp:
                return 854;
            case ガードブレイク:
                return 900;
            case HP80Per以上強化:
                return 850;
            case HP50Per以下強化:
                return 851;
            case 火軽減:
                return 2700;
            case 水軽減:
                return 2800;
            case 木軽減:
                return 2900;
            case 光軽減:
                return 3000;
            case 闇軽減:
                return 3100;
            case 自回:
                return 2200;
            case バインド耐性:
                return 3200;
            case 暗闇耐性:
                return 3500;
            case お邪魔耐性:
                return 3600;
            case 毒耐性:
                return 3700;
            case 火強:
                return 1100;
            case 水強:
                return 1200;
            case 木強:
                return 1300;
            case 光強:
                return 1400;
            case 闇強:
                return 1500;
            case 指:
                return 400;
            case スキブ:
                return 100;
            case 封印:
                return 300;
            case 装備:
                return 5600;
            case スキルチャージ:
                return 1000;
            case バインド耐性プラス:
                return 3300;
            case 操作時間延長プラス:
                return 500;
            case 雲耐性:
                return 3800;
            case 操作不可耐性:
                return 3900;
            case スキルブーストプラス:
                return 200;
            case コンボドロップ:
                return 1002;
            case ダンジョンボーナス:
                return 5800;
            case 毒耐性プラス:
                return 3701;
            case お邪魔耐性プラス:
                return 3601;
            case 暗闇耐性プラス:
                return 3501;
            case wayPlus:
                return 701;
            case autocurePlus:
                return 2201;
            case kyokaDropFirePlus:
                return 1601;
            case kyokaDropWaterPlus:
                return 1602;
            case kyokaDropWoodPlus:
                return 1603;
            case kyokaDropLightPlus:
                return 1604;
            case kyokaDropDarkPlus:
                return 1605;
            case kyokaDropCurePlus:
                return 1606;
            case skillChargePlus:
                return 1001;
            case skillBoostMinus:
                return 5900;
            case comboKyokaPlus:
                return 601;
            case lAttackPlus:
                return 831;
            case mukouKantuuPlus:
                return 801;
            case crossAttackPlus:
                return 833;
            case superComboPlus:
                return 611;
            case color3PowerUpPlus:
                return 855;
            case color4PowerUpPlus:
                return 856;
            case color5PowerUpPlus:
                return 857;
            case cureBindPlus:
                return 3401;
            case columnFirePlus:
                return 2101;
            case columnWaterPlus:
                return 2102;
            case columnWoodPlus:
                return 2103;
            case columnLightPlus:
                return 2104;
            case columnDarkPlus:
                return 2105;
            case comboFirePlus:
                return 2155;
            case comboWaterPlus:
                return 2156;
            case comboWoodPlus:
                return 2157;
            case comboLightPlus:
                return 2158;
            case comboDarkPlus:
                return 2159;
            case skillDelayResistance:
                return 5810;
            case kyokaDropFiveElement:
                return 1607;
            case assistResonance:
                return 5280;
            case preventChangeOperationTime:
                return 3950;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Reverse of getSoulComponents: names the soul-type entries that carry extra counts of this
     * base entry, with each count from getCountDelta(this, soul). Returns null without a cache and
     * for any entry other than allStatusUp, 指, スキブ and 封印.
     */
    public final List<SerializableItem> getSoulComponent(SolvavikCountCache solvavikCountCache) {
        if (solvavikCountCache == null) {
            return null;
        }
        switch (this) {
            case allStatusUp: {
                // allStatusUp checks all four higher entries and keeps only non-zero deltas. It
                // returns null rather than an empty list when none remain, which lets
                // getAllRequirements skip it.
                List<SolvavikInfo> listOf = CollectionsKt.listOf(allStatusUpPlus, skillBoostSoul, fuuinResitSoul, fingerSoul);
                List<SerializableItem> arrayList = new ArrayList<>();
                for (SolvavikInfo solvavikInfo : listOf) {
                    int countDelta = solvavikCountCache.getCountDelta(allStatusUp, solvavikInfo);
                    if (countDelta == 0) {
                        continue;
                    }
                    ExtensionsKt.addToList(arrayList, new SerializableItem(solvavikInfo, countDelta));
                }
                if (arrayList.isEmpty()) {
                    return null;
                }
                return arrayList;
            }
            // Each single-soul base returns its soul even when the delta is 0, unlike the
            // allStatusUp branch above.
            case 指:
                return CollectionsKt.listOf(new SerializableItem(fingerSoul, solvavikCountCache.getCountDelta(指, fingerSoul)));
            case スキブ:
                return CollectionsKt.listOf(new SerializableItem(skillBoostSoul, solvavikCountCache.getCountDelta(スキブ, skillBoostSoul)));
            case 封印:
                return CollectionsKt.listOf(new SerializableItem(fuuinResitSoul, solvavikCountCache.getCountDelta(封印, fuuinResitSoul)));
            default:
                return null;
        }
    }

    /**
     * Same value as getLevel: the constant's solvavikId.
     */
    public final int getIdValue() {
        return getLevel();
    }

    /**
     * getId also returns solvavikId, through getLevel, so getId, getIdValue and getLevel always
     * agree.
     */
    public final int getId() {
        return getLevel();
    }

    /**
     * False only for kyokaDropFiveElement, the one entry built from five different bases.
     */
    public final boolean isStandardSkill() {
        return this != kyokaDropFiveElement;
    }

    /**
     * True for the five shape entries that getPatternSize sizes: way, L字消し攻撃, 十字消し攻撃, tAttack and
     * 正方形強化.
     */
    public final boolean hasFixedCount() {
        return getPatternSize() != null;
    }

    /**
     * Fixed set of eleven entries. Membership comes from the case labels alone, not from any other
     * table in this enum.
     */
    public final boolean isSpecialSkill() {
        switch (this) {
            case afterNoonTea:
            case breakParts:
            case スキブ:
            case 封印:
            case 雲耐性:
            case 操作不可耐性:
            case skillBoostMinus:
            case preventChangeOperationTime:
            case 暗闇耐性:
            case お邪魔耐性:
            case 毒耐性:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for スキルボイス and バインド回復 only.
     */
    public final boolean isVoiceSkill() {
        switch (this) {
            case スキルボイス:
            case バインド回復:
                return true;
            default:
                return false;
        }
    }

    /**
     * Delegates to the SelectItem default implementation, passing this entry.
     */
    @Override
    public Bitmap getBitmap(Context context) {
        return SelectItem.DefaultImpls.getBitmap(this, context);
    }

    /**
     * True exactly for the twelve killer entries that getKillerType maps.
     */
    public final boolean hasKillerType() {
        return getKillerType() != null;
    }

    /**
     * levitate and kasoku report false. They are also the two entries that getMaxCount can cap at
     * 1.
     */
    public final boolean isCountable() {
        switch (this) {
            case levitate:
            case kasoku:
                return false;
            default:
                return true;
        }
    }

    /**
     * Not stackable: スキルボイス, 装備, and the plus entries from バインド耐性プラス through comboDarkPlus.
     * skillBoostMinus and kyokaDropFiveElement are not listed, so they return true like the base
     * entries.
     */
    public final boolean isStackable() {
        switch (this) {
            case スキルボイス:
            case 装備:
            case バインド耐性プラス:
            case 操作時間延長プラス:
            case スキルブーストプラス:
            case 毒耐性プラス:
            case お邪魔耐性プラス:
            case 暗闇耐性プラス:
            case wayPlus:
            case autocurePlus:
            case kyokaDropFirePlus:
            case kyokaDropWaterPlus:
            case kyokaDropWoodPlus:
            case kyokaDropLightPlus:
            case kyokaDropDarkPlus:
            case kyokaDropCurePlus:
            case skillChargePlus:
            case comboKyokaPlus:
            case lAttackPlus:
            case mukouKantuuPlus:
            case crossAttackPlus:
            case superComboPlus:
            case color3PowerUpPlus:
            case color4PowerUpPlus:
            case color5PowerUpPlus:
            case cureBindPlus:
            case columnFirePlus:
            case columnWaterPlus:
            case columnWoodPlus:
            case columnLightPlus:
            case columnDarkPlus:
            case comboFirePlus:
            case comboWaterPlus:
            case comboWoodPlus:
            case comboLightPlus:
            case comboDarkPlus:
                return false;
            default:
                return true;
        }
    }

    /**
     * Sub-element added by the five appendSubElement entries, and null for the rest. All five
     * share kAppendSubElementPower in getPowerParam.
     */
    public final Element getSubElement() {
        Element element;
        switch (this) {
            case appendSubElementFire:
                element = Element.火;
                break;
            case appendSubElementWater:
                element = Element.水;
                break;
            case appendSubElementWood:
                element = Element.木;
                break;
            case appendSubElementLight:
                element = Element.光;
                break;
            case appendSubElementDark:
                element = Element.闇;
                break;
            default:
                return null;
        }
        return element;
    }

    /**
     * True only for resistInvalidAssist.
     */
    public final boolean isInvalidAssistResist() {
        return this == resistInvalidAssist;
    }

    /**
     * God type added by the eight appendType entries, and null for everything else. The matching
     * killer entries use the same God values in getKillerType; for example, appendTypeGod and 神キラー
     * both give God.神.
     */
    public final God getAwokenType() {
        God god;
        switch (this) {
            case appendTypeGod:
                god = God.神;
                break;
            case appendTypeDragon:
                god = God.ドラゴン;
                break;
            case appendTypeDevil:
                god = God.悪魔;
                break;
            case appendTypeMachine:
                god = God.マシン;
                break;
            case appendTypeBalance:
                god = God.バランス;
                break;
            case appendTypeAttack:
                god = God.攻撃;
                break;
            case appendTypeHp:
                god = God.体力;
                break;
            case appendTypeCure:
                god = God.回復;
                break;
            default:
                god = null;
                break;
        }
        return god;
    }

    /**
     * True for fifteen listed entries: the stat up and down entries, the two team entries, and
     * allStatusUp with afterNoonTea, allStatusUpPlus and the three souls.
     */
    public final boolean isStatusUp() {
        switch (this) {
            case スキルボイス:
            case 攻撃強化:
            case 攻撃弱化:
            case HP強化:
            case HP弱化:
            case 回復強化:
            case 回復弱化:
            case チーム回復強化:
            case チームHP強化:
            case allStatusUp:
            case afterNoonTea:
            case allStatusUpPlus:
            case skillBoostSoul:
            case fuuinResitSoul:
            case fingerSoul:
                return true;
            default:
                return false;
        }
    }

    /**
     * Count-stop power key for each of the twelve killer entries, and null otherwise, matching
     * getKillerType's entry set.
     */
    public final SolvavikCountCache.StatKey getKillerCountStopPower() {
        switch (this) {
            case ドラゴンキラー:
                return SolvavikCountCache.StatKey.kDragonKillerCountStopPower;
            case 神キラー:
                return SolvavikCountCache.StatKey.kGodKillerCountStopPower;
            case 悪魔キラー:
                return SolvavikCountCache.StatKey.kDevilKillerCountStopPower;
            case マシンキラー:
                return SolvavikCountCache.StatKey.kMachineKillerCountStopPower;
            case 攻撃キラー:
                return SolvavikCountCache.StatKey.kAttackKillerCountStopPower;
            case 体力キラー:
                return SolvavikCountCache.StatKey.kHpKillerCountStopPower;
            case 回復キラー:
                return SolvavikCountCache.StatKey.kCureKillerCountStopPower;
            case バランスキラー:
                return SolvavikCountCache.StatKey.kBalanceKillerCountStopPower;
            case 覚醒キラー:
                return SolvavikCountCache.StatKey.kSolvavikKillerCountStopPower;
            case 売却キラー:
                return SolvavikCountCache.StatKey.kBaikyakuKillerCountStopPower;
            case 強化合成キラー:
                return SolvavikCountCache.StatKey.kKyokaGoseiKillerCountStopPower;
            case 素材キラー:
                return SolvavikCountCache.StatKey.kSozaiKillerCountStopPower;
            default:
                return null;
        }
    }

    /**
     * Number of drops needed for this entry, set per case: 6 for バインド回復 and the rows, 4 for way, 5
     * for the L, cross and T shapes and for 回復追撃 and L字消し軽減, 9 for 正方形強化 and 超回復追撃, and 3 for the
     * element combo entries. Returns null when no case applies. Only superLinkdroppowerup reads
     * the cache.
     */
    public final Integer getNeedDropCount(SolvavikCountCache solvavikCountCache) {
        int count;
        switch (this) {
            case バインド回復:
            case 火列:
            case 水列:
            case 木列:
            case 光列:
            case 闇列:
                count = 6;
                break;
            case way:
                count = 4;
                break;
            case L字消し攻撃:
            case 十字消し攻撃:
            case tAttack:
            case 回復追撃:
            case L字消し軽減:
                count = 5;
                break;
            case 正方形強化:
            case 超回復追撃:
                count = 9;
                break;
            case 火コンボ強化:
            case 水コンボ強化:
            case 木コンボ強化:
            case 光コンボ強化:
            case 闇コンボ強化:
                count = 3;
                break;
            // With a cache, the count comes from kSuperLinkDropPowerUpNeedDropCount. Without one,
            // the key's default string is parsed with toIntOrNull, and a string that is not a
            // whole number gives 0.
            case superLinkdroppowerup: {
                int statValue;
                if (solvavikCountCache != null) {
                    statValue = solvavikCountCache.getStatValue(SolvavikCountCache.StatKey.kSuperLinkDropPowerUpNeedDropCount);
                } else {
                    Integer defaultValue = StringsKt.toIntOrNull(SolvavikCountCache.StatKey.kSuperLinkDropPowerUpNeedDropCount.getDefaultValueString());
                    if (defaultValue != null) {
                        return defaultValue;
                    }
                    statValue = 0;
                }
                return statValue;
            }
            default:
                return null;
        }
        return count;
    }

    /**
     * Delegates to the SelectItem default implementation.
     */
    @Override
    public Integer getFallbackIconRes() {
        return SelectItem.DefaultImpls.getFallbackIconRes(this);
    }

    /**
     * Stores the id written in the constant list. Nothing here checks it for range or uniqueness,
     * so findById relies on the list itself.
     */
    SolvavikInfo(int i) {
        this.solvavikId = i;
    }

    /**
     * Static helper reached through SolvavikInfo.companion or SolvavikInfo.Companion. It
     * implements EnumLookup over this enum's constants.
     */
    public static final class Companion implements EnumLookup {
        private Companion() {
        }

        /**
         * Returns values(), which in Java is a fresh copy of the constant array on each call.
         */
        @Override
        public SolvavikInfo[] getColumnType() {
            return SolvavikInfo.values();
        }

        /**
         * Gathers the threshold values of every entry that has them (kasoku and selrelor) into one
         * list through addIfAbsent, then sorts it ascending. A null cache gives an empty list, not
         * null. Entries without thresholds add nothing, because getThresholdValues returns null
         * for them.
         */
        public final List<Integer> getAvailableAwokens(SolvavikCountCache solvavikCountCache) {
            ArrayList<Integer> arrayList = new ArrayList<>();
            if (solvavikCountCache == null) {
                return arrayList;
            }
            for (SolvavikInfo solvavikInfo : SolvavikInfo.values()) {
                List<Integer> thresholdValues = solvavikInfo.getThresholdValues(solvavikCountCache);
                if (thresholdValues != null) {
                    for (Number number : thresholdValues) {
                        ExtensionsKt.addIfAbsent(arrayList, number.intValue());
                    }
                }
            }
            CollectionsKt.sort(arrayList);
            return arrayList;
        }

        /**
         * Entries whose getKillerType is non-null, in declaration order: ドラゴンキラー through 素材キラー,
         * twelve in all. A new list is built on each call.
         */
        public final List<SolvavikInfo> getKillerAwokens() {
            SolvavikInfo[] values = SolvavikInfo.values();
            ArrayList<SolvavikInfo> arrayList = new ArrayList<>();
            for (SolvavikInfo solvavikInfo : values) {
                if (solvavikInfo.hasKillerType()) {
                    arrayList.add(solvavikInfo);
                }
            }
            return arrayList;
        }

        /**
         * Linear scan of all constants by solvavikId; an unknown id throws
         * IllegalArgumentException. Use findByIdOrNull when the id may not exist.
         */
        public final SolvavikInfo findById(int id) {
            for (SolvavikInfo solvavikInfo : SolvavikInfo.values()) {
                if (solvavikInfo.getIdValue() == id) {
                    return solvavikInfo;
                }
            }
            throw new IllegalArgumentException("no such SolvavikID: " + id);
        }

        /**
         * Delegates to EnumLookup's default findByValue and casts the result to SolvavikInfo.
         */
        @Override
        public SolvavikInfo findByValue(Integer value) {
            return (SolvavikInfo) EnumLookup.DefaultImpls.findByValue(this, value);
        }

        /**
         * Delegates the name lookup to EnumLookup's default fromName and casts the result.
         */
        public SolvavikInfo fromName(String str) {
            return (SolvavikInfo) EnumLookup.DefaultImpls.fromName(this, str);
        }

        /**
         * Untyped form of fromName with the same result.
         */
        public Enum enumFromName(String str) {
            return fromName(str);
        }

        /**
         * Same linear scan over the 148 constants as findById, but it returns null instead of
         * throwing when no constant carries the id.
         */
        public final SolvavikInfo findByIdOrNull(int id) {
            for (SolvavikInfo solvavikInfo : SolvavikInfo.values()) {
                if (solvavikInfo.getIdValue() == id) {
                    return solvavikInfo;
                }
            }
            return null;
        }
    }
}
