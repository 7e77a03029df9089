/*
 * Enumerates the puzzle skill effects, each with a fixed integer code, for use through the
 * CategorizedItem interface. Each constant answers a set of switch-based lookups: a category, a
 * Japanese label, a cost, a priority, an effective flag and, for some, a list of option values
 * taken from a second enum. getLevel exposes the code and getText the label to CategorizedItem,
 * while icon and bitmap requests go to that interface's default implementations. The nested
 * Companion singleton, also reachable as RESOLVER, hands the constant array to EnumLookup so that
 * a code can be turned back into a constant.
 */
package app.skill;

import app.puzzle.CountUnit;
import app.puzzle.ConvertMode;
import app.puzzle.CureType;
import app.puzzle.DamageType;
import app.puzzle.HpBasis;
import app.puzzle.JewelMode;
import app.puzzle.JewelToggle;
import app.puzzle.ReduceType;
import app.puzzle.SpeedMode;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import com.teltatec.damage2.EnumLookup;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.picker.CategorizedItem;
import app.picker.CategoryItem;

/**
 * Declaration order is not code order, so ordinal() and the code must not be used in place of each
 * other. For example, haste is the sixth constant declared (ordinal 5) but has code 21, while
 * cureBind has code 5.
 */
public enum PuzzleSkill implements CategorizedItem {
    dropConversion(0),
    breath(1),
    enhance(2),
    extensionOperationTime(3),
    addCombo(4),
    /**
     * Code 21 sits here, out of numeric order, which shifts every later ordinal away from its
     * code. For example, cureBind has ordinal 6 but code 5, and dropAwakening has ordinal 19 but
     * code 18.
     */
    haste(21),
    cureBind(5),
    cureAwakeningInvalid(6),
    gravity(7),
    reduceDamage(8),
    unLock(9),
    disableDamageInvalid(10),
    disableDamageAbsorption(11),
    disableElementAbsorpiton(12),
    cureHp(13),
    strengthenDrop(14),
    decreaseHp(15),
    enemyElementChange(16),
    ownElementChange(17),
    dropAwakening(18),
    /**
     * poison (20) is declared before delayTurn (19), a second place where declaration order and
     * code order part. From leaderChange through dropHakai, ordinal and code match again.
     */
    poison(20),
    delayTurn(19),
    leaderChange(22),
    guardBreak(23),
    changeTheWorld(24),
    attackRangeAll(25),
    counter(26),
    cureIndelibleDrop(27),
    lockDrop(28),
    fallStrengthDrop(29),
    noFallDrop(30),
    transForm(31),
    fallLockDrop(32),
    createRoulette(33),
    disableSkillUse(34),
    unHaste(35),
    indelibleDrop(36),
    fallNailDrop(37),
    createNailDrop(38),
    individualEnahnce(39),
    evolutionSkill(40),
    changePtHpSkill(41),
    changeDamageLimit(42),
    createCloud(43),
    changeBanmen(44),
    createTape(45),
    fallTogeDrop(46),
    otikonYoti(47),
    deleteAssist(48),
    invalidComboAbs(49),
    breakEnemyShield(50),
    createComboDrop(51),
    appendSolvavik(52),
    disableTyoujuryoku(53),
    kaiseki(54),
    dropHakai(55),
    /**
     * unSupported uses code 9999 rather than the next number, 56. Its cost and priority are the
     * largest values in their tables, so it sorts last by either.
     */
    unSupported(9999);

    /**
     * Built once at class initialisation from values(), as a read-only Kotlin enum entries list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The single static Companion instance; passing a null DefaultConstructorMarker just reaches
     * the private no-arg constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Same object as Companion under a second name, so lookups through either go to one instance.
     */
    public static final Companion RESOLVER = Companion;
    /**
     * Numeric code fixed per constant at construction and returned by getLevel.
     */
    private final int code;

    PuzzleSkill(int code) {
        this.code = code;
    }

    /**
     * Returns false only for haste and unHaste; every other constant, unSupported included,
     * reports true.
     */
    public final boolean isEffective() {
        switch (this) {
            case haste:
            case unHaste: {
                return false;
            }
            default: {
                return true;
            }
        }
    }

    /**
     * The CategorizedItem level is the raw code, not the ordinal, so haste reports 21 and
     * unSupported reports 9999.
     */
    @Override
    public int getLevel() {
        return this.code;
    }

    /**
     * Uses the interface's default fallback icon, since getIconRes below supplies none.
     */
    @Override
    public Integer getFallbackIconRes() {
        return CategorizedItem.DefaultImpls.getFallbackIconRes(this);
    }

