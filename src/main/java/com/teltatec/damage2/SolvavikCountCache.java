/*
 * Holds the numeric parameters that callers read by StatKey. Each value is override text loaded
 * from a key/value "params" table, or else the constant's built-in default text. loadOverrides
 * reads the table through a content-provider raw query and resolves each stored key name to a
 * constant. It then swaps in the new overrides, empties the count cache and refills it for the
 * pairs computeCount knows. computeCount derives a small integer from two of these values, by
 * repeated division, a ratio, integer division or a direct read, and memoizes it per SolvavikInfo
 * pair. The typed readers parse the text again on each call, so only the counts go stale, and
 * loadOverrides refreshes them.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import app.common.ExtensionsKt;
import app.common.IdProvider;
import app.database.Column;
import app.database.ColumnCursor;
import app.database.ColumnDef;
import app.database.ColumnType;
import app.database.Table;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance owns its own override map and count cache. Only the enum constants and the table
 * description are static, so two instances can hold different overrides.
 */
public final class SolvavikCountCache {

    /**
     * Each constant carries a fixed numeric code, reported by getLevel, and a default value kept
     * as text. The codes are not the ordinals and have gaps, so anything that looks a constant up
     * by code must go through fromCode, not ordinal(). loadOverrides matches stored rows by
     * constant name, so renaming a constant detaches any row already saved under the old name.
     */
    public enum StatKey implements IdProvider {
        kHp(0),
        kAttack(1),
        kCure(2),
        kAutoCure(3),
        cureAttack2Power(4),
        cureAttack2DropDuplication(5),
        cureAttack2PowerDuplication(6),

        cureLPower(7),
        cureLDropDuplication(8),
        cureLPowerDuplication(9),

        /**
         * The codes jump here from 9 to 12; no constant uses 10 or 11, and further gaps follow,
         * for example at 26 and 40.
         */
        kHp80OverPower(12),
        kHp50UnderPower(13),
        kLAttackPower(14),
        kLGuardPower(15),
        kCombo10overPower(16),

        senzaiHpPower(17),
        senzaiHpPlusPower(18),
        senzaiAttackPower(19),
        senzaiAttackPlusPower(20),
        senzaiCurePower(21),
        senzaiCurePlusPower(22),

        senzaiAllUpHPPower(23),
        senzaiAllUpAttackPower(24),
        senzaiAllUpCurePower(25),

        senzaiTelvedexPower(27),
        senzaiTelvedexPlusPower(28),

        kHpJakuka(29),
        kAttackJakuka(30),
        kCureJakuka(31),

        kyokaSolvavikPower(32),
        columnSolvavikPower(33),

        kTeamHpUpPower(34),
        kTeamCureUpPower(35),

        kMultiBoostPower(36),
        combo7Power(37),
        wayPower(38),
        squarePower(39),

        kKyokaSolvavikCurePower(41),

        kPoisonProtectionPower(42),
        kOjamaProtectionPower(43),
        kTelvedexPower(44),
        kCureSecondHitPower(45),
        kCureSecondHitPlusPower(46),
        kCureSecondHitIsAbsorption(47),
        kCureSecondHitIsInvalid(48),

        hpPlusValue(49),
        attackPlusValue(50),
        curePlusValue(51),

        sPenetrateInvalidColorCount(52),
        sPenetrateInvalidIncludeCure(53),
        sPenetrateElementAbsColorCount(54),
        sPenetrateElementAbsIncludeCure(55),
        kGuardBreakColorCount(56),
        kGuardBreakIncludeCure(57),

        kVoiceStatusUpPower(58),
        kComboDropNeedMinDrop(59),
        kComboDropNeedMaxDrop(60),
        kElementComboPower(61),
        dropPalletAlwaysSelectableAllCombo(62),

        kFingerExtensionTime(72),
        sFingerExtensionTime(73),
        sFingerPlusExtensionTime(74),

        kResistDarknessPercent(75),
        kResistPoisonPercent(76),
        kResistObstaclePercent(77),
        kResistForbidSkillPercent(78),

        kCrossAttackPower(83),
        defaultOperationTime(84),

        sCountStop2Power(85),
        sHpPlus2Power(86),
        sAttackPlus2Power(87),
        sCurePlus2Power(88),
        kHpOverPercent(89),
        kHpUnderPercent(90),
        kComboNeedCombo(91),
        kSuperComboNeedCombo(92),
        kColor3PowerUpPower(93),
        kColor4PowerUpPower(94),
        kColor5PowerUpPower(95),
        iskColor3PowerUpIncludeCure(96),
        iskColor4PowerUpIncludeCure(97),
        iskColor5PowerUpIncludeCure(98),
        kColor3PowerUpNeedColorCount(99),
        kColor4PowerUpNeedColorCount(100),
        kColor5PowerUpNeedColorCount(101),
        nailDropDamagePercent(102),
        isNailDropPenetrateInvalid(103),
        isNailDropPenetrateDamageAbsorption(104),
        isNailDamageStream(105),
        kSuperLinkDropPowerUpPower(109),
        kSuperLinkDropPowerUpNeedDropCount(110),
        kAppendSubElementPower(112),
        charTypeDuplicateCount(113),
        solvavikAppendedTypeEffectOnSenzaiKiller(114),
        isLsAppendedSolvavikDuplicate(115),
        isLsAppendedSolvavikEffectOnJewelSkills(116),
        sSkillBoostValue(117),

