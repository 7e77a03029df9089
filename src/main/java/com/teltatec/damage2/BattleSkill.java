/*
 * Defines the fixed catalogue of battle skills as enum constants, each holding a numeric code, a
 * kind value and one or two drawable resource ids, and answers questions about each skill: its
 * kill target, limit level, SolvavikInfo type, stat keys and icons. Twelve skills come in pairs
 * with a 120 variant, linked downward by getBaseVariant and upward by getUpgradedVariant and
 * getLimitVariant. Many queries first resolve a 120 variant to its base through getBaseVariant, so
 * the variant shares its base's classification, while getSenzaiPowerKey, getCountStopPower and
 * getAltIconRes switch on the constant itself. The stat getters pick a SolvavikCountCache.StatKey
 * and read its value from the cache passed in, and the static companion finds constants by code or
 * lists the killers.
 */
package com.teltatec.damage2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import app.skill.logic.ElementVisual;
import app.monster.God;
import app.monster.LimitLevel;

/**
 * Several switches below test ordinal() numbers rather than constants, so inserting, removing or
 * reordering constants changes which skills those branches match; new constants keep existing
 * ordinals stable only when appended at the end, and every ordinal switch must then be checked.
 */
public enum BattleSkill implements ElementVisual {
    /**
     * Arguments are code, kind, iconRes and iconResAlt in that order; every code as listed equals
     * the constant's ordinal, 0 here through 62 for ignoreGuard120, so findByCode(n) and
     * values()[n] currently return the same constant.
     */
    ATTACK(0, 1, R.drawable.battle_skill_attack, 0),
    HP(1, 1, R.drawable.battle_skill_hp, 0),
    CURE(2, 1, R.drawable.battle_skill_cure, 0),
    ALLUP(3, 2, R.drawable.battle_skill_allup, 0),
    /**
     * Entries with two drawables pass both ids; entries with one pass 0 as the fourth argument,
     * and that 0 is what getIconResId returns for them.
     */
    GODKILL(4, 2, R.drawable.battle_skill_godkill_1, R.drawable.battle_skill_godkill_2),
    DRAGONKILL(5, 2, R.drawable.battle_skill_dragonkill_1, R.drawable.battle_skill_dragonkill_2),
    DEVILKILL(6, 2, R.drawable.battle_skill_devilkill_1, R.drawable.battle_skill_devilkill_2),
    MACHINEKILL(7, 2, R.drawable.battle_skill_machinekill_1, R.drawable.battle_skill_machinekill_2),
    BALANCEKILL(8, 2, R.drawable.battle_skill_balancekill_1, R.drawable.battle_skill_balancekill_2),
    ATTACKKILL(9, 2, R.drawable.battle_skill_attackkill_1, R.drawable.battle_skill_attackkill_2),
    HPKILL(10, 2, R.drawable.battle_skill_hpkill_1, R.drawable.battle_skill_hpkill_2),
    CUREKILL(11, 2, R.drawable.battle_skill_curekill_1, R.drawable.battle_skill_curekill_2),
    DELAY(12, 1, R.drawable.battle_skill_delay, 0),
    AUTOCURE(13, 1, R.drawable.battle_skill_autocure, 0),
    FIREG(14, 1, R.drawable.battle_skill_fireg, 0),
    WATERG(15, 1, R.drawable.battle_skill_waterg, 0),
    WOODG(16, 1, R.drawable.battle_skill_woodg, 0),
    LIGHTG(17, 1, R.drawable.battle_skill_lightg, 0),
    DARKG(18, 1, R.drawable.battle_skill_darkg, 0),
    FINGER(19, 1, R.drawable.battle_skill_finger, 0),
    HPPLUS(20, 2, R.drawable.battle_skill_hpplus_1, R.drawable.battle_skill_hpplus_2),
    ATTACKPLUS(21, 2, R.drawable.battle_skill_attackplus_1, R.drawable.battle_skill_attackplus_2),
    CUREPLUS(22, 2, R.drawable.battle_skill_cureplus_1, R.drawable.battle_skill_cureplus_2),
    FINGERPLUS(23, 2, R.drawable.battle_skill_fingerplus, 0),
    SINKAKILL(24, 2, R.drawable.battle_skill_sinkakill_1, R.drawable.battle_skill_sinkakill_2),
    KAKUSEIKILL(25, 2, R.drawable.battle_skill_kakuseikill_1, R.drawable.battle_skill_kakuseikill_2),
    KYOUKAGOUSEIKILL(26, 2, R.drawable.battle_skill_kyoukagouseikill_1, R.drawable.battle_skill_kyoukagouseikill_2),
    BAIKYAKUKILL(27, 2, R.drawable.battle_skill_baikyakukill_1, R.drawable.battle_skill_baikyakukill_2),
    FIREGPLUS(28, 2, R.drawable.battle_skill_firegplus, 0),
    WATERGPLUS(29, 2, R.drawable.battle_skill_watergplus, 0),
    WOODGPLUS(30, 2, R.drawable.battle_skill_woodgplus, 0),
    LIGHTGPLUS(31, 2, R.drawable.battle_skill_lightgplus, 0),
    DARKGPLUS(32, 2, R.drawable.battle_skill_darkgplus, 0),
    /**
     * From here the constants use kind 6, apart from hpPlus2, attackPlus2, curePlus2 and
     * buiTuigeki, which use kind 2, and the two ignoreGuard entries, which use kind 4.
     */
    penetrateInvalidation(33, 6, R.drawable.battle_skill_penetrate_invalidation_1, R.drawable.battle_skill_penetrate_invalidation_2),
    penetrateElementAbsorption(34, 6, R.drawable.battle_skill_penetrate_element_absorption_1, R.drawable.battle_skill_penetrate_element_absorption_2),
    preventLeaderChange(35, 6, R.drawable.battle_skill_prevent_leader_change, 0),
    preventPoisonAwakening(36, 6, R.drawable.battle_skill_prevent_poison_awakening, 0),
    preventOjamaAwakening(37, 6, R.drawable.battle_skill_prevent_ojama_awakening, 0),
    cureInvaridDrop(38, 6, R.drawable.battle_skill_cure_invarid_drop_1, R.drawable.battle_skill_cure_invarid_drop_2),
    cureRoulette(39, 6, R.drawable.battle_skill_cure_roulette_1, R.drawable.battle_skill_cure_roulette_2),
    penetrateDamageAbsorption(40, 6, R.drawable.battle_skill_penetrate_damage_absorption_1, R.drawable.battle_skill_penetrate_damage_absorption_2),
    countStop2(41, 6, R.drawable.battle_skill_count_stop2_1, R.drawable.battle_skill_count_stop2_2),
    hpPlus2(42, 2, R.drawable.battle_skill_hp_plus2_1, R.drawable.battle_skill_hp_plus2_2),
    attackPlus2(43, 2, R.drawable.battle_skill_attack_plus2_1, R.drawable.battle_skill_attack_plus2_2),
    curePlus2(44, 2, R.drawable.battle_skill_cure_plus2_1, R.drawable.battle_skill_cure_plus2_2),
    /**
     * Each entry with a 120 suffix is the upgraded form of the same-named entry without it; the
     * twelve pairs are wired by getBaseVariant, getUpgradedVariant and getLimitVariant, and
     * countStop3 is not paired with countStop2 by any of them.
     */
    penetrateInvalidation120(45, 6, R.drawable.battle_skill_penetrate_invalidation120_1, R.drawable.battle_skill_penetrate_invalidation120_2),
    penetrateElementAbsorption120(46, 6, R.drawable.battle_skill_penetrate_element_absorption120_1, R.drawable.battle_skill_penetrate_element_absorption120_2),
    preventLeaderChange120(47, 6, R.drawable.battle_skill_prevent_leader_change120_1, R.drawable.battle_skill_prevent_leader_change120_2),
    cureInvaridDrop120(48, 6, R.drawable.battle_skill_cure_invarid_drop120_1, R.drawable.battle_skill_cure_invarid_drop120_2),
    cureRoulette120(49, 6, R.drawable.battle_skill_cure_roulette120_1, R.drawable.battle_skill_cure_roulette120_2),
    penetrateDamageAbsorption120(50, 6, R.drawable.battle_skill_penetrate_damage_absorption120_1, R.drawable.battle_skill_penetrate_damage_absorption120_2),
    cureCloudTape(51, 6, R.drawable.battle_skill_cure_cloud_tape_1, R.drawable.battle_skill_cure_cloud_tape_2),
    cureCloudTape120(52, 6, R.drawable.battle_skill_cure_cloud_tape120_1, R.drawable.battle_skill_cure_cloud_tape120_2),
    skillBoostPlusPlus(53, 6, R.drawable.battle_skill_skill_boost_plus_plus_1, R.drawable.battle_skill_skill_boost_plus_plus_2),
    skillBoostPlusPlus120(54, 6, R.drawable.battle_skill_skill_boost_plus_plus120_1, R.drawable.battle_skill_skill_boost_plus_plus120_2),
    cureAssistInvalid(55, 6, R.drawable.battle_skill_cure_assist_invalid_1, R.drawable.battle_skill_cure_assist_invalid_2),
    cureAssistInvalid120(56, 6, R.drawable.battle_skill_cure_assist_invalid120_1, R.drawable.battle_skill_cure_assist_invalid120_2),
    countStop3(57, 6, R.drawable.battle_skill_count_stop3_1, R.drawable.battle_skill_count_stop3_2),
    preventPoisonAwakening120(58, 6, R.drawable.battle_skill_prevent_poison_awakening120, 0),
    preventOjamaAwakening120(59, 6, R.drawable.battle_skill_prevent_ojama_awakening120, 0),
    buiTuigeki(60, 2, R.drawable.battle_skill_bui_tuigeki_1, R.drawable.battle_skill_bui_tuigeki_2),
    ignoreGuard(61, 4, R.drawable.battle_skill_ignore_guard_1, R.drawable.battle_skill_ignore_guard_2),
    ignoreGuard120(62, 4, R.drawable.battle_skill_ignore_guard120_1, R.drawable.battle_skill_ignore_guard120_2);