    /**
     * No constant has its own icon resource; this always returns null, leaving the fallback icon
     * or the bitmap to stand in.
     */
    @Override
    public Integer getIconRes() {
        return null;
    }

    /**
     * The shown text is the label from getDisplayName, so changing a label there changes what the
     * item displays.
     */
    @Override
    public String getText() {
        return this.getDisplayName();
    }

    /**
     * Maps each constant to one of twelve EffectCategory groups. The case lists hold 57 labels
     * with no repeats, which covers every constant exactly once. A newly added constant must be
     * put in one of these lists, or this call throws at run time.
     */
    @Override
    public CategoryItem getCategory() {
        EffectCategory drop;
        switch (this) {
            case dropConversion:
            case unLock:
            case strengthenDrop:
            case lockDrop:
            case createRoulette:
            case indelibleDrop:
            case createNailDrop:
            case createComboDrop:
            case dropHakai: {
                drop = EffectCategory.drop;
                break;
            }
            case breath:
            case gravity:
            case poison:
            case counter:
            case breakEnemyShield: {
                drop = EffectCategory.attackSkill;
                break;
            }
            case enhance:
            case enemyElementChange:
            case ownElementChange:
            case guardBreak:
            case attackRangeAll:
            case individualEnahnce:
            case changeDamageLimit:
            case disableTyoujuryoku: {
                drop = EffectCategory.enhance;
                break;
            }
            case extensionOperationTime:
            case addCombo:
            case changeTheWorld: {
                drop = EffectCategory.assistPuzzle;
                break;
            }
            case haste:
            case delayTurn:
            case unHaste: {
                drop = EffectCategory.skillTurn;
                break;
            }
            case cureBind:
            case cureAwakeningInvalid:
            case cureIndelibleDrop: {
                drop = EffectCategory.cureState;
                break;
            }
            case reduceDamage:
            case cureHp:
            case decreaseHp:
            case changePtHpSkill: {
                drop = EffectCategory.guardHp;
                break;
            }
            case disableDamageInvalid:
            case disableDamageAbsorption:
            case disableElementAbsorpiton:
            case invalidComboAbs: {
                drop = EffectCategory.penetrateInvalidAbs;
                break;
            }
            case dropAwakening:
            case fallStrengthDrop:
            case fallLockDrop:
            case fallNailDrop:
            case fallTogeDrop: {
                drop = EffectCategory.mezame;
                break;
            }
            case leaderChange:
            case transForm: {
                drop = EffectCategory.transFormLeaderChange;
                break;
            }
            case noFallDrop:
            case createCloud:
            case otikonYoti:
            case changeBanmen:
            case createTape: {
                drop = EffectCategory.banmen;
                break;
            }
            // unSupported is grouped under other, alongside evolutionSkill and the rest, so it
            // still receives a category.
            case disableSkillUse:
            case evolutionSkill:
            case unSupported:
            case deleteAssist:
            case appendSolvavik:
            case kaiseki: {
                drop = EffectCategory.other;
                break;
            }
            // Unreachable while every constant has a case. It is reached only if a constant is
            // added without one, and then it throws Kotlin's NoWhenBranchMatchedException instead
            // of returning a category.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return drop;
    }

    @Override
    public Bitmap getBitmap(Context context) {
        return CategorizedItem.DefaultImpls.getBitmap(this, context);
    }

    /**
     * Returns a fixed cost per constant, with the cases grouped in the same order as getCategory.
     * Costs are not derived from the code: unLock has code 9 but cost 1800. changePtHpSkill's 1101
     * is one above reduceDamage's 1100 with no cost in between, so in a sort by cost it comes
     * directly after reduceDamage.
     */
    public final int getCost() {
        switch (this) {
            case dropConversion: {
                return 0;
            }
            case unLock: {
                return 1800;
            }
            case strengthenDrop: {
                return 250;
            }
            case lockDrop: {
                return 1900;
            }
            case createRoulette: {
                return 2900;
            }
            case indelibleDrop: {
                return 3200;
            }
            case createNailDrop: {
                return 3400;
            }
            case createComboDrop: {
                return 3600;
            }
            case dropHakai: {
                return 4100;
            }
            case breath: {
                return 100;
            }
            case gravity: {
                return 150;
            }
            case poison: {
                return 2200;
            }
            case counter: {
                return 2700;
            }
            case breakEnemyShield: {
                return 3500;
            }
            case enhance: {
                return 200;
            }
            case enemyElementChange: {
                return 2000;
            }
            case ownElementChange: {
                return 2100;
            }
            case guardBreak: {
                return 500;
            }
            case attackRangeAll: {
                return 2600;
            }
            case individualEnahnce: {
                return 210;
            }
            case changeDamageLimit: {
                return 1950;
            }
            case disableTyoujuryoku: {
                return 3900;
            }
            case extensionOperationTime: {
                return 1000;
            }
            case addCombo: {
                return 1500;
            }
            case changeTheWorld: {
                return 2500;
            }
            case haste: {
                return 300;
            }
            case delayTurn: {
                return 400;
            }
            case unHaste: {
                return 3100;
            }
            case cureBind: {
                return 600;
            }
            case cureAwakeningInvalid: {
                return 700;
            }
            case cureIndelibleDrop: {
                return 800;
            }
            case reduceDamage: {
                return 1100;
            }
            case cureHp: {
                return 900;
            }
            case decreaseHp: {
                return 950;
            }
            case changePtHpSkill: {
                return 1101;
            }
            case disableDamageInvalid: {
                return 1400;
            }
            case disableDamageAbsorption: {
                return 1200;
            }
            case disableElementAbsorpiton: {
                return 1300;
            }
            case invalidComboAbs: {
                return 3450;
            }
            case dropAwakening: {
                return 1600;
            }
            case fallStrengthDrop: {
                return 1650;
            }
            case fallLockDrop: {
                return 1700;
            }
            case fallNailDrop: {
                return 3300;
            }
            case fallTogeDrop: {
                return 3365;
            }
            case leaderChange: {
                return 2400;
            }
            case transForm: {
                return 2300;
            }
            case noFallDrop: {
                return 2800;
            }
            case createCloud: {
                return 3350;
            }
            case otikonYoti: {
                return 3370;
            }
            case changeBanmen: {
                return 3360;
            }
            case createTape: {
                return 3351;
            }
            case disableSkillUse: {
                return 3000;
            }
            case evolutionSkill: {
                // evolutionSkill (99999) and unSupported (9999999) are far above every other cost,
                // the highest being dropHakai at 4100. An ascending sort by cost therefore puts
                // these two at the end, with unSupported last.
                return 99999;
            }
            case unSupported: {
                return 9999999;
            }
            case deleteAssist: {
                return 3700;
            }
            case appendSolvavik: {
                return 3800;
            }
            case kaiseki: {
                return 4000;
            }
            // As in getCategory, this throws only when a constant has no case.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Returns a skill's sub-options as a new mutable list of another enum's constants, or null for
     * skills without options. Ten constants have options, and enhance and individualEnahnce share
     * JewelMode. The list is raw-typed, so callers must null-check the result and cast its
     * elements to the enum that matches the skill.
     */
    public final List getOptions() {
        switch (this) {
            case dropConversion: {
                // values() returns a fresh array and toMutableList copies it into a new list. Each
                // call therefore yields an independent list that a caller may change without
                // affecting later calls.
                return ArraysKt.toMutableList(ConvertMode.values());
            }
            case breath: {
                return ArraysKt.toMutableList(DamageType.values());
            }
            case enhance:
            case individualEnahnce: {
                return ArraysKt.toMutableList(JewelMode.values());
            }
            case extensionOperationTime: {
                return ArraysKt.toMutableList(CountUnit.values());
            }
            case reduceDamage: {
                return ArraysKt.toMutableList(JewelToggle.values());
            }
            case gravity: {
                return ArraysKt.toMutableList(HpBasis.values());
            }
            case cureHp: {
                return ArraysKt.toMutableList(CureType.values());
            }
            case decreaseHp: {
                return ArraysKt.toMutableList(ReduceType.values());
            }
            case createRoulette: {
                return ArraysKt.toMutableList(SpeedMode.values());
            }
        }
        // Every constant not listed above, haste and unSupported included, ends up here. There is
        // no throwing default in this switch, so a newly added constant gets null rather than an
        // exception.
        return null;
    }

    /**
     * Returns an ordering weight kept separately from getCost. Many weights match the cost
     * (gravity 150, fallNailDrop 3300), but others differ: strengthenDrop is 100 against a cost of
     * 250, and dropHakai is 1 against 4100. Unlike costs, priorities repeat; for example, breath,
     * strengthenDrop, changePtHpSkill and changeBanmen all return 100, so ordering by priority
     * alone leaves ties among them.
     */
    public final int getPriority() {
        int n;
        switch (this) {
            case breath:
            case strengthenDrop:
            case changePtHpSkill:
            case changeBanmen: {
                n = 100;
                break;
            }
            case createRoulette:
            case enhance:
            case cureHp:
            case createCloud:
            case breakEnemyShield: {
                n = 200;
                break;
            }
            case guardBreak:
            case indelibleDrop: {
                n = 500;
                break;
            }
            case individualEnahnce:
            case unLock:
            case haste:
            case decreaseHp:
            case createTape: {
                n = 300;
                break;
            }
            // dropHakai gets 1, which places it after the three zero-priority constants and before
            // every other constant, the next lowest weight being 100.
            case dropHakai: {
                n = 1;
                break;
            }
            // The lowest priority, 0, is shared by these three constants, so ordering by priority
            // alone leaves them tied at the front.
            case dropConversion:
            case reduceDamage:
            case noFallDrop: {
                n = 0;
                break;
            }
            case gravity: {
                n = 150;
                break;
            }
            case enemyElementChange:
            case cureBind: {
                n = 600;
                break;
            }
            case changeDamageLimit:
            case lockDrop:
            case delayTurn:
            case otikonYoti: {
                n = 400;
                break;
            }
            case ownElementChange:
            case cureAwakeningInvalid: {
                n = 700;
                break;
            }
            case disableDamageAbsorption: {
                n = 1200;
                break;
            }
            case attackRangeAll:
            case cureIndelibleDrop: {
                n = 800;
                break;
            }
            case disableTyoujuryoku: {
                n = 900;
                break;
            }
            case extensionOperationTime: {
                n = 1000;
                break;
            }
            case addCombo:
            case invalidComboAbs: {
                n = 1500;
                break;
            }
            case changeTheWorld:
            case appendSolvavik: {
                n = 2500;
                break;
            }
            case fallStrengthDrop: {
                n = 1650;
                break;
            }
            case fallLockDrop: {
                n = 1700;
                break;
            }
            case disableDamageInvalid: {
                n = 1400;
                break;
            }
            case disableElementAbsorpiton: {
                n = 1300;
                break;
            }
            case fallTogeDrop: {
                n = 3365;
                break;
            }
            case unHaste: {
                n = 3100;
                break;
            }
            case fallNailDrop: {
                n = 3300;
                break;
            }
            case transForm: {
                n = 2300;
                break;
            }
            case dropAwakening: {
                n = 1600;
                break;
            }
            case poison: {
                n = 2200;
                break;
            }
            case deleteAssist: {
                n = 2600;
                break;
            }
            case counter: {
                n = 2700;
                break;
            }
            case unSupported: {
                n = 9999999;
                break;
            }
            case disableSkillUse: {
                n = 3000;
                break;
            }
            case evolutionSkill: {
                n = 99999;
                break;
            }
            case createComboDrop: {
                n = 3500;
                break;
            }
            case createNailDrop: {
                n = 3400;
                break;
            }
            case leaderChange: {
                n = 2400;
                break;
            }
            // kaiseki's 2490 falls between leaderChange (2400) and the 2500 pair of changeTheWorld
            // and appendSolvavik, even though its cost is 4000.
            case kaiseki: {
                n = 2490;
                break;
            }
            // Reached only if a constant has no case, in which case it throws instead of returning
            // a weight.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return n;
    }

    /**
     * Returns the fixed Japanese label for each constant, which getText passes on. The labels are
     * string literals rather than Android resources, so they do not change with the device locale.
     */
    public final String getDisplayName() {
        String string;
        switch (this) {
            case dropConversion: {
                string = "変換・ドロリフ";
                break;
            }
            case breath: {
                string = "攻撃スキル";
                break;
            }
            case enhance: {
                string = "エンハンス";
                break;
            }
            case extensionOperationTime: {
                string = "操作時間変更";
                break;
            }
            case addCombo: {
                string = "コンボ加算";
                break;
            }
            case haste: {
                string = "ヘイスト";
                break;
            }
            case cureBind: {
                string = "バインド回復";
                break;
            }
            case cureAwakeningInvalid: {
                string = "覚醒無効回復";
                break;
            }
            case gravity: {
                string = "グラビティ";
                break;
            }
            case reduceDamage: {
                string = "軽減";
                break;
            }
            case unLock: {
                string = "ロック解除";
                break;
            }
            case disableDamageInvalid: {
                string = "ダメージ無効貫通";
                break;
            }
            case disableDamageAbsorption: {
                string = "ダメージ吸収無効";
                break;
            }
            case disableElementAbsorpiton: {
                string = "属性吸収無効";
                break;
            }
            case cureHp: {
                string = "HP回復";
                break;
            }
            case strengthenDrop: {
                string = "ドロップ強化";
                break;
            }
            case decreaseHp: {
                string = "HP減少";
                break;
            }
            case enemyElementChange: {
                string = "敵の属性変更";
                break;
            }
            case ownElementChange: {
                string = "味方の属性変更";
                break;
            }
            case dropAwakening: {
                string = "目覚め";
                break;
            }
            case poison: {
                string = "毒";
                break;
            }
            case delayTurn: {
                string = "威嚇(遅延)";
                break;
            }
            case leaderChange: {
                string = "リダチェン";
                break;
            }
            case guardBreak: {
                string = "防御減少";
                break;
            }
            case changeTheWorld: {
                string = "チェンジ・ザ・ワールド(時止め)";
                break;
            }
            case attackRangeAll: {
                string = "全体攻撃化";
                break;
            }
            case counter: {
                string = "反撃";
                break;
            }
            case cureIndelibleDrop: {
                string = "消せないドロップ回復";
                break;
            }
            case lockDrop: {
                string = "ロック";
                break;
            }
            case fallStrengthDrop: {
                string = "強化ドロップ目覚め";
                break;
            }
            case noFallDrop: {
                string = "落ちコンなし";
                break;
            }
            case transForm: {
                string = "変身";
                break;
            }
            case fallLockDrop: {
                string = "ロック目覚め";
                break;
            }
            case createRoulette: {
                string = "ルーレット生成";
                break;
            }
            case disableSkillUse: {
                string = "スキル使用不可";
                break;
            }
            case unHaste: {
                string = "スキルターン減少";
                break;
            }
            case indelibleDrop: {
                string = "消せないドロップ化";
                break;
            }
            case fallNailDrop: {
                string = "釘ドロップ目覚め";
                break;
            }
            case createNailDrop: {
                string = "釘ドロップ化";
                break;
            }
            case individualEnahnce: {
                string = "個別エンハンス";
                break;
            }
            case evolutionSkill: {
                string = "進化スキル";
                break;
            }
            case unSupported: {
                string = "未対応スキル";
                break;
            }
            case changePtHpSkill: {
                string = "PT最大HP変更";
                break;
            }
            case changeDamageLimit: {
                string = "ダメージ上限変更";
                break;
            }
            case createCloud: {
                string = "雲発生";
                break;
            }
            case changeBanmen: {
                string = "盤面変更";
                break;
            }
            case createTape: {
                string = "テープ発生";
                break;
            }
            case fallTogeDrop: {
                string = "トゲ目覚め";
                break;
            }
            case otikonYoti: {
                string = "落ちコン予知";
                break;
            }
            case deleteAssist: {
                string = "アシスト消滅";
                break;
            }
            case invalidComboAbs: {
                string = "コンボ吸収無効";
                break;
            }
            case breakEnemyShield: {
                string = "シールド破壊・攻撃";
                break;
            }
            case createComboDrop: {
                string = "コンボドロップ化";
                break;
            }
            case appendSolvavik: {
                string = "覚醒付与";
                break;
            }
            case disableTyoujuryoku: {
                string = "超重力無効化";
                break;
            }
            case kaiseki: {
                string = "解析";
                break;
            }
            case dropHakai: {
                string = "ドロップ破壊";
                break;
            }
            // Same guard as the other lookups: a constant with no label throws here.
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return string;
    }

    // Looks up skills by their numeric code.
    public static final class Companion implements EnumLookup<PuzzleSkill> {
        /**
         * Called only through the marker constructor below, which the enum's static Companion
         * field uses.
         */
        private Companion() {
        }

        /**
         * Gives EnumLookup every constant, unSupported included, in declaration order, as a fresh
         * array from values().
         */
        @Override
        public PuzzleSkill[] getColumnType() {
            return PuzzleSkill.values();
        }

        /**
         * Delegates to EnumLookup's default implementation and casts the result back to
         * PuzzleSkill. How a null or unmatched code is answered depends on that default
         * implementation.
         */
        @Override
        public PuzzleSkill fromCode(Integer code) {
            return (PuzzleSkill) EnumLookup.DefaultImpls.fromCode(this, code);
        }

        /**
         * Public constructor that the static field initialiser calls with a null marker; it only
         * forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