        baseKyokaDropPower(118),
        baseMinusDropPowerPercentIntValue(119),
        kkyokaCureDorpBaseDropPower(120),
        sPenetrateInvalidation120CountStopPower(121),
        sPenetrateElementAbsorption120CountStopPower(122),
        sPreventLeaderChange120CountStopPower(123),
        sCureInvaridDrop120CountStopPower(124),
        sCureRoulette120CountStopPower(125),
        sPenetrateDamageAbsorption120CountStopPower(126),
        sCureCloudTape120CountStopPower(127),
        sSkillBoostPlusPlus120CountStopPower(128),
        sCureAssistInvalid120CountStopPower(129),
        kDragonKillerPower(130),
        kGodKillerPower(131),
        kDevilKillerPower(132),
        kMachineKillerPower(133),
        kAttackKillerPower(134),
        kHpKillerPower(135),
        kCureKillerPower(136),
        kBalanceKillerPower(137),
        kSolvavikKillerPower(138),
        kBaikyakuKillerPower(139),
        kKyokaGoseiKillerPower(140),
        kSozaiKillerPower(141),
        senzaiDragonKillerPower(142),
        senzaiGodKillerPower(143),
        senzaiDevilKillerPower(144),
        senzaiMachineKillerPower(145),
        senzaiAttackKillerPower(146),
        senzaiHpKillerPower(147),
        senzaiCureKillerPower(148),
        senzaiBalanceKillerPower(149),
        senzaiSolvavikKillerPower(150),
        senzaiBaikyakuKillerPower(151),
        senzaiKyokaGoseiKillerPower(152),
        senzaiSozaiKillerPower(153),
        juwelMinusCount(154),
        charDifferentSubElementDividePower(155),
        charSameSubElementDividePower(156),
        charThirdElementDividePower(157),
        kLevitatePower(158),
        isKlevitateOverDebuf(159),
        sCountStop3Power(160),
        kTAttackPower(161),
        kAllStatusUpPower(162),
        kInYouKagoHpPower(163),
        kInYouKagoAttackPower(164),
        kInYouKagoCurePower(165),
        kSelrelorFirstPower(166),
        kSelrelorSecondPower(167),
        kSelrelorFirstPowerNeedFloor(168),
        kSelrelorSecondPowerNeedFloor(169),
        isEnemyShieldEffectByEnemySkills(171),
        isKlevitatePowerDuplicate(172),
        iskCureTuigekiToShieldMultiplyBySolvavikCount(173),
        iskCureTuigekiToShieldMultiplyByDropCount(174),
        kCureTuigekiShieldDamagePoswer(175),
        kSuperCureTuigekiShieldDamagePoswer(176),
        kGuardBreakAttackPower(177),
        kDragonKillerCountStopPower(178),
        kGodKillerCountStopPower(179),
        kDevilKillerCountStopPower(180),
        kMachineKillerCountStopPower(181),
        kAttackKillerCountStopPower(182),
        kHpKillerCountStopPower(183),
        kCureKillerCountStopPower(184),
        kBalanceKillerCountStopPower(185),
        kSolvavikKillerCountStopPower(186),
        kBaikyakuKillerCountStopPower(187),
        kKyokaGoseiKillerCountStopPower(188),
        kSozaiKillerCountStopPower(189),
        kCombo7SecondNeedCombo(190),
        kCombo7SecondPower(191),
        sPreventOjamaAwakening120CountStopPower(192),
        sPreventPoisonAwakening120CountStopPower(193),
        isPartsAffectByEnemySkills(194),
        kCureBindAttackPower(195),
        kCureBindAttackPowerDuplicate(196),
        kBreakPartsPower(197),
        maxBreakedPartsCountOptionValue(198),
        kSkillChargeColorCount(199),
        kAfterNoonTeaStatusUpPower(200),
        kAfterNoonTeaReducePoisonTogeDamagePower(201),
        sBuiTuigekiOkuDamage(202),
        kAssistResonanceStatusUpPower(203),
        kFireWaterWoodColor2Power(204),
        kZirikiStatusUpPower(205),
        kTatuzinMulticolorPower(206),
        kTatuzinMulticolorTuigekiPercent(207),
        kAllStatusUpPlusPower(208),
        sAutoCureValue(209),
        sIgnoreGuard120CountStopPower(210),
        kKasokuPower1(211),
        kKasokuPower2(212),
        kKasokuPower3(213),
        kKasokuPower4(214),
        kKasokuPower5(215),
        kKasokuNeedFloor1(216),
        kKasokuNeedFloor2(217),
        kKasokuNeedFloor3(218),
        kKasokuNeedFloor4(219),
        kKasokuNeedFloor5(220),
        kCombo15needCombo(221),
        kCombo15power(222),
        kSkillBoostSoulSkibValue(223),
        kSkillBoostSoulStatusUpPower(224),
        kFuuinResistSoulResistPercentValue(225),
        kFuuinResistSoulStatusUpPower(226),
        kFingerSoulExtensionTimeValue(227),
        kFingerSoulStatusUpPower(228),