    private static final EnumEntries<BattleSkill> codeIndex = EnumEntriesKt.enumEntries(values());
    /**
     * Single shared instance of the stateless SkillLookup helper; the null argument only selects
     * its public constructor, which ignores it.
     */
    public static final SkillLookup companion = new SkillLookup(null);
    /**
     * Stable numeric id that SkillLookup.findByCode matches against.
     */
    private final int code;
    /**
     * Drawable returned by getBackgroundResId through selectIconRes(true).
     */
    private final int iconRes;
    /**
     * Drawable returned by getIconResId through selectIconRes(false); it is 0 for constants
     * declared with a single drawable.
     */
    private final int iconResAlt;
    /**
     * Value exposed by getKind; the constants use 1, 2, 4 and 6, and no method in this enum
     * branches on it.
     */
    private final int kind;

    /**
     * Parameter order differs from field order: i4 is the kind and i5, i6 are the two drawables,
     * so a constant's second argument is its kind, not an icon.
     */
    BattleSkill(int i3, int i4, int i5, int i6) {
        this.code = i3;
        this.kind = i4;
        this.iconRes = i5;
        this.iconResAlt = i6;
    }

    /**
     * Returns the third constructor argument, the first drawable each constant lists.
     */
    @Override
    public int getBackgroundResId() {
        return selectIconRes(true);
    }

