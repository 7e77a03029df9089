/*
 * Holds one monster's stats as read from the monster content provider, plus values derived from
 * them for a given level and plus bonuses. For "-1", load marks the slot as unset. For any other
 * number, it reads the row with loadFromProvider and then runs applyLevel. applyLevel settles the
 * level, caps the plus values and computes hpValue, attackValue and cureValue through
 * DamageCalculator and SolvavikCountCache. reset returns the object to its starting state and runs
 * whenever a read fails.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.database.Cursor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.CommonUtils;
import app.common.CursorHelper;
import app.common.Element;
import app.common.ExtensionsKt;

import app.selrelor.DamageCalculator;

import app.monster.God;
import app.monster.LimitLevel;
import app.monster.MaxLevel;
import app.monster.MonsterTable;
import app.monster.SlotType;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

public final class MonsterData implements Serializable {

    public static final Companion Companion = new Companion(null);
    /**
     * Final stats computed by applyLevel as rounded shares of the combined totals: 10% for HP, 5%
     * for attack and 15% for cure. All three are 0 while the data is empty.
     */
    private int hpValue;
    private int attackValue;
    private int cureValue;
    /**
     * Stays true until a row is read. Together with unset it separates a slot loaded as "-1"
     * (isBlank false) from one never loaded or failed (isBlank true).
     */
    private boolean empty = true;
    private String mobNo = null;
    private String iconCheck = null;
    private int maxLv = 0;
    private int hp = 0;
    private int attack = 0;
    private int cure = 0;
    private int defAttack = 0;
    private int defHp = 0;
    private int defCure = 0;
    /**
     * Growth factors start at 1.0, and reset restores that value.
     */
    private double growHp = 1.0d;
    private double growAttack = 1.0d;
    private double growCure = 1.0d;
    private int level = 1;
    /**
     * Keyed by SlotType. loadFromProvider swaps in the map returned by readFromCursor, and
     * getElements hands out a copy made by MapsKt.toMap.
     */
    private Map elements = new LinkedHashMap<>();
    /**
     * Up to three God entries from the type1, type2 and type3 columns, in column order.
     */
    private final List passives = new ArrayList<>();
    private double grow2Hp = 1.0d;
    private double grow2Attack = 1.0d;
    private double grow2Cure = 1.0d;
    /**
     * The equipment level passed in by the caller, or -1 when none was chosen or when an equipped
     * monster's solvavik count equals that level.
     */
    private int chosen = -1;
    /**
     * Solvavik ids stored as Integers in column order, at most nine of them.
     */
    private final List solvavik = new ArrayList<>();
    /**
     * Set only by load for "-1", and cleared by reset.
     */
    private boolean unset = false;
    private int maxLv2 = 0;
    /**
     * Plus bonuses, capped at 99 by applyLevel; isPlusMaxed checks all three against that cap.
     */
    private int hpPlus = 0;
    private int attackPlus = 0;
    private int curePlus = 0;
    private boolean equipped = false;
    private int status2Attack = 0;
    private int status2Cure = 0;
    private int status3Attack = 0;
    private int status3Cure = 0;
    private int status2Hp = 0;
    private int status3Hp = 0;
    private double status2UpPower = 0.0d;
    private double status3AttackUpPower = 0.0d;
    private double status3CureUpPower = 0.0d;
    private double status3HpUpPower = 0.0d;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns false after reset when the context or cursor is null or no row matches mobNo. On
     * success it reads the first row, fills the stat fields and closes the cursor. A null context
     * returns before mobNo is stored.
     */
    private final boolean loadFromProvider(Context context, String mobNo, int eqLevel) {
        if (context == null) {
            reset();
            return false;
        }
        this.mobNo = mobNo;
        Cursor c = context.getContentResolver().query(MonsterContentProvider.monsterListUri, new String[]{"_id", "iconcheck", MonsterTable.SCHEMA.getNameOfColumn(MonsterTable.MonsterColumn.mainElement), "defattack", "defhp", "defcure", "growattack", "growhp", "growcure", "maxlv", "maxlv2", "status2hp", "status2attack", "status2cure", "grow2hp", "grow2attack", "grow2cure", "hp", "attack", "cure", MonsterTable.SCHEMA.getNameOfColumn(MonsterTable.MonsterColumn.subElement), MonsterTable.SCHEMA.getNameOfColumn(MonsterTable.MonsterColumn.thirdElementId), MonsterTable.SCHEMA.getNameOfColumn(MonsterTable.MonsterColumn.type1), MonsterTable.SCHEMA.getNameOfColumn(MonsterTable.MonsterColumn.type2), MonsterTable.SCHEMA.getNameOfColumn(MonsterTable.MonsterColumn.type3), "solvavik1", "solvavik2", "solvavik3", "solvavik4", "solvavik5", "solvavik6", "solvavik7", "solvavik8", "solvavik9", MonsterTable.MonsterColumn.status3Hp.getName(), MonsterTable.MonsterColumn.status3Attack.getName(), MonsterTable.MonsterColumn.status3Cure.getName(), MonsterTable.MonsterColumn.status2UpPower.getName(), MonsterTable.MonsterColumn.status3HpUpPower.getName(), MonsterTable.MonsterColumn.status3AttackUpPower.getName(), MonsterTable.MonsterColumn.status3CureUpPower.getName()}, "No = ?", new String[]{this.mobNo}, null);
        if (c == null) {
            reset();
            return false;
        } else if (c.getCount() == 0) {
            // A cursor with no rows is closed before reset, so it is not left open.
            c.close();
            reset();
            return false;
        } else {
            c.moveToFirst();
            this.empty = false;
            this.iconCheck = CursorHelper.getStringByName(c, "iconcheck");
            // The map from readFromCursor replaces the previous map instead of refilling it.
            this.elements = SlotType.companion.readFromCursor(c);
            this.maxLv = CursorHelper.getIntByName(c, "maxlv");
            this.hp = CursorHelper.getIntByName(c, "hp");
            this.attack = CursorHelper.getIntByName(c, "attack");
            this.cure = CursorHelper.getIntByName(c, "cure");
            this.defHp = CursorHelper.getIntByName(c, "defhp");
            this.defAttack = CursorHelper.getIntByName(c, "defattack");
            this.defCure = CursorHelper.getIntByName(c, "defcure");
            this.growHp = CursorHelper.getDoubleByName(c, "growhp");
            this.growAttack = CursorHelper.getDoubleByName(c, "growattack");
            this.growCure = CursorHelper.getDoubleByName(c, "growcure");
            this.maxLv2 = CursorHelper.getIntByName(c, "maxlv2");
            this.status2Hp = CursorHelper.getIntByName(c, "status2hp");
            this.status2Attack = CursorHelper.getIntByName(c, "status2attack");
            this.status2Cure = CursorHelper.getIntByName(c, "status2cure");
            this.grow2Hp = CursorHelper.getDoubleByName(c, "grow2hp");
            this.grow2Attack = CursorHelper.getDoubleByName(c, "grow2attack");
            this.grow2Cure = CursorHelper.getDoubleByName(c, "grow2cure");
            // The status3 and UpPower columns are read through the ExtensionsKt OrZero helpers
            // instead of CursorHelper.
            this.status3Hp = ExtensionsKt.getIntOrZero(c, MonsterTable.MonsterColumn.status3Hp.getName());
            this.status3Attack = ExtensionsKt.getIntOrZero(c, MonsterTable.MonsterColumn.status3Attack.getName());
            this.status3Cure = ExtensionsKt.getIntOrZero(c, MonsterTable.MonsterColumn.status3Cure.getName());
            this.status2UpPower = ExtensionsKt.getDoubleOrZero(c, MonsterTable.MonsterColumn.status2UpPower.getName());
            this.status3HpUpPower = ExtensionsKt.getDoubleOrZero(c, MonsterTable.MonsterColumn.status3HpUpPower.getName());
            this.status3AttackUpPower = ExtensionsKt.getDoubleOrZero(c, MonsterTable.MonsterColumn.status3AttackUpPower.getName());
            this.status3CureUpPower = ExtensionsKt.getDoubleOrZero(c, MonsterTable.MonsterColumn.status3CureUpPower.getName());
            this.passives.clear();
            // Type names without a God match are skipped, so passives may hold fewer than three
            // entries.
            for (String name : (List<String>) CollectionsKt.listOf(new String[]{MonsterTable.MonsterColumn.type1.getName(), MonsterTable.MonsterColumn.type2.getName(), MonsterTable.MonsterColumn.type3.getName()})) {
                String typeName = ExtensionsKt.getStringOrNull(c, name);
                God god = God.companion.findByKeyName(typeName);
                if (god != null) {
                    this.passives.add(god);
                }
            }
            this.solvavik.clear();
            this.equipped = false;
            int ind = 1;
            // Reads solvavik1..solvavik9 and stops at the first id that is not a known awakening
            while (true) {
                if (!(ind < 10)) {
                    break;
                }
                // getIntByName sits outside the try, so only an exception from findById ends the
                // loop quietly. An id is added only after findById accepts it.
                int kak = CursorHelper.getIntByName(c, "solvavik" + CommonUtils.intToString(ind));
                try {
                    SolvavikInfo solvavikType = SolvavikInfo.Companion.findById(kak);
                    this.solvavik.add(Integer.valueOf(kak));
                    if (solvavikType == SolvavikInfo.装備) {
                        this.equipped = true;
                    }
                    ind++;
                } catch (Exception e) {
                    break;
                }
            }
            // Example: three ids including SolvavikInfo.装備 with eqLevel 3 set chosen to -1. With
            // eqLevel 2, or with no 装備 entry, chosen stays at eqLevel.
            if (this.equipped && this.solvavik.size() == eqLevel) {
                eqLevel = -1;
            }
            this.chosen = eqLevel;
            c.close();
            return true;
        }
    }

    public final double getGrowAttack() {
        return this.growAttack;
    }

    public final double getGrowCure() {
        return this.growCure;
    }

    public final double getGrowHp() {
        return this.growHp;
    }

    public final int getHpPlus() {
        return this.hpPlus;
    }

    public final int getHp() {
        return this.hp;
    }

    public final String getIconCheck() {
        return this.iconCheck;
    }

    public final List getSolvavik() {
        return this.solvavik;
    }

    public final int getSolvavikCount() {
        return this.solvavik.size();
    }

    public final String getMobNo() {
        return this.mobNo;
    }

    public final int getMaxLv() {
        return this.maxLv;
    }

    public final int getChosen() {
        return this.chosen;
    }

    public final int getAttackPlus() {
        return this.attackPlus;
    }

    public final int getAttackValue() {
        return this.attackValue;
    }

    public final int getCureValue() {
        return this.cureValue;
    }

    /**
     * Above maxLv, a level up to limitOver1's optional limit reports limitOver1 and anything
     * higher reports limitOver2. At or below maxLv the status is normal.
     */
    public final LimitLevel getLimitStatus() {
        if (this.level > this.maxLv) {
            Integer limit = MaxLevel.limitOver1.getOptionalLimit();
            if (this.level <= limit.intValue()) {
                return LimitLevel.limitOver1;
            }
            return LimitLevel.limitOver2;
        }
        return LimitLevel.normal;
    }

    public final int getHpValue() {
        return this.hpValue;
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getAttack() {
        return this.attack;
    }

    public final int getStatus2Attack() {
        return this.status2Attack;
    }

    public final int getStatus2Cure() {
        return this.status2Cure;
    }

    public final int getStatus2Hp() {
        return this.status2Hp;
    }

    public final int getCurePlus() {
        return this.curePlus;
    }

    public final double getStatus2UpPower() {
        return this.status2UpPower;
    }

    public final int getCure() {
        return this.cure;
    }

    public final int getStatus3Attack() {
        return this.status3Attack;
    }

    public final int getDefAttack() {
        return this.defAttack;
    }

    public final double getStatus3AttackUpPower() {
        return this.status3AttackUpPower;
    }

    public final int getStatus3Cure() {
        return this.status3Cure;
    }

    public final double getStatus3CureUpPower() {
        return this.status3CureUpPower;
    }

    public final int getDefCure() {
        return this.defCure;
    }

    public final int getStatus3Hp() {
        return this.status3Hp;
    }

    public final int getDefHp() {
        return this.defHp;
    }

    public final double getStatus3HpUpPower() {
        return this.status3HpUpPower;
    }

    public final List getPassives() {
        return this.passives;
    }

    /**
     * True only when all three plus values sit at the 99 cap that applyLevel enforces.
     */
    public final boolean isPlusMaxed() {
        return this.hpPlus == 99 && this.attackPlus == 99 && this.curePlus == 99;
    }

    public final boolean isEmpty() {
        return this.empty;
    }

    public final boolean isEquipped() {
        return this.equipped;
    }

    /**
     * A second level cap above maxLv makes getEffectiveMaxLv switch to limitOver2's limit.
     */
    public final boolean exceedsMaxLv() {
        return this.maxLv2 > this.maxLv;
    }

    public final Element getElement(SlotType elementType) {
        return (Element) this.elements.get(elementType);
    }

    /**
     * True for a loaded monster that has a sub element but no main element.
     */
    public final boolean hasSubOnly() {
        return !this.empty && this.elements.get(SlotType.main) == null && this.elements.get(SlotType.sub) != null;
    }

    public final Map getElements() {
        return MapsKt.toMap(this.elements);
    }

    public final boolean isBlank() {
        return this.empty && !this.unset;
    }

    /**
     * Uses limitOver2's limit as the cap, not maxLv2 itself, and otherwise maxLv. applyLevel
     * clamps the level to this value.
     */
    public final int getEffectiveMaxLv() {
        if (exceedsMaxLv()) {
            Integer limit = MaxLevel.limitOver2.getOptionalLimit();
            return limit;
        }
        return this.maxLv;
    }

    /**
     * Returns every field to its declared starting value, clearing elements, passives and solvavik
     * in place. unset goes back to false, so load sets it again afterward for "-1".
     */
    public final void reset() {
        this.unset = false;
        this.empty = true;
        this.equipped = false;
        this.solvavik.clear();
        this.chosen = -1;
        this.mobNo = null;
        this.iconCheck = null;
        this.elements.clear();
        this.maxLv2 = 0;
        this.status2Hp = 0;
        this.status2Attack = 0;
        this.status2Cure = 0;
        this.grow2Hp = 1.0d;
        this.grow2Attack = 1.0d;
        this.grow2Cure = 1.0d;
        this.maxLv = 0;
        this.hp = 0;
        this.attack = 0;
        this.cure = 0;
        this.defHp = 0;
        this.defAttack = 0;
        this.defCure = 0;
        this.growHp = 1.0d;
        this.growAttack = 1.0d;
        this.growCure = 1.0d;
        this.level = 1;
        this.hpValue = 0;
        this.attackValue = 0;
        this.cureValue = 0;
        this.hpPlus = 0;
        this.attackPlus = 0;
        this.curePlus = 0;
        this.status3Hp = 0;
        this.status3Attack = 0;
        this.status3Cure = 0;
        this.status2UpPower = 0.0d;
        this.status3HpUpPower = 0.0d;
        this.status3AttackUpPower = 0.0d;
        this.status3CureUpPower = 0.0d;
        this.passives.clear();
    }

    public final double getGrow2Attack() {
        return this.grow2Attack;
    }

    public final void load(Context context, String mobno, int level, int hpPlus, int attackPlus, int curePlus, int eqLevel) {
        // "-1" marks a slot without a monster
        if ("-1".equals(mobno)) {
            // The slot keeps "-1" as mobNo and unset as true, so isEmpty stays true while isBlank
            // becomes false.
            reset();
            this.mobNo = mobno;
            this.unset = true;
            return;
        }
        // applyLevel runs only after a successful read; a failed read leaves the reset state in
        // place.
        boolean ret = loadFromProvider(context, mobno, eqLevel);
        if (!ret) {
            return;
        }
        applyLevel(context, level, hpPlus, attackPlus, curePlus);
    }

    public final double getGrow2Cure() {
        return this.grow2Cure;
    }

    public final void setChosen(int value) {
        this.chosen = value;
    }

    public final double getGrow2Hp() {
        return this.grow2Hp;
    }

    /**
     * Resolves value to a level and caps the plus values, then asks DamageCalculator for each stat
     * of this object, so the level and plus fields must already be set as done here. Empty data
     * zeroes the three results and returns.
     */
    public final void applyLevel(Context context, int value, int hp, int attack, int cure) {
        if (this.empty) {
            this.hpValue = 0;
            this.attackValue = 0;
            this.cureValue = 0;
            return;
        }
        MaxLevel fromLevel = MaxLevel.companion.findByLimitBonus(value);
        // Example: when findByLimitBonus(80) returns null, maxLv 50 and maxLv2 0 turn value 80
        // into level 50 after the clamp below.
        if (fromLevel == null) {
            this.level = value;
        } else {
            switch (fromLevel) {
                case normalMax:
                    this.level = this.maxLv;
                    break;
                case limitOver1:
                case limitOver2:
                    Integer limit = fromLevel.getOptionalLimit();
                    this.level = limit.intValue();
                    break;
                // Any other MaxLevel leaves level at its previous value.
                default:
                    break;
            }
        }
        int maxLimit = getEffectiveMaxLv();
        if (this.level > maxLimit) {
            this.level = maxLimit;
        }
        // Values above 99 are capped; negative values pass through unchanged.
        this.hpPlus = hp > 99 ? 99 : hp;
        this.attackPlus = attack > 99 ? 99 : attack;
        this.curePlus = cure > 99 ? 99 : cure;
        DamageCalculator.Companion companion2 = DamageCalculator.Companion;
        int hpPlusValue = companion2.calculateForSkill(this, DamageCalculator.TargetStatus.hp);
        int attackPlusValue = companion2.calculateForSkill(this, DamageCalculator.TargetStatus.attack);
        int cureVal = companion2.calculateForSkill(this, DamageCalculator.TargetStatus.cure);
        SolvavikCountCache appInit = MyApp.getInstance(context).appInitializer;
        // Each plus point adds the per-point value that SolvavikCountCache returns for that stat
        // on top of the calculator's total.
        int hpVal = hpPlusValue + (this.hpPlus * appInit.getStatValue(SolvavikCountCache.StatKey.hpPlusValue));
        int attackVal = attackPlusValue + (this.attackPlus * appInit.getStatValue(SolvavikCountCache.StatKey.attackPlusValue));
        int cureVal2 = cureVal + (this.curePlus * appInit.getStatValue(SolvavikCountCache.StatKey.curePlusValue));
        // Example: totals of 1234, 1001 and 1010 give 123.4, 50.05 and 151.5, which round half-up
        // to 123, 50 and 152.
        this.hpValue = CommonUtils.roundHalfUpInt((double) hpVal * 10 / 100.0d);
        this.attackValue = CommonUtils.roundHalfUpInt((double) attackVal * 5 / 100.0d);
        this.cureValue = CommonUtils.roundHalfUpInt((double) cureVal2 * 15 / 100.0d);
    }
}