        sortSolvavikPowerForAssistStatusHpMaxValue(229),
        sortSolvavikPowerForAssistStatusAttackMaxValue(230),
        sortSolvavikPowerForAssistStatusCureMaxValue(231);

        private static final EnumEntries<StatKey> entries = EnumEntriesKt.enumEntries(values());

        /**
         * The lookup object that loadOverrides uses to turn a stored key name back into a
         * constant. It has a private constructor, so this field holds its only instance.
         */
        public static final StatKeyFactory Companion = new StatKeyFactory();

        /**
         * Set per constant in the declaration and independent of declaration order, so constants
         * can be reordered without changing any code.
         */
        private final int code;

        /**
         * Reports the declared code, not the ordinal: kKasokuPower1 gives 211 wherever it sits in
         * the list.
         */
        @Override
        public int getLevel() {
            return code;
        }

        StatKey(int code) {
            this.code = code;
        }

        /**
         * Supplies the constants to the shared EnumLookupHelper routines through getColumnType.
         * fromCode and fromName then delegate to that helper with this factory as the source.
         */
        public static final class StatKeyFactory implements EnumLookup {
            private StatKeyFactory() { }

            @Override
            public StatKey fromCode(Integer id) {
                // The helper's result is cast to StatKey; a null result passes through the cast
                // unchanged.
                return (StatKey) EnumLookup.EnumLookupHelper.findByIntValue(this, id);
            }

            public StatKey fromName(String name) {
                return (StatKey) EnumLookup.EnumLookupHelper.parseEnum(this, name);
            }

            /**
             * Untyped form of fromName. loadOverrides calls this one, casts the result back to
             * StatKey and treats a null result as an unknown key.
             */
            public Enum findByName(String name) {
                return fromName(name);
            }

            /**
             * Returns every constant to the lookup helpers. values() builds a new array on each
             * call, so a caller that changes the array does not affect the enum.
             */
            @Override
            public StatKey[] getColumnType() {
                return values();
            }
        }