    // Maps a limit-break (120) variant back to its base skill; null for all others.
    public final BattleSkill getBaseVariant() {
        // Exact inverse of getUpgradedVariant over the same twelve pairs; base skills, countStop2,
        // countStop3 and every other constant fall to null, which the callers below replace with
        // this.
        switch (this) {
            case penetrateInvalidation120:
                return penetrateInvalidation;
            case penetrateElementAbsorption120:
                return penetrateElementAbsorption;
            case preventLeaderChange120:
                return preventLeaderChange;
            case cureInvaridDrop120:
                return cureInvaridDrop;
            case cureRoulette120:
                return cureRoulette;
            case penetrateDamageAbsorption120:
                return penetrateDamageAbsorption;
            case cureCloudTape120:
                return cureCloudTape;
            case skillBoostPlusPlus120:
                return skillBoostPlusPlus;
            case cureAssistInvalid120:
                return cureAssistInvalid;
            case preventOjamaAwakening120:
                return preventOjamaAwakening;
            case preventPoisonAwakening120:
                return preventPoisonAwakening;
            case ignoreGuard120:
                return ignoreGuard;
            default:
                return null;
        }
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Resolves to the base first, so a 120 variant reports its base's level; none of those bases
     * is in the list below, so every 120 variant yields null.
     */
    public final LimitLevel getLimitLevel() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        int ordinal = base.ordinal();
        // Ordinals 41 and 57 are countStop2 and countStop3, and 42 to 44 are hpPlus2, attackPlus2
        // and curePlus2; for example hpPlus2 returns limitOver2 while HPPLUS (20) returns null.
        if (ordinal == 41 || ordinal == 57 || ordinal == 42 || ordinal == 43 || ordinal == 44) {
            return LimitLevel.limitOver2;
        }
        return null;
    }

