/*
 * Catalogues a fixed set of effect types, each pairing an integer code with a Japanese display
 * label, a sort key, an effect category and an enabled flag. Through CategorizedItem a picker
 * shows each constant by getText, which is its description, and groups it by getCategory. The
 * LsTypeLookup companion resolves constants by value or name through EnumLookup's default methods
 * and builds ordered lists. Four constants (Temp1 to Temp3 and kyokaGousei) report themselves as
 * disabled, so getAllTypes leaves them out.
 */
package com.teltatec.damage2.ls;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.graphics.Bitmap;

import app.picker.CategorizedItem;
import app.picker.CategoryItem;
import app.effect.EffectMode;
import app.common.IdProvider;

import com.teltatec.damage2.EnumLookup;

import java.util.List;

/**
 * Each constant carries an integer code given to the constructor, and getLevel exposes it, so the
 * code rather than the ordinal is the numeric identity. Declaration order still matters, because
 * getAllTypes breaks ties between equal sort keys by it.
 */
public enum LsType implements IdProvider, CategorizedItem {
    Simple1(0),
    SimpleCross(2),
    Kyoka(3),
    Skill(4),
    Hero(5),
    MultiPlay(6),
    Member(7),
    HpLimit(8),
    Combo(9),
    MultiColor(10),
    ColorLimit(11),
    RestDrop(12),
    SimpleL(14),
    MultiHero(15),

    MultipleCross(18),
    Guard(20),
    MultipleL(21),
    CureDropCureValue(22),
    MultipleSimple(23),
    MultipleSimpleCountByChar(24),
    hunbari(25),
    soundOfTaiko(26),
    counter(27),
    totalRare(28),
    multipleByDropIntJustValue(29),
    dropMinValueLimit(30),
    justCombo(31),
    evolutionTypeTeam(32),
    seriesTeam(33),
    appendSolvavik(34),
    rareValue(35),
    enableSolvavikCondition(36),
    enableSolvavikConditionMultiple(37),

    /**
     * Temp1 to Temp3 share the label "代用" and the sort key 100000, and isEnabled is false for
     * each. They appear only in getContinuationTypesWithTemp.
     */
    Temp1(900),
    Temp2(901),
    Temp3(902),

    Banmen76(1000),
    FixPuzzleTime(1001),
    NoFallDrops(1002),
    AddPuzzleTime(1003),
    SecondHit(1004),
    PoisonInvalid(1005),
    coinBonus(1007),
    rankBonus(1008),
    eggDropBonus(1009),
    otikonYoti(1010),
    breakPartsBonus(1011),
    plusPointBonus(1012),
    autoCure(2000),

    unsupported(9999),
    kyokaGousei(100000),

    other(100001),
    /**
     * The three search types use their own code as their sort key, 990000 to 990002, so they sort
     * after every other constant.
     */
    wholeDropElementAndTypesForSearch(990000),
    targetLsTypeForSearch(990001),
    exceptLsTypeForSearch(990002);

    /**
     * Set once by the constructor and returned by getLevel; nothing else reads it directly.
     */
    private final int code;
    public static final LsTypeLookup companion = new LsTypeLookup(null);

    @Override
    public int getLevel() {
        // Returns the declared code, for example 1000 for Banmen76 and 2000 for autoCure.
        return code;
    }

    private static final EnumEntries lookupTable = EnumEntriesKt.enumEntries(LsType.values());

    private LsType(int code) {
        this.code = code;
    }