        /**
         * The default is returned as text so that readString can pass it unchanged to the
         * BigDecimal helpers, while readDouble parses it on every read. The values mix multipliers
         * such as "1.5", percents such as "20", counts such as "5" and "0"/"1" flags that
         * isEnabled reads as false/true. Each current constant has a case; a constant added
         * without one reaches the default branch and throws NoWhenBranchMatchedException on its
         * first read.
         */
        public final String getDefaultValueString() {
            switch (this) {
                case kHp: return "3000";
                case kAttack: return "1000";
                case kCure: return "500";
                case kAutoCure: return "1500";
                case cureAttack2Power: return "8";
                case cureAttack2DropDuplication: return "0";
                case cureAttack2PowerDuplication: return "1";
                case cureLPower: return "3";
                case cureLDropDuplication: return "0";
                case cureLPowerDuplication: return "1";
                case kyokaSolvavikPower: return "0.07";
                case columnSolvavikPower: return "0.3";
                case kTeamHpUpPower: return "0.05";
                case kTeamCureUpPower: return "0.2";
                case kMultiBoostPower: return "1.5";
                case combo7Power: return "2";
                case wayPower: return "2.2";
                case squarePower: return "3.5";
                // Both labels fall through to the same "10", so giving one of them a different
                // default means splitting the labels first.
                case kHp80OverPower:
                case kHp50UnderPower: return "10";
                case kCureSecondHitPower: return "500000";
                case kCureSecondHitPlusPower: return "10000000";
                case kCureSecondHitIsAbsorption: return "1";
                case kCureSecondHitIsInvalid: return "1";
                case kLAttackPower: return "2.2";
                case kLGuardPower: return "0.05";
                case kCombo10overPower: return "5";
                case senzaiHpPower: return "1.5";
                case senzaiHpPlusPower: return "4.5";
                case senzaiAttackPower: return "1";
                case senzaiAttackPlusPower: return "3";
                case senzaiCurePower: return "10";
                case senzaiCurePlusPower: return "30";
                case senzaiAllUpHPPower: return "3";
                case senzaiAllUpAttackPower: return "2";
                case senzaiAllUpCurePower: return "20";
                case senzaiTelvedexPower: return "1";
                case senzaiTelvedexPlusPower: return "2.5";
                case kHpJakuka: return "2500";
                case kAttackJakuka: return "1000";
                case kCureJakuka: return "2000";
                case kTelvedexPower: return "7";
                case kKyokaSolvavikCurePower: return "1.5";
                case kKasokuPower1: return "30";
                case kKasokuPower2: return "60";
                case kKasokuPower3: return "90";
                case kKasokuPower4: return "120";
                case kKasokuPower5: return "150";
                case kKasokuNeedFloor1: return "3";
                case kKasokuNeedFloor2: return "6";
                case kKasokuNeedFloor3: return "9";
                case kKasokuNeedFloor4: return "12";
                // kKasokuNeedFloor5 shares "15" with kCombo15needCombo through fall-through. It
                // completes the 3, 6, 9, 12, 15 sequence of the kKasokuNeedFloor defaults above.
                case kKasokuNeedFloor5:
                case kCombo15needCombo: return "15";
                case kCombo15power: return "100";
                case kPoisonProtectionPower: return "10";
                case kOjamaProtectionPower: return "10";
                case kFingerExtensionTime: return "0.5";
                case kVoiceStatusUpPower: return "0.1";
                case kCrossAttackPower: return "3";
                case hpPlusValue: return "10";
                case attackPlusValue: return "5";
                case curePlusValue: return "3";
                case sPenetrateInvalidColorCount: return "6";
                case sPenetrateInvalidIncludeCure: return "1";
                case sPenetrateElementAbsColorCount: return "2";
                case sPenetrateElementAbsIncludeCure: return "0";
                case sAutoCureValue: return "500";
                case kComboDropNeedMinDrop: return "10";
                case kComboDropNeedMaxDrop: return "999";
                case kElementComboPower: return "0.3";
                case dropPalletAlwaysSelectableAllCombo: return "0";
                case sFingerExtensionTime: return "0.05";
                case sFingerPlusExtensionTime: return "0.12";
                case kGuardBreakColorCount: return "5";
                case kGuardBreakIncludeCure: return "0";
                case kResistDarknessPercent: return "20";
                case kResistPoisonPercent: return "20";
                case kResistObstaclePercent: return "20";
                case kResistForbidSkillPercent: return "20";
                case defaultOperationTime: return "6";
                case sCountStop2Power: return "5";
                case sHpPlus2Power: return "10";
                case sAttackPlus2Power: return "8";
                case sCurePlus2Power: return "35";
                case kHpOverPercent:
                case kHpUnderPercent: return "50";
                case kComboNeedCombo: return "7";
                case kSuperComboNeedCombo: return "10";
                case kColor3PowerUpPower: return "3.5";
                case kColor4PowerUpPower: return "4.5";
                case kColor5PowerUpPower: return "5";
                // Flags stored as "0" or "1". isEnabled reads "0" as false and "1" as true,
                // because it tests for a value above zero after truncation.
                case iskColor3PowerUpIncludeCure:
                case iskColor4PowerUpIncludeCure:
                case iskColor5PowerUpIncludeCure: return "0";
                case kColor3PowerUpNeedColorCount: return "3";
                case kColor4PowerUpNeedColorCount: return "4";
                case kColor5PowerUpNeedColorCount: return "5";
                case isNailDropPenetrateInvalid:
                case isNailDropPenetrateDamageAbsorption: return "1";
                case isNailDamageStream: return "0";
                case nailDropDamagePercent: return "1";
                // Power and drop count share the default "12" through fall-through; separate the
                // labels before changing either.
                case kSuperLinkDropPowerUpPower:
                case kSuperLinkDropPowerUpNeedDropCount: return "12";
                case kAppendSubElementPower: return "0.15";
                case charTypeDuplicateCount:
                case solvavikAppendedTypeEffectOnSenzaiKiller:
                case isLsAppendedSolvavikDuplicate:
                case isLsAppendedSolvavikEffectOnJewelSkills: return "0";
                case sSkillBoostValue: return "3";
                case baseKyokaDropPower: return "0.06";
                case baseMinusDropPowerPercentIntValue: return "50";
                case kkyokaCureDorpBaseDropPower: return "0.05";
                case sPenetrateInvalidation120CountStopPower:
                case sPenetrateElementAbsorption120CountStopPower:
                case sPreventLeaderChange120CountStopPower:
                case sCureInvaridDrop120CountStopPower:
                case sCureRoulette120CountStopPower:
                case sPenetrateDamageAbsorption120CountStopPower:
                case sCureCloudTape120CountStopPower:
                case sSkillBoostPlusPlus120CountStopPower:
                case sCureAssistInvalid120CountStopPower:
                case sPreventOjamaAwakening120CountStopPower:
                case sPreventPoisonAwakening120CountStopPower: return "2";
                case kDragonKillerPower:
                case kGodKillerPower:
                case kDevilKillerPower:
                case kMachineKillerPower:
                case kAttackKillerPower:
                case kHpKillerPower:
                case kCureKillerPower:
                case kBalanceKillerPower: return "5";
                case kSolvavikKillerPower:
                case kBaikyakuKillerPower:
                case kKyokaGoseiKillerPower:
                case kSozaiKillerPower: return "3";
                case senzaiDragonKillerPower:
                case senzaiGodKillerPower:
                case senzaiDevilKillerPower:
                case senzaiMachineKillerPower:
                case senzaiAttackKillerPower:
                case senzaiHpKillerPower:
                case senzaiCureKillerPower:
                case senzaiBalanceKillerPower:
                case senzaiSolvavikKillerPower:
                case senzaiBaikyakuKillerPower:
                case senzaiKyokaGoseiKillerPower:
                case senzaiSozaiKillerPower: return "2";
                case juwelMinusCount: return "0";
                case charDifferentSubElementDividePower: return "3";
                case charSameSubElementDividePower: return "10";
                // charThirdElementDividePower and kLevitatePower share "20" through fall-through.
                case charThirdElementDividePower:
                case kLevitatePower: return "20";
                case isKlevitateOverDebuf: return "0";
                case sCountStop3Power: return "10";
                case kTAttackPower: return "8";
                case kAllStatusUpPower: return "1.5";
                case kAllStatusUpPlusPower: return "1.8";
                case kInYouKagoHpPower: return "2";
                case kInYouKagoAttackPower: return "5";
                case kInYouKagoCurePower: return "2";
                case kSelrelorFirstPower: return "1.5";
                case kSelrelorSecondPower: return "2";
                case kSelrelorFirstPowerNeedFloor: return "5";
                case kSelrelorSecondPowerNeedFloor: return "10";
                case isEnemyShieldEffectByEnemySkills:
                case isKlevitatePowerDuplicate: return "0";
                case iskCureTuigekiToShieldMultiplyBySolvavikCount:
                case iskCureTuigekiToShieldMultiplyByDropCount: return "1";
                case kCureTuigekiShieldDamagePoswer: return "0.2";
                case kSuperCureTuigekiShieldDamagePoswer: return "0.5";
                case kGuardBreakAttackPower: return "3";
                // The eight killer count-stop powers from Dragon to Balance share "2", while the
                // four below share "1.2". Moving a label between the groups changes its default.
                case kDragonKillerCountStopPower:
                case kGodKillerCountStopPower:
                case kDevilKillerCountStopPower:
                case kMachineKillerCountStopPower:
                case kAttackKillerCountStopPower:
                case kHpKillerCountStopPower:
                case kCureKillerCountStopPower:
                case kBalanceKillerCountStopPower: return "2";
                case kSolvavikKillerCountStopPower:
                case kBaikyakuKillerCountStopPower:
                case kKyokaGoseiKillerCountStopPower:
                case kSozaiKillerCountStopPower: return "1.2";
                case kCombo7SecondNeedCombo: return "14";
                case kCombo7SecondPower: return "3";
                case isPartsAffectByEnemySkills: return "0";
                case kCureBindAttackPower: return "2";
                case kCureBindAttackPowerDuplicate: return "0";
                case kBreakPartsPower: return "1.2";
                case maxBreakedPartsCountOptionValue: return "6";
                case kSkillChargeColorCount: return "5";
                case kAfterNoonTeaStatusUpPower: return "1.25";
                case kAfterNoonTeaReducePoisonTogeDamagePower: return "0.2";
                case sBuiTuigekiOkuDamage: return "100";
                case kAssistResonanceStatusUpPower: return "3";
                case kFireWaterWoodColor2Power: return "50";
                case kZirikiStatusUpPower: return "3";
                case kTatuzinMulticolorPower: return "50";
                case kTatuzinMulticolorTuigekiPercent: return "5";
                case sIgnoreGuard120CountStopPower: return "2";
                case kFuuinResistSoulStatusUpPower: return "1.5";
                case kFuuinResistSoulResistPercentValue: return "40";
                case kSkillBoostSoulSkibValue: return "2";
                case kSkillBoostSoulStatusUpPower: return "1.5";
                case kFingerSoulExtensionTimeValue: return "2";
                case kFingerSoulStatusUpPower: return "1.5";
                case sortSolvavikPowerForAssistStatusHpMaxValue: return "100000";
                case sortSolvavikPowerForAssistStatusAttackMaxValue: return "50000";
                case sortSolvavikPowerForAssistStatusCureMaxValue: return "10000";
                default: throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Describes the "params" table of key/value text rows that loadOverrides reads. ParamsTable
     * has a private constructor, so instance is the only table object.
     */
    public static abstract class ParamsContract {
        public static final ParamsTable instance = new ParamsTable();

        /**
         * Three columns in declaration order id, key, value. getColumns hands them to the table
         * helpers in that order.
         */
        public enum ParamsColumn implements Column {
            id,
            key,
            value;

            private static final EnumEntries<ParamsColumn> allValues = EnumEntriesKt.enumEntries(values());

            public static final Companion Companion = new Companion();

            /**
             * Gives ParamsTable.getTableName a route to the same static name the columns report,
             * so the table name is defined in one place.
             */
            public static final class Companion {
                private Companion() { }

                public final String getTableNameValue() {
                    return ParamsContract.ParamsColumn.tableName();
                }
            }

            public static final String tableName() {
                return tableName;
            }

            @Override
            public String getTableName() {
                return tableName;
            }

            /**
             * Assigned once in the static initializer; every column constant reports this same
             * name through getTableName.
             */
            private static final String tableName;

            static {
                tableName = "params";
            }

            @Override
            public ColumnType getColumnType() {
                return Column.ColumnHelper.getDefColumnType(this);
            }

            @Override
            public String getName() {
                return Column.ColumnHelper.getDefColumnName(this);
            }

            /**
             * The constant id maps to the SQL column "_id", while key and value keep their own
             * names. Both key and value are declared stringNotNull, so numbers are stored as text
             * and parsed only when read.
             */
            @Override
            public ColumnDef getColumnDef() {
                switch (this) {
                    case id: return new ColumnDef("_id", ColumnType.primaryId, null, false, 8, null);
                    case key: return new ColumnDef("key", ColumnType.stringNotNull, null, false, 8, null);
                    case value: return new ColumnDef("value", ColumnType.stringNotNull, null, false, 8, null);
                    default: throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public String getAlias() {
                return Column.ColumnHelper.getQualifiedName(this);
            }

            @Override
            public String getDefaultValue() {
                return Column.ColumnHelper.getDefDefaultValue(this);
            }
        }

        /**
         * Implements Table by handing its own columns to the TableHelper routines, which build the
         * SQL.
         */
        public static final class ParamsTable implements Table {
            @Override
            public String getTableName() {
                return ParamsColumn.Companion.getTableNameValue();
            }

            public String columnDefinitionSql(ParamsColumn column) {
                return Table.TableHelper.getColumnDefinitionSql(this, column);
            }

            @Override
            public String getColumnSql(Column column) {
                // Only ParamsColumn constants can be passed here; a column from any other enum
                // fails the cast with ClassCastException.
                return columnDefinitionSql((ParamsColumn) column);
            }

            @Override
            public ParamsColumn getPrimaryKeyColumn() {
                // The primary key comes from TableHelper.getFirstColumn, and id is the constant
                // declared first, so reordering the columns touches this result.
                return (ParamsColumn) Table.TableHelper.getFirstColumn(this);
            }

            @Override
            public ParamsColumn[] getColumns() {
                return ParamsColumn.values();
            }

            /**
             * loadOverrides passes null for ignoreColumns and sends the returned SQL text as the
             * selection argument of its raw query.
             */
            public String columnNames(List<? extends Column> ignoreColumns) {
                return Table.TableHelper.buildSelectSql(this, ignoreColumns);
            }

            private ParamsTable() {}
        }
    }

    /**
     * Maps CountCacheKey to Integer. computeCount fills it lazily, and loadOverrides replaces it
     * with an empty map before refilling it. Only pairs that reach a computing branch are stored;
     * the early 0 results are not.
     */
    private Map countCache = new LinkedHashMap<>();
    /**
     * Maps StatKey to its stored text. A constant missing here falls back to its default.
     * loadOverrides replaces the whole map, and clearOverrides empties it in place.
     */
    private Map valueOverrides = new LinkedHashMap<>();

    // Integer part of lower / upper; 0 when either value is unparsable or upper is zero.
    private static final int ratioInt(String upperText, String lowerText) {
        BigDecimal upper = StringsKt.toBigDecimalOrNull(upperText);
        if (upper == null) return 0;
        BigDecimal lower = StringsKt.toBigDecimalOrNull(lowerText);
        if (lower == null) return 0;
        // Checked before dividing, because BigDecimal division by zero throws ArithmeticException.
        if (upper.signum() == 0) return 0;
        // Scale 4 with DOWN keeps four decimals and truncates, then intValue drops the fraction.
        // With the finger defaults, 2 / 0.5 = 4.0000 gives 4, and 1.9 / 0.5 = 3.8000 would give 3.
        return lower.divide(upper, 4, RoundingMode.DOWN).intValue();
    }

    // Counts how often target can be divided by base while it stays >= base (stops after 51 steps).
    private static final int countStepsUntil(String base_, String target_) {
        BigDecimal base = StringsKt.toBigDecimalOrNull(base_);
        if (base == null) return 0;
        BigDecimal target = StringsKt.toBigDecimalOrNull(target_);
        if (target == null) return 0;
        int count = 0;
        BigDecimal current = target;
        // Each pass divides what remains by base. With the defaults, base 1.5 and target 1.8 give
        // 1.2000 after one pass, which is below 1.5, so the count is 1. A target equal to base,
        // such as 1.5, also counts 1 because the test is >=.
        while (current.compareTo(base) >= 0) {
            current = current.divide(base, 4, RoundingMode.DOWN);
            count++;
            // With a base of exactly 1 the value never shrinks, and with a base below 1 it grows,
            // so the loop would not end without this cap. When the cap is hit, the result is 51.
            if (count > 50) break;
        }
        return count;
    }

    /**
     * Rebuilds both maps. It reads every params row into new overrides, then resets countCache and
     * precomputes the supported pairs from the new values. The overrides are assigned before the
     * cache is rebuilt; in the other order the recomputed counts would come from the previous
     * values.
     */
    public final void loadOverrides(Context context) {
        // Rows collect in a fresh map, so valueOverrides keeps pointing at the previous map until
        // reading has finished.
        Map newOverrides = new LinkedHashMap();
        try {
            // The SQL from columnNames goes in as the selection argument of a query on the
            // raw-query URI. A null cursor skips reading, leaves the new map empty and so makes
            // every value fall back to its default.
            Cursor cursor = context.getApplicationContext().getContentResolver().query(MonsterContentProvider.RAWQUERY_URI, null, SolvavikCountCache.ParamsContract.instance.columnNames(null), null, null);
            if (cursor != null) {
                try {
                    ColumnCursor columnCursor = new ColumnCursor(cursor);
                    while (columnCursor.moveToNext()) {
                        // A row whose key lookup yields null is skipped. When two rows share a
                        // key, the later row's value replaces the earlier one in the map.
                        StatKey key = (StatKey) StatKey.Companion.findByName(columnCursor.readStringOrNull(ParamsContract.ParamsColumn.key));
                        if (key == null) continue;
                        String value = columnCursor.readStringOrNull(ParamsContract.ParamsColumn.value);
                        // A null value text is skipped too, so that constant keeps its default
                        // rather than storing null.
                        if (value == null) continue;
                        newOverrides.put(key, value);
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(cursor, t);
                    throw t;
                }
                // Closes the cursor on the normal path once every row has been read.
                CloseableKt.closeFinally(cursor, null);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        this.valueOverrides = newOverrides;
        // Emptied because every cached count came from the previous overrides.
        this.countCache = new LinkedHashMap();

        // These seven pairs are exactly the base/upper combinations that computeCount has a branch
        // for, so each one gets stored and later calls for them are map lookups.
        List requests = new ArrayList<>();
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.allStatusUp, SolvavikInfo.allStatusUpPlus));
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.スキブ, SolvavikInfo.skillBoostSoul));
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.allStatusUp, SolvavikInfo.skillBoostSoul));
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.封印, SolvavikInfo.fuuinResitSoul));
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.allStatusUp, SolvavikInfo.fuuinResitSoul));
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.指, SolvavikInfo.fingerSoul));
        ExtensionsKt.addToList(requests, new CountCacheKey(SolvavikInfo.allStatusUp, SolvavikInfo.fingerSoul));

        Iterator iterator = requests.iterator();
        while (iterator.hasNext()) {
            CountCacheKey entry = (CountCacheKey) iterator.next();
            // The returned count is discarded; the call is made only so that computeCount stores
            // it in the fresh cache.
            computeCount(entry.getBaseSolvavik(), entry.getUpperSolvavik());
        }
    }

    /**
     * Returns the cached count when one exists, including a cached 0. Otherwise the upper value
     * picks the rule and the base value must be one that branch accepts; any other pair returns 0
     * at once and is not cached. A computed count stays in countCache, reflecting the values read
     * at that time, until loadOverrides replaces the cache.
     */
    public final int computeCount(SolvavikInfo baseSolvavik, SolvavikInfo upperSolvavik) {
        Map cache = this.countCache;
        CountCacheKey key = new CountCacheKey(baseSolvavik, upperSolvavik);
        Integer countCached = (Integer) cache.get(key);
        if (countCached != null) return countCached;
        int cnt = 0;
        switch (upperSolvavik) {
            case allStatusUpPlus:
                if (baseSolvavik != SolvavikInfo.allStatusUp) return 0;
                // With the defaults 1.5 and 1.8, one division gives 1.2000, which is below 1.5, so
                // the count is 1.
                cnt = countStepsUntil(readString(StatKey.kAllStatusUpPower), readString(StatKey.kAllStatusUpPlusPower));
                break;
            case fuuinResitSoul:
                switch (baseSolvavik) {
                    case allStatusUp:
                        // With the defaults, 1.5 against 1.5 passes the >= test once and gives 1.
                        cnt = countStepsUntil(readString(StatKey.kAllStatusUpPower), readString(StatKey.kFuuinResistSoulStatusUpPower));
                        break;
                    case 封印:
                        // Integer division of truncated percents: with the defaults, 40 / 20 = 2.
                        // A remainder is dropped (50 / 20 would also give 2), and a forbid-skill
                        // percent that reads as 0 gives a count of 0.
                        int percent = readInt(StatKey.kResistForbidSkillPercent);
                        cnt = percent == 0 ? 0 : readInt(StatKey.kFuuinResistSoulResistPercentValue) / percent;
                        break;
                    default:
                        return 0;
                }
                break;
            case fingerSoul:
                switch (baseSolvavik) {
                    case allStatusUp:
                        cnt = countStepsUntil(readString(StatKey.kAllStatusUpPower), readString(StatKey.kFingerSoulStatusUpPower));
                        break;
                    case 指:
                        // Ratio of the soul extension time to the finger extension time,
                        // truncated: the defaults 2 / 0.5 give 4.
                        cnt = ratioInt(readString(StatKey.kFingerExtensionTime), readString(StatKey.kFingerSoulExtensionTimeValue));
                        break;
                    default:
                        return 0;
                }
                break;
            case skillBoostSoul:
                switch (baseSolvavik) {
                    case スキブ:
                        // The stored value itself, truncated by readInt: the default "2" gives 2,
                        // and "2.9" would also give 2.
                        cnt = readInt(StatKey.kSkillBoostSoulSkibValue);
                        break;
                    case allStatusUp:
                        // Same step count as the other allStatusUp branches: the default 1.5
                        // against 1.5 gives 1.
                        cnt = countStepsUntil(readString(StatKey.kAllStatusUpPower), readString(StatKey.kSkillBoostSoulStatusUpPower));
                        break;
                    default:
                        return 0;
                }
                break;
            default:
                // An upper value with no rule returns 0 without touching the cache.
                return 0;
        }
        // Reached only by the accepted pairs, and a 0 from them is cached like any other result.
        this.countCache.put(key, cnt);
        return cnt;
    }

    /**
     * Uses the override text or else the default and parses it on every call. Text that does not
     * parse as a double gives 0.0 rather than an exception, so an unreadable stored value acts as
     * zero.
     */
    public final double readDouble(StatKey param) {
        String raw = (String) this.valueOverrides.get(param);
        if (raw == null) {
            raw = param.getDefaultValueString();
        }
        Double parsed = StringsKt.toDoubleOrNull(raw);
        return parsed != null ? parsed.doubleValue() : 0.0;
    }

    public final int readInt(StatKey param) {
        // The cast truncates toward zero: "1.8" gives 1 and "-0.5" gives 0. Doubles beyond the int
        // range clamp to Integer.MAX_VALUE or MIN_VALUE.
        return (int) readDouble(param);
    }

    public final long readLong(StatKey param) {
        // Same truncation as readInt, in the wider long range.
        return (long) readDouble(param);
    }

    public final boolean isEnabled(StatKey param) {
        // Only values that are positive after truncation count as on: "1" is true, while "0",
        // "0.5" and any negative value are false.
        return readInt(param) > 0;
    }

    /**
     * Returns the text unparsed, which lets ratioInt and countStepsUntil read it as BigDecimal and
     * keep decimals such as 1.8 exact instead of passing them through double.
     */
    public final String readString(StatKey param) {
        String value = (String) this.valueOverrides.get(param);
        return value == null ? param.getDefaultValueString() : value;
    }

    // The accessors under the names the callers use: the double, int, long and flag readers and
    // the count of computeCount.
    public final double getDouble(StatKey param) { return readDouble(param); }
    public final double getPower(StatKey param) { return readDouble(param); }
    public final double getStat(StatKey param) { return readDouble(param); }
    public final double getDoubleValue(StatKey param) { return readDouble(param); }
    public final double getPowerValue(StatKey param) { return readDouble(param); }
    public final double getMultiplier(StatKey param) { return readDouble(param); }
    public final int getInt(StatKey param) { return readInt(param); }
    public final int getIntValue(StatKey param) { return readInt(param); }
    public final int getStatInt(StatKey param) { return readInt(param); }
    public final int getStatValue(StatKey param) { return readInt(param); }
    public final long getLongValue(StatKey param) { return readLong(param); }
    public final boolean getBoolean(StatKey param) { return isEnabled(param); }
    public final boolean getFlag(StatKey param) { return isEnabled(param); }
    /**
     * Shares the cache with computeCount, so for the pairs preloaded by loadOverrides this is a
     * map lookup.
     */
    public final int getCountDelta(SolvavikInfo baseSolvavik, SolvavikInfo upperSolvavik) { return computeCount(baseSolvavik, upperSolvavik); }

    /**
     * Empties the current map in place, so every reader falls back to the defaults until
     * loadOverrides assigns a new map.
     */
    public final void clearOverrides() {
        this.valueOverrides.clear();
    }

    /**
     * Key for countCache, equal when both fields hold the same constants. Order matters, so
     * (allStatusUp, fingerSoul) and (fingerSoul, allStatusUp) are different keys.
     */
    private static final class CountCacheKey {
        private final SolvavikInfo baseSolvavik;
        private final SolvavikInfo upperSolvavik;

        public final SolvavikInfo getBaseSolvavik() {
            return baseSolvavik;
        }

        public final SolvavikInfo getUpperSolvavik() {
            return upperSolvavik;
        }

        public CountCacheKey(SolvavikInfo baseSolvavik, SolvavikInfo upperSolvavik) {
            this.baseSolvavik = baseSolvavik;
            this.upperSolvavik = upperSolvavik;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CountCacheKey)) return false;
            CountCacheKey o = (CountCacheKey) other;
            // Enum constants are singletons, so comparing references decides equality.
            if (this.baseSolvavik != o.baseSolvavik) return false;
            return this.upperSolvavik == o.upperSolvavik;
        }

        @Override
        public int hashCode() {
            // Consistent with equals, since equal keys hold the same constants and so produce the
            // same hash. Multiplying the base hash by 31 lets the order of the pair affect the
            // result.
            return this.baseSolvavik.hashCode() * 31 + this.upperSolvavik.hashCode();
        }

        @Override
        public String toString() {
            return "SolvavikCountCacheKey(baseSolvavik=" + this.baseSolvavik + ", upperSolvavik=" + this.upperSolvavik + ")";
        }
    }
}