    /**
     * Returns the God category a killer skill targets, or null for non-killers; hasKillTarget,
     * isBlockingType and listKillers all build on this.
     */
    public final God getKillTarget() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        // Ordinals 4 to 11 are GODKILL through CUREKILL and 24 to 27 are SINKAKILL through
        // BAIKYAKUKILL, so exactly twelve constants have a target; none of them has a 120 variant,
        // so resolving the base changes nothing for them.
        switch (base.ordinal()) {
            case 4:
                return God.神;
            case 5:
                return God.ドラゴン;
            case 6:
                return God.悪魔;
            case 7:
                return God.マシン;
            case 8:
                return God.バランス;
            case 9:
                return God.攻撃;
            case 10:
                return God.体力;
            case 11:
                return God.回復;
            case 24:
                return God.進化;
            case 25:
                return God.覚醒;
            case 26:
                return God.強化合成;
            case 27:
                return God.売却;
            default:
                return null;
        }
    }

    /**
     * Gives the 120 variant a skill moves to when its level goes from fromLv to toLv, or null when
     * nothing changes; both levels must be non-null, since the checks below throw otherwise.
     */
    public final BattleSkill getLimitVariant(LimitLevel fromLv, LimitLevel toLv) {
        Intrinsics.checkNotNullParameter(fromLv, "fromLv");
        Intrinsics.checkNotNullParameter(toLv, "toLv");
        // No level change means no variant, even when both levels are limitOver2.
        if (fromLv == toLv) {
            return null;
        }
        // Only a move to limitOver2 upgrades; beyond differing from toLv, the value of fromLv is
        // not consulted.
        if (toLv != LimitLevel.limitOver2) {
            return null;
        }
        // Same twelve pairs as getUpgradedVariant; for example cureRoulette moving from any level
        // other than limitOver2 to limitOver2 gives cureRoulette120, while a 120 variant or an
        // unpaired skill gives null.
        switch (this) {
            case penetrateInvalidation:
                return penetrateInvalidation120;
            case penetrateElementAbsorption:
                return penetrateElementAbsorption120;
            case preventLeaderChange:
                return preventLeaderChange120;
            case cureInvaridDrop:
                return cureInvaridDrop120;
            case cureRoulette:
                return cureRoulette120;
            case penetrateDamageAbsorption:
                return penetrateDamageAbsorption120;
            case cureCloudTape:
                return cureCloudTape120;
            case skillBoostPlusPlus:
                return skillBoostPlusPlus120;
            case cureAssistInvalid:
                return cureAssistInvalid120;
            case preventOjamaAwakening:
                return preventOjamaAwakening120;
            case preventPoisonAwakening:
                return preventPoisonAwakening120;
            case ignoreGuard:
                return ignoreGuard120;
            default:
                return null;
        }
    }

    /**
     * Returns the kind set in the constructor, one of 1, 2, 4 or 6 for the listed constants.
     */
    public final int getKind() {
        return this.kind;
    }

    /**
     * Alias for getSenzaiPowerKey, returning the same key or null.
     */
    public final SolvavikCountCache.StatKey getPower() {
        return getSenzaiPowerKey();
    }

    /**
     * Maps each constant to the StatKey that holds its power value, or null for the 27 constants
     * in the first group and for ALLUP, DELAY, AUTOCURE, FINGER and FINGERPLUS.
     */
    public final SolvavikCountCache.StatKey getSenzaiPowerKey() {
        // Switches on this, not on the base, so the base and 120 members of each pair are listed
        // separately; all five element guards share senzaiTelvedexPower and all five plus guards
        // share senzaiTelvedexPlusPower.
        switch (this) {
            case penetrateInvalidation120:
            case penetrateElementAbsorption120:
            case preventLeaderChange120:
            case cureInvaridDrop120:
            case cureRoulette120:
            case penetrateDamageAbsorption120:
            case cureCloudTape120:
            case skillBoostPlusPlus120:
            case cureAssistInvalid120:
            case preventOjamaAwakening120:
            case preventPoisonAwakening120:
            case ignoreGuard120:
            case penetrateInvalidation:
            case penetrateElementAbsorption:
            case preventLeaderChange:
            case cureInvaridDrop:
            case cureRoulette:
            case penetrateDamageAbsorption:
            case cureCloudTape:
            case skillBoostPlusPlus:
            case cureAssistInvalid:
            case preventOjamaAwakening:
            case preventPoisonAwakening:
            case ignoreGuard:
            case countStop2:
            case countStop3:
            case buiTuigeki:
                return null;
            case GODKILL:
                return SolvavikCountCache.StatKey.senzaiGodKillerPower;
            case DRAGONKILL:
                return SolvavikCountCache.StatKey.senzaiDragonKillerPower;
            case DEVILKILL:
                return SolvavikCountCache.StatKey.senzaiDevilKillerPower;
            case MACHINEKILL:
                return SolvavikCountCache.StatKey.senzaiMachineKillerPower;
            case BALANCEKILL:
                return SolvavikCountCache.StatKey.senzaiBalanceKillerPower;
            case ATTACKKILL:
                return SolvavikCountCache.StatKey.senzaiAttackKillerPower;
            case HPKILL:
                return SolvavikCountCache.StatKey.senzaiHpKillerPower;
            case CUREKILL:
                return SolvavikCountCache.StatKey.senzaiCureKillerPower;
            case SINKAKILL:
                return SolvavikCountCache.StatKey.senzaiSozaiKillerPower;
            case KAKUSEIKILL:
                return SolvavikCountCache.StatKey.senzaiSolvavikKillerPower;
            case KYOUKAGOUSEIKILL:
                return SolvavikCountCache.StatKey.senzaiKyokaGoseiKillerPower;
            case BAIKYAKUKILL:
                return SolvavikCountCache.StatKey.senzaiBaikyakuKillerPower;
            case hpPlus2:
                return SolvavikCountCache.StatKey.sHpPlus2Power;
            case attackPlus2:
                return SolvavikCountCache.StatKey.sAttackPlus2Power;
            case curePlus2:
                return SolvavikCountCache.StatKey.sCurePlus2Power;
            case ATTACK:
                return SolvavikCountCache.StatKey.senzaiAttackPower;
            case HP:
                return SolvavikCountCache.StatKey.senzaiHpPower;
            case CURE:
                return SolvavikCountCache.StatKey.senzaiCurePower;
            case ALLUP:
            case DELAY:
            case AUTOCURE:
                return null;
            case FIREG:
                return SolvavikCountCache.StatKey.senzaiTelvedexPower;
            case WATERG:
                return SolvavikCountCache.StatKey.senzaiTelvedexPower;
            case WOODG:
                return SolvavikCountCache.StatKey.senzaiTelvedexPower;
            case LIGHTG:
                return SolvavikCountCache.StatKey.senzaiTelvedexPower;
            case DARKG:
                return SolvavikCountCache.StatKey.senzaiTelvedexPower;
            case FINGER:
                return null;
            case HPPLUS:
                return SolvavikCountCache.StatKey.senzaiHpPlusPower;
            case ATTACKPLUS:
                return SolvavikCountCache.StatKey.senzaiAttackPlusPower;
            case CUREPLUS:
                return SolvavikCountCache.StatKey.senzaiCurePlusPower;
            case FINGERPLUS:
                return null;
            case FIREGPLUS:
                return SolvavikCountCache.StatKey.senzaiTelvedexPlusPower;
            case WATERGPLUS:
                return SolvavikCountCache.StatKey.senzaiTelvedexPlusPower;
            case WOODGPLUS:
                return SolvavikCountCache.StatKey.senzaiTelvedexPlusPower;
            case LIGHTGPLUS:
                return SolvavikCountCache.StatKey.senzaiTelvedexPlusPower;
            case DARKGPLUS:
                return SolvavikCountCache.StatKey.senzaiTelvedexPlusPower;
            // Every one of the 63 constants has a case, so this is reached only by a constant
            // added later without one, and it then throws rather than returning null.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the SolvavikInfo a skill contributes, or null; hasSkillType and isSpecialSkill
     * depend on it.
     */
    public final SolvavikInfo getSkillType() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        // Resolved through the base, so each listed skill's 120 variant maps to the same Solvavik;
        // for example ignoreGuard120 becomes ignoreGuard, ordinal 61, which maps to 正方形強化.
        // buiTuigeki (60) has no 120 variant.
        switch (base.ordinal()) {
            case 38:
                return SolvavikInfo.way;
            case 39:
                return SolvavikInfo.バインド回復;
            case 40:
                return SolvavikInfo.コンボドロップ;
            case 51:
                return SolvavikInfo.回復追撃;
            case 53:
                return SolvavikInfo.L字消し軽減;
            case 55:
                return SolvavikInfo.L字消し攻撃;
            case 60:
                return SolvavikInfo.十字消し攻撃;
            case 61:
                return SolvavikInfo.正方形強化;
            default:
                return null;
        }
    }

    /**
     * Yields a pair of SolvavikInfo.スキブ and the integer 3 for skillBoostPlusPlus (ordinal 53) and,
     * through its base, for skillBoostPlusPlus120; every other skill returns null.
     */
    public final Pair getSkillBoostEffect() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        if (base.ordinal() != 53) {
            return null;
        }
        // The raw Pair holds the 3 as a boxed Integer in its second component.
        return new Pair(SolvavikInfo.スキブ, 3);
    }

    /**
     * Reads the attack bonus this skill adds: it picks one StatKey by base ordinal and returns
     * params.getStat for it, or 0.0 when the skill adds no attack.
     */
    public final double getAttackPower(SolvavikCountCache params) {
        SolvavikCountCache.StatKey key;
        Intrinsics.checkNotNullParameter(params, "params");
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        // 0 is ATTACK, 3 is ALLUP, 21 is ATTACKPLUS and 43 is attackPlus2; ALLUP uses its own
        // senzaiAllUpAttackPower key even though getSenzaiPowerKey gives null for it.
        switch (base.ordinal()) {
            case 0:
                key = SolvavikCountCache.StatKey.senzaiAttackPower;
                break;
            case 3:
                key = SolvavikCountCache.StatKey.senzaiAllUpAttackPower;
                break;
            case 21:
                key = SolvavikCountCache.StatKey.senzaiAttackPlusPower;
                break;
            case 43:
                key = SolvavikCountCache.StatKey.sAttackPlus2Power;
                break;
            // Returns before touching params, so a skill that adds no attack never calls getStat.
            default:
                return 0.0;
        }
        return params.getStat(key);
    }

    /**
     * Switches on this, so only the twelve 120 variants, countStop2 (41) and countStop3 (57) have
     * a count-stop key; a base such as cureRoulette (39) returns null while cureRoulette120 (49)
     * returns sCureRoulette120CountStopPower.
     */
    public final SolvavikCountCache.StatKey getCountStopPower() {
        switch (this.ordinal()) {
            case 41:
                return SolvavikCountCache.StatKey.sCountStop2Power;
            case 45:
                return SolvavikCountCache.StatKey.sPenetrateInvalidation120CountStopPower;
            case 46:
                return SolvavikCountCache.StatKey.sPenetrateElementAbsorption120CountStopPower;
            case 47:
                return SolvavikCountCache.StatKey.sPreventLeaderChange120CountStopPower;
            case 48:
                return SolvavikCountCache.StatKey.sCureInvaridDrop120CountStopPower;
            case 49:
                return SolvavikCountCache.StatKey.sCureRoulette120CountStopPower;
            case 50:
                return SolvavikCountCache.StatKey.sPenetrateDamageAbsorption120CountStopPower;
            case 52:
                return SolvavikCountCache.StatKey.sCureCloudTape120CountStopPower;
            case 54:
                return SolvavikCountCache.StatKey.sSkillBoostPlusPlus120CountStopPower;
            case 56:
                return SolvavikCountCache.StatKey.sCureAssistInvalid120CountStopPower;
            case 57:
                return SolvavikCountCache.StatKey.sCountStop3Power;
            case 58:
                return SolvavikCountCache.StatKey.sPreventPoisonAwakening120CountStopPower;
            case 59:
                return SolvavikCountCache.StatKey.sPreventOjamaAwakening120CountStopPower;
            case 62:
                return SolvavikCountCache.StatKey.sIgnoreGuard120CountStopPower;
            default:
                return null;
        }
    }

    /**
     * Same pattern as getAttackPower for cure: 2 is CURE, 3 is ALLUP, 22 is CUREPLUS and 44 is
     * curePlus2, and any other skill gives 0.0.
     */
    public final double getCurePower(SolvavikCountCache params) {
        SolvavikCountCache.StatKey key;
        Intrinsics.checkNotNullParameter(params, "params");
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        switch (base.ordinal()) {
            case 2:
                key = SolvavikCountCache.StatKey.senzaiCurePower;
                break;
            case 3:
                key = SolvavikCountCache.StatKey.senzaiAllUpCurePower;
                break;
            case 22:
                key = SolvavikCountCache.StatKey.senzaiCurePlusPower;
                break;
            case 44:
                key = SolvavikCountCache.StatKey.sCurePlus2Power;
                break;
            default:
                return 0.0;
        }
        return params.getStat(key);
    }

    /**
     * Extension time for the finger skills: ordinal 19 is FINGER, read from sFingerExtensionTime,
     * and 23 is FINGERPLUS, read from sFingerPlusExtensionTime; other skills get 0.0f.
     */
    public final float getFingerExtensionTime(SolvavikCountCache params) {
        SolvavikCountCache.StatKey key;
        Intrinsics.checkNotNullParameter(params, "params");
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        int ordinal = base.ordinal();
        if (ordinal == 19) {
            key = SolvavikCountCache.StatKey.sFingerExtensionTime;
        } else if (ordinal != 23) {
            return 0.0f;
        } else {
            key = SolvavikCountCache.StatKey.sFingerPlusExtensionTime;
        }
        // getStat returns a double, narrowed here to float, so precision beyond float range is
        // lost.
        return (float) params.getStat(key);
    }

    /**
     * Returns the fourth constructor argument, which is 0 for constants declared with a single
     * drawable, such as ATTACK.
     */
    @Override
    public int getIconResId() {
        return selectIconRes(false);
    }

    /**
     * Extra drawable for 24 constants: eleven 120 variants, their eleven bases, countStop2 and
     * countStop3; ignoreGuard, ignoreGuard120, buiTuigeki and all earlier skills give null, which
     * is why the id is returned as a boxed Integer.
     */
    public final Integer getAltIconRes() {
        switch (this) {
            case penetrateInvalidation120:
                return R.drawable.battle_skill_penetrate_invalidation120;
            case penetrateElementAbsorption120:
                return R.drawable.battle_skill_penetrate_element_absorption120;
            case preventLeaderChange120:
                return R.drawable.battle_skill_prevent_leader_change120;
            case cureInvaridDrop120:
                return R.drawable.battle_skill_cure_invarid_drop120;
            case cureRoulette120:
                return R.drawable.battle_skill_cure_roulette120;
            case penetrateDamageAbsorption120:
                return R.drawable.battle_skill_penetrate_damage_absorption120;
            case cureCloudTape120:
                return R.drawable.battle_skill_cure_cloud_tape120;
            case skillBoostPlusPlus120:
                return R.drawable.battle_skill_skill_boost_plus_plus120;
            case cureAssistInvalid120:
                return R.drawable.battle_skill_cure_assist_invalid120;
            case preventOjamaAwakening120:
                return R.drawable.battle_skill_prevent_ojama_awakening120_2;
            case preventPoisonAwakening120:
                return R.drawable.battle_skill_prevent_poison_awakening120_2;
            case penetrateInvalidation:
                return R.drawable.battle_skill_penetrate_invalidation;
            case penetrateElementAbsorption:
                return R.drawable.battle_skill_penetrate_element_absorption;
            case preventLeaderChange:
                return R.drawable.battle_skill_prevent_leader_change_2;
            case cureInvaridDrop:
                return R.drawable.battle_skill_cure_invarid_drop;
            case cureRoulette:
                return R.drawable.battle_skill_cure_roulette;
            case penetrateDamageAbsorption:
                return R.drawable.battle_skill_penetrate_damage_absorption;
            case cureCloudTape:
                return R.drawable.battle_skill_cure_cloud_tape;
            case skillBoostPlusPlus:
                return R.drawable.battle_skill_skill_boost_plus_plus;
            case cureAssistInvalid:
                return R.drawable.battle_skill_cure_assist_invalid;
            case preventOjamaAwakening:
                return R.drawable.battle_skill_prevent_ojama_awakening_2;
            case preventPoisonAwakening:
                return R.drawable.battle_skill_prevent_poison_awakening_2;
            case countStop2:
                return R.drawable.battle_skill_count_stop2;
            case countStop3:
                return R.drawable.battle_skill_count_stop3;
            default:
                return null;
        }
    }

    /**
     * Upward mapping from a base skill to its 120 variant, with no level check unlike
     * getLimitVariant; a 120 variant or an unpaired skill returns null, so calling it again on the
     * result gives null.
     */
    public final BattleSkill getUpgradedVariant() {
        // Case order is not ordinal order, as 37 and 36 follow 55, which does not matter because
        // every case returns.
        switch (this.ordinal()) {
            case 33:
                return penetrateInvalidation120;
            case 34:
                return penetrateElementAbsorption120;
            case 35:
                return preventLeaderChange120;
            case 38:
                return cureInvaridDrop120;
            case 39:
                return cureRoulette120;
            case 40:
                return penetrateDamageAbsorption120;
            case 51:
                return cureCloudTape120;
            case 53:
                return skillBoostPlusPlus120;
            case 55:
                return cureAssistInvalid120;
            case 37:
                return preventOjamaAwakening120;
            case 36:
                return preventPoisonAwakening120;
            case 61:
                return ignoreGuard120;
            default:
                return null;
        }
    }

    /**
     * True for the twelve killers in getKillTarget; no 120 variant is a killer.
     */
    public final boolean hasKillTarget() {
        return getKillTarget() != null;
    }

    /**
     * True only for countStop2, countStop3, hpPlus2, attackPlus2 and curePlus2.
     */
    public final boolean hasLimitLevel() {
        return getLimitLevel() != null;
    }

    /**
     * True for the eight bases matched in getSkillType and, through the base, for the seven 120
     * variants of them; buiTuigeki has none.
     */
    public final boolean hasSkillType() {
        return getSkillType() != null;
    }

    /**
     * Narrower than hasKillTarget: only GODKILL through CUREKILL (ordinals 4 to 11) count, so
     * SINKAKILL, KAKUSEIKILL, KYOUKAGOUSEIKILL and BAIKYAKUKILL return false.
     */
    public final boolean isBasicKiller() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        switch (base.ordinal()) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for any killer and for penetrateInvalidation (33), penetrateElementAbsorption (34),
     * penetrateDamageAbsorption (40), countStop2 (41), countStop3 (57), buiTuigeki (60) and
     * ignoreGuard (61), plus the 120 variants of 33, 34, 40 and 61 through their base; for example
     * penetrateInvalidation120 (45) resolves to 33 and returns true.
     */
    public final boolean isBlockingType() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        if (base.hasKillTarget()) {
            return true;
        }
        int ordinal = base.ordinal();
        if (ordinal != 33 && ordinal != 34 && ordinal != 40 && ordinal != 41 && ordinal != 57 && ordinal != 60 && ordinal != 61) {
            return false;
        }
        return true;
    }

    /**
     * Identity test against countStop3 alone; countStop2 returns false.
     */
    public final boolean isCountStop3() {
        if (this == countStop3) {
            return true;
        }
        return false;
    }

    /**
     * True for the five element guards FIREG to DARKG (14 to 18) and their plus forms (28 to 32);
     * none of them has a 120 variant.
     */
    public final boolean isElementGuard() {
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        switch (base.ordinal()) {
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                return true;
            default:
                return false;
        }
    }

    /**
     * Tests short-circuit in order; for example cureRoulette120 resolves to cureRoulette in
     * getSkillType and is special, while SINKAKILL, a killer that is not basic and has no skill
     * type or limit level, is not.
     */
    public final boolean isSpecialSkill() {
        if (isBasicKiller() || hasSkillType() || hasLimitLevel() || isCountStop3()) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern as getAttackPower for HP: 1 is HP, 3 is ALLUP, 20 is HPPLUS and 42 is hpPlus2,
     * and any other skill gives 0.0; ALLUP's key is spelled senzaiAllUpHPPower.
     */
    public final double getHpPower(SolvavikCountCache params) {
        SolvavikCountCache.StatKey key;
        Intrinsics.checkNotNullParameter(params, "params");
        BattleSkill base = getBaseVariant();
        if (base == null) {
            base = this;
        }
        switch (base.ordinal()) {
            case 1:
                key = SolvavikCountCache.StatKey.senzaiHpPower;
                break;
            case 3:
                key = SolvavikCountCache.StatKey.senzaiAllUpHPPower;
                break;
            case 20:
                key = SolvavikCountCache.StatKey.senzaiHpPlusPower;
                break;
            case 42:
                key = SolvavikCountCache.StatKey.sHpPlus2Power;
                break;
            default:
                return 0.0;
        }
        return params.getStat(key);
    }

    /**
     * true returns iconRes and false returns iconResAlt; getBackgroundResId and getIconResId are
     * the two callers in this enum.
     */
    public final int selectIconRes(boolean useAlt) {
        return useAlt ? this.iconRes : this.iconResAlt;
    }

    /**
     * Holds no state and scans values() on each call, so each lookup is a linear pass over the 63
     * constants.
     */
    public static final class SkillLookup {
        private SkillLookup() {
        }

        /**
         * Collects, in declaration order, each constant with a kill target into a new list per
         * call: GODKILL through CUREKILL, then SINKAKILL through BAIKYAKUKILL.
         */
        public final List<BattleSkill> listKillers() {
            List<BattleSkill> list = new ArrayList<>();
            for (BattleSkill battleSkill : BattleSkill.values()) {
                if (battleSkill.hasKillTarget()) {
                    list.add(battleSkill);
                }
            }
            return list;
        }

        /**
         * Linear search returning the first constant whose code matches, or null for an unknown
         * code; for example 61 gives ignoreGuard and 63 or -1 gives null.
         */
        public final BattleSkill findByCode(int code) {
            for (BattleSkill battleSkill : BattleSkill.values()) {
                if (battleSkill.getCode() == code) {
                    return battleSkill;
                }
            }
            return null;
        }

        /**
         * Public constructor used to build companion; its marker argument is ignored and may be
         * null.
         */
        public SkillLookup(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