    /**
     * Every constant needs its own case here. A constant added without one reaches the default and
     * throws NoWhenBranchMatchedException instead of returning text.
     */
    public final String getDescription() {
        // Temp1, Temp2 and Temp3 return identical text, so the label alone cannot tell them apart.
        switch (this) {
            case Temp1:
                return "代用";
            case Temp2:
                return "代用";
            case Temp3:
                return "代用";
            case kyokaGousei:
                return "強化合成用";
            case breakPartsBonus:
                return "部位破壊素材ドロップボーナス";
            case plusPointBonus:
                return "プラスポイントボーナス";
            case enableSolvavikCondition:
                return "覚醒発動が条件";
            case enableSolvavikConditionMultiple:
                return "覚醒を発動するたび";
            case Simple1:
                return "常時倍率";
            case SimpleCross:
                return "十字消し";
            case Kyoka:
                return "強化ドロップ5個消し";
            case Skill:
                return "スキル使用時";
            case Hero:
                return "つなげ消し";
            case MultiPlay:
                return "マルチプレイ時";
            case Member:
                return "チームに特定キャラ";
            case HpLimit:
                return "HP条件";
            case Combo:
                return "コンボ";
            case MultiColor:
                return "多色";
            case ColorLimit:
                return "特定色コンボ";
            case RestDrop:
                return "残りドロップ";
            case SimpleL:
                return "L字消し";
            case MultiHero:
                return "同時つなげ消し";
            case MultipleCross:
                return "十字消し1つにつき";
            case Guard:
                return "常時軽減";
            case MultipleL:
                return "L字消し1つにつき";
            case CureDropCureValue:
                return "回復ドロップでの回復量";
            case MultipleSimple:
                return "属性・タイプ1つにつき";
            case MultipleSimpleCountByChar:
                return "属性・タイプ1体につき";
            case hunbari:
                return "根性";
            case soundOfTaiko:
                return "太鼓の音";
            case counter:
                return "カウンター";
            case totalRare:
                return "総レアリティ";
            case multipleByDropIntJustValue:
                return "ドロップの○個消し1つにつき";
            case dropMinValueLimit:
                return "○個以下で消せない";
            case justCombo:
                return "コンボちょうど";
            case evolutionTypeTeam:
                return "○進化のみでチーム";
            case seriesTeam:
                return "○コラボ・シリーズのみでチーム";
            case appendSolvavik:
                return "覚醒付与";
            case Banmen76:
                return "7×6盤面";
            case FixPuzzleTime:
                return "操作時間固定";
            case NoFallDrops:
                return "落ちコンなし";
            case AddPuzzleTime:
                return "操作時間延長";
            case SecondHit:
                return "追い打ち";
            case PoisonInvalid:
                return "毒無効";
            case coinBonus:
                return "コインボーナス";
            case rankBonus:
                return "ランク経験値ボーナス";
            case eggDropBonus:
                return "アイテムドロップボーナス";
            case unsupported:
                return "未対応";
            case other:
                return "その他";
            case rareValue:
                return "レアリティ条件";
            case autoCure:
                return "自動回復";
            case otikonYoti:
                return "落ちコン予知";
            case wholeDropElementAndTypesForSearch:
                return "発動条件がある場合に対象に含める属性・タイプ・ドロップ色";
            case targetLsTypeForSearch:
                return "条件に含めるLSタイプ";
            case exceptLsTypeForSearch:
                return "条件から除外するLSタイプ";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only SimpleCross and SimpleL have continuation text, the same two constants that
     * getContinuationTypes returns. Every other constant gets an empty string, never null.
     */
    public final String getContinuationText() {
        switch (this) {
            case SimpleCross:
                return "十字消し倍率継続";
            case SimpleL:
                return "L字消し倍率継続";
            default:
                return "";
        }
    }

    public final int getOrder() {
        // Sort keys are not unique. Combo and unsupported both return 1700, and the four disabled
        // types share 100000. Banmen76 at 0 sorts first, then NoFallDrops at 100 and Simple1 at
        // 200.
        switch (this) {
            case Temp1:
                return 100000;
            case Temp2:
                return 100000;
            case Temp3:
                return 100000;
            case kyokaGousei:
                return 100000;
            case breakPartsBonus:
                return 4200;
            case plusPointBonus:
                return 4300;
            case enableSolvavikCondition:
                return 1500;
            case enableSolvavikConditionMultiple:
                return 1501;
            case Simple1:
                return 200;
            case SimpleCross:
                return 2300;
            case Kyoka:
                return 2700;
            case Skill:
                return 500;
            case Hero:
                return 2100;
            case MultiPlay:
                return 600;
            case Member:
                return 900;
            case HpLimit:
                return 300;
            case Combo:
                return 1700;
            case MultiColor:
                return 1900;
            case ColorLimit:
                return 2000;
            case RestDrop:
                return 2900;
            case SimpleL:
                return 2400;
            case MultiHero:
                return 2200;
            case MultipleCross:
                return 2500;
            case Guard:
                return 400;
            case MultipleL:
                return 2600;
            case CureDropCureValue:
                return 1200;
            case MultipleSimple:
                return 800;
            case MultipleSimpleCountByChar:
                return 700;
            case hunbari:
                return 3400;
            case soundOfTaiko:
                return 3700;
            case counter:
                return 3600;
            case totalRare:
                return 1300;
            case multipleByDropIntJustValue:
                return 2800;
            case dropMinValueLimit:
                return 3300;
            case justCombo:
                return 1800;
            case evolutionTypeTeam:
                return 1100;
            case seriesTeam:
                return 1000;
            case appendSolvavik:
                return 3800;
            case Banmen76:
                return 0;
            case FixPuzzleTime:
                return 3100;
            case NoFallDrops:
                return 100;
            case AddPuzzleTime:
                return 3000;
            case SecondHit:
                return 3200;
            case PoisonInvalid:
                return 3500;
            case coinBonus:
                return 3900;
            case rankBonus:
                return 4000;
            case eggDropBonus:
                return 4100;
            case unsupported:
                return 1700;
            case other:
                return 1600;
            case rareValue:
                return 1400;
            case autoCure:
                return 3201;
            case otikonYoti:
                return 3203;
            case wholeDropElementAndTypesForSearch:
            // These three cases fall through to getLevel, so each key equals the code;
            // targetLsTypeForSearch sorts at 990001.
            case targetLsTypeForSearch:
            case exceptLsTypeForSearch:
                return getLevel();
            default:
                // Reached only by a constant with no case above, which makes getAllTypes throw
                // while sorting.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public CategoryItem getCategory() {
        // Splits the constants into three groups and returns an EffectMode value as the
        // CategoryItem. For example, Guard maps to normal, autoCure to addEffect and Combo to
        // kesikataCombo.
        switch (this) {
            case Temp1:
            case Temp2:
            case Temp3:
            case kyokaGousei:
            case enableSolvavikCondition:
            case enableSolvavikConditionMultiple:
            case Simple1:
            case Skill:
            case MultiPlay:
            case Member:
            case HpLimit:
            case Guard:
            case CureDropCureValue:
            case MultipleSimple:
            case MultipleSimpleCountByChar:
            case totalRare:
            case evolutionTypeTeam:
            case seriesTeam:
            case Banmen76:
            case NoFallDrops:
            case unsupported:
            case other:
            case rareValue:
            case wholeDropElementAndTypesForSearch:
            case targetLsTypeForSearch:
            case exceptLsTypeForSearch:
                return EffectMode.normal;
            case breakPartsBonus:
            case plusPointBonus:
            case hunbari:
            case soundOfTaiko:
            case counter:
            case dropMinValueLimit:
            case appendSolvavik:
            case FixPuzzleTime:
            case AddPuzzleTime:
            case SecondHit:
            case PoisonInvalid:
            case coinBonus:
            case rankBonus:
            case eggDropBonus:
            case autoCure:
            case otikonYoti:
                return EffectMode.addEffect;
            case SimpleCross:
            case Kyoka:
            case Hero:
            case Combo:
            case MultiColor:
            case ColorLimit:
            case RestDrop:
            case SimpleL:
            case MultiHero:
            case MultipleCross:
            case MultipleL:
            case multipleByDropIntJustValue:
            case justCombo:
                return EffectMode.kesikataCombo;
            // A constant missing from all three groups throws here, so a new constant must be
            // added to one of them.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isEnabled() {
        // Exactly the four constants with sort key 100000 are disabled; all others count as
        // enabled.
        switch (this) {
            case Temp1:
            case Temp2:
            case Temp3:
            case kyokaGousei:
                return false;
            default:
                return true;
        }
    }

    @Override
    public Integer getFallbackIconRes() {
        // Uses the interface's default fallback icon instead of a per-constant one.
        return CategorizedItem.DefaultImpls.getFallbackIconRes(this);
    }

    @Override
    public Integer getIconRes() {
        // Every constant returns null here; any icon must come from getFallbackIconRes or
        // getBitmap.
        return null;
    }

    @Override
    public String getText() {
        // The picker label is the description, so a constant without a description case throws
        // here as well.
        return getDescription();
    }

    @Override
    public Bitmap getBitmap(Context context) {
        // Bitmap creation is left entirely to the interface default, which receives this constant
        // and the context.
        return CategorizedItem.DefaultImpls.getBitmap(this, context);
    }

    /**
     * Only one instance exists, held in the companion field. findByValue and findByName delegate
     * to EnumLookup's defaults, and getColumnType supplies the candidate constants.
     */
    public static final class LsTypeLookup implements EnumLookup<LsType> {
        private LsTypeLookup() {
        }

        @Override
        public LsType findByValue(Integer value) {
            // The cast is needed because the default method returns a general type. The lookup
            // rule itself belongs to EnumLookup.
            return (LsType) EnumLookup.DefaultImpls.findByValue(this, value);
        }

        public Enum findByNameAsEnum(String name) {
            // Returns the same constant as findByName, typed as Enum for callers that handle enums
            // generically.
            return findByName(name);
        }

        @Override
        public LsType[] getColumnType() {
            // values() returns a new array on each call, so a caller can change the array without
            // affecting later lookups.
            return LsType.values();
        }

        public final List<LsType> getContinuationTypes() {
            // mutableListOf builds a new modifiable list on every call.
            // getContinuationTypesWithTemp depends on this because it appends to the returned
            // list.
            List<LsType> list = CollectionsKt.mutableListOf(new LsType[]{LsType.SimpleCross, LsType.SimpleL});
            return list;
        }

        public final List<LsType> getContinuationTypesWithTemp() {
            List list = this.getContinuationTypes();
            // The final order is SimpleCross, SimpleL, Temp1, Temp2, Temp3. The Temp entries come
            // after the two continuation types because they are appended last.
            list.add(LsType.Temp1);
            list.add(LsType.Temp2);
            list.add(LsType.Temp3);
            return list;
        }

        /**
         * Every enabled type in sort-key order. The Temp types are left out: the substitute dialog
         * pairs them by title in a pass of its own.
         */
        public final List<LsType> getAllTypes() {
            List<LsType> list = new java.util.ArrayList<>();
            // Besides the Temp types, this filter also drops kyokaGousei, since isEnabled is false
            // for it too.
            for (LsType type : LsType.values()) {
                if (type.isEnabled()) {
                    list.add(type);
                }
            }
            // ArrayList.sort is stable, and values() gives declaration order. So Combo and
            // unsupported, both at 1700, come out with Combo first. Any constant missing from
            // getOrder throws NoWhenBranchMatchedException here.
            list.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
            return list;
        }

        public LsType findByName(String name) {
            return (LsType) EnumLookup.DefaultImpls.findByName(this, name);
        }

        // Constructor taking an unused marker argument
        public LsTypeLookup(DefaultConstructorMarker marker) {
            // Forwards to the private constructor. The companion field is created through this
            // overload with null.
            this();
        }
    }
}
