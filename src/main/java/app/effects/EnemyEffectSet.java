/*
 * Keeps an enemy's skill effects and works out which of them are in force. load copies the enemy's
 * enabled items into enemyEffects and then calls rebuildEffects. rebuildEffects gathers position
 * effects into a primary list (the enemy's own) and a secondary list (the timeline's active
 * entries), picks one winning effect per type into effectByType, and records the absorbed
 * attributes. matchPositionEffects(true) then removes from secondary effects any position that a
 * primary effect of the same type already holds. The query methods read these collections, so
 * their answers reflect the last rebuild.
 */
package app.effects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.damage.DungeonBattleEntry;
import app.damage.EnemySkillEffectEntry;
import app.damage.EnemySkillTimeline;

import app.common.ValueString;
import app.common.Element;

import app.skill.Attribute;
import app.puzzle.Target;

import app.params.ParamKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 敵キャラのスキル効果を管理するクラス
 */
public final class EnemyEffectSet implements Serializable {
    /**
     * Holds copies of the enemy's own effect items, filled by load. rebuildEffects reads this list
     * but works on a copy of it, so timeline items never end up in here.
     */
    private ArrayList<EffectItem> enemyEffects = new ArrayList<>();

    /**
     * One winning effect per type, refilled by rebuildEffects. When a later effect replaces an
     * existing one, LinkedHashMap keeps the key's first position, so getActiveSkills lists types
     * in the order each type first appeared.
     */
    private Map<DamageAttribute, EffectItem> effectByType = new LinkedHashMap<>();
    /**
     * Attributes taken from elementAbsorption effects. Only true is ever stored here, and
     * isElementAbsorbed reads a missing key as false.
     */
    private Map<Attribute, Boolean> absorbedElements = new LinkedHashMap<>();

    /**
     * 位置を伴う効果
     */
    final private List<PositionSkillEffect> primaryEffects = new ArrayList<>();
    /**
     * Filled from the timeline's active entries. matchPositionEffects can remove positions from
     * the friend lists of these effects.
     */
    final private List<PositionSkillEffect> secondaryEffects = new ArrayList<>();

    /**
     * Set by EnemyPresenter.startBattle and cleared by resetState.
     */
    private boolean battleStarted;

    /**
     * Stores the item only if it is a PositionSkillEffect that has at least one chosen position.
     * Anything else is dropped without notice, so an effect enters these lists only while it has
     * positions.
     */
    private final void addPositionEffect(EffectItem item, boolean isPrimary) {
        var posEff = (PositionSkillEffect) (item instanceof PositionSkillEffect ? item : null);
        if (posEff == null)
            return; //PositionSkillEffect以外はスキップ

        if (posEff.getFriends().isEmpty())
            return; //位置なしはスキップ

        var list = isPrimary ? primaryEffects : secondaryEffects;
        list.add(posEff);
    }

    private final void clearAbsorbedElements() {
        absorbedElements.clear();
    }

    /**
     * 一方の側の効果が持つ位置を、もう一方の側の同じ種類の効果から取り除く
     *
     * @param isOfAnotherSide trueの場合、primary側の位置をsecondary側から取り除く。falseの場合は逆
     */
    public final void matchPositionEffects(boolean isOfAnotherSide) {
        // Works one type at a time so that only effects of the same damage-limit type cancel each
        // other's positions. For example, a primary effect on leader removes leader from secondary
        // effects of that type, but not from effects of another type.
        for (var effectType : DamageAttribute.values()) {
            if (!effectType.isDamageLimitType()) //対象外の種類は処理不要
                continue;

            // These are filtered copies of the lists, but the effect objects inside are shared, so
            // removing friends below changes the stored effects.
            List<PositionSkillEffect> primary = new ArrayList<>();
            for (PositionSkillEffect p : primaryEffects) {
                if (p.getType() == effectType) {
                    primary.add(p);
                }
            }
            List<PositionSkillEffect> secondary = new ArrayList<>();
            for (PositionSkillEffect p : secondaryEffects) {
                if (p.getType() == effectType) {
                    secondary.add(p);
                }
            }

            //位置を取り除く元になる側と、取り除かれる側
            var mine = isOfAnotherSide ? primary : secondary;
            var alt = isOfAnotherSide ? secondary : primary;

            // The source side is only read here. Only the friend lists of effects on the other
            // side are changed, so these iterators are not disturbed.
            Iterator<PositionSkillEffect> mineIterator = mine.iterator();

            while (mineIterator.hasNext()) {
                PositionSkillEffect posEff = mineIterator.next();

                Iterator friendIterator = posEff.getFriends().iterator();
                while (friendIterator.hasNext()) {
                    Target target = (Target) friendIterator.next();

                    Iterator<PositionSkillEffect> altIterator = alt.iterator();
                    while (altIterator.hasNext()) {
                        PositionSkillEffect other = altIterator.next();
                        // removeAll deletes every entry that matches, so duplicate copies of the
                        // position are removed too.
                        CollectionsKt.removeAll(other.getFriends(), new PositionMatcher(target));
                    }
                }
            }
        }

    }

    /**
     * セットをリセットする
     */
    public final void clear() {
        // Unlike rebuildEffects, this also empties enemyEffects. battleStarted is left unchanged.
        this.enemyEffects.clear();
        this.effectByType.clear();
        this.clearAbsorbedElements();
        this.primaryEffects.clear();
        this.secondaryEffects.clear();
    }

    /**
     * 指定された属性を吸収する効果（例: 火吸収など）が有効かどうかを返す
     */
    public final boolean isElementAbsorbed(Attribute attr) {
        // A null attribute is never absorbed.
        if (attr == null)
            return false;

        Boolean absorbed = this.absorbedElements.get(attr);
        return absorbed != null ? absorbed : false;
    }

    /**
     * 両側から changeDamageLimit の位置効果を取得
     */
    public final List<PositionSkillEffect> getChangeDamageLimitEffects() {
        // Returns a new list with primary matches first and secondary matches after them. Callers
        // can change this list without touching the stored lists, but the effect objects in it are
        // shared.
        DamageAttribute type = DamageAttribute.changeDamageLimit;
        Collection<PositionSkillEffect> matched = new ArrayList<>();

        for (PositionSkillEffect it : this.primaryEffects) {
            if (it.getType() == type) {
                matched.add(it);
            }
        }

        List<PositionSkillEffect> list = CollectionsKt.toMutableList(matched);
        matched = new ArrayList<>();

        for (PositionSkillEffect it : this.secondaryEffects) {
            if (it.getType() == type) {
                matched.add(it);
            }
        }

        list.addAll(matched);
        return list;
    }

    /**
     * Builds a new list the same way, with primary effects first, for decreaseIndividualAttack.
     * hasEffect uses this list for that type.
     */
    public final List<PositionSkillEffect> getDecreaseIndividualAttackEffects() {
        DamageAttribute type = DamageAttribute.decreaseIndividualAttack;
        Collection<PositionSkillEffect> matched = new ArrayList<>();

        for (PositionSkillEffect it : this.primaryEffects) {
            if (it.getType() == type) {
                matched.add(it);
            }
        }

        List<PositionSkillEffect> list = CollectionsKt.toMutableList(matched);
        matched = new ArrayList<>();

        for (PositionSkillEffect it : this.secondaryEffects) {
            if (it.getType() == type) {
                matched.add(it);
            }
        }

        list.addAll(matched);
        return list;
    }

    /**
     * Returns the live map, so a caller's edits change what hasEffect and getEffect report until
     * the next rebuild.
     */
    public final Map<DamageAttribute, EffectItem> getEffectByType() {
        return effectByType;
    }

    /**
     * Returns null when no effect of this type won in the last rebuild.
     */
    public final EffectItem getEffect(DamageAttribute type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return (EffectItem) effectByType.get(type);
    }

    /**
     * Counts selected items among the enemy's own effects only; timeline entries are not counted.
     * Zero selected gives null, one gives that item's label, and more gives a count text, so three
     * selected yields the text with 3.
     */
    public final String describeActiveEffect() {
        int selectCount = 0;
        for (EffectItem effect : enemyEffects) {
            // The test for a value below zero can only pass after the count wraps past
            // Integer.MAX_VALUE, and in that case it throws instead of returning a wrong count.
            if (effect.isSelected() && ++selectCount < 0) {
                CollectionsKt.throwCountOverflow();
            }
        }

        if (selectCount == 0)
            return null;

        if (selectCount == 1) {
            EffectItem item = null;
            // With exactly one item selected, the first selected item this loop finds is that
            // item.
            for (EffectItem effect : this.enemyEffects) {
                if (effect.isSelected()) {
                    item = effect;
                    break;
                }
            }

            return item != null ? item.getLabel() : null;
        } else
            return "敵" + selectCount + "スキル使用中";
    }

    /**
     * Returns the live list. Any change to it shows in effectByType only after rebuildEffects runs
     * again.
     */
    public final ArrayList<EffectItem> getEnemyEffects() {
        return enemyEffects;
    }

    /**
     * Position effects of the enemy's own skills.
     */
    public final List<PositionSkillEffect> getPrimaryEffects() {
        return primaryEffects;
    }

    /**
     * Position effects of the lasting skills of earlier floors.
     */
    public final List<PositionSkillEffect> getSecondaryEffects() {
        return secondaryEffects;
    }

    /**
     * The effects in force, one per type, as rebuildEffects chose them.
     */
    public final List<EffectItem> getActiveSkills() {
        // Returns a copy, so a caller's edits to it leave effectByType unchanged.
        return new ArrayList<>(effectByType.values());
    }

    public final boolean isBattleStarted() {
        return battleStarted;
    }

    public final void setBattleStarted(boolean battleStarted) {
        this.battleStarted = battleStarted;
    }

    /**
     * Returns a new list holding the primary effects followed by the secondary ones.
     */
    public final List<PositionSkillEffect> getAllPositionEffects() {
        var list = CollectionsKt.toMutableList(primaryEffects);
        list.addAll(secondaryEffects);
        return list;
    }


    /**
     * 弱点吸収の効果があり、1つ目の属性が2つ目の属性に対して beats の関係にあるかを返す
     */
    public final boolean isWeakAbsorbedBy(String selectedDungeonCard, String enemyId) {
        // Both strings are read as Element constant names. The result is true only when a
        // weakAbsorption effect won in the last rebuild and the first element beats the second.
        DamageAttribute effectType = DamageAttribute.weakAbsorption;
        if (!hasEffect(effectType)) return false;

        // An unreadable name makes valueOf throw. The catch turns that into false instead of
        // letting the exception reach the caller.
        try {
            Element selected = Element.valueOf(selectedDungeonCard);
            Element target = Element.valueOf(enemyId);

            if (selected.beats(target)) {
                EffectItem item = effectByType.get(effectType);
                return true;
            }
        } catch (Exception ex) {
            // 属性名として読めない場合は false
        }

        return false;
    }


    public final boolean hasEffect(DamageAttribute type) {
        // decreaseIndividualAttack is judged only by whether a position effect has at least one
        // position. effectByType is not checked for this type even when it holds an entry.
        if (type == DamageAttribute.decreaseIndividualAttack) {
            int count = 0;

            for (PositionSkillEffect it : getDecreaseIndividualAttackEffects()) {
                if (!it.getFriends().isEmpty() && ++count < 0) {
                    CollectionsKt.throwCountOverflow();
                }
            }

            if (count > 0) {
                return true;
            }
        } else if (effectByType.get(type) != null) {
            return true;
        }

        return false;
    }


    /**
     * 敵キャラの効果を更新
     */
    public final void rebuildEffects(EnemySkillTimeline enemySkillEffectOnPtManager) {
        // The order of steps matters here. First the derived collections are emptied. Then primary
        // positions are taken from the enemy's own items, then secondary positions and extra
        // candidates from the timeline. Only after that is one winner chosen per type over all
        // candidates.
        Intrinsics.checkNotNullParameter(enemySkillEffectOnPtManager, "enemySkillEffectOnPtManager");
        this.clearAbsorbedElements();
        this.primaryEffects.clear();
        this.secondaryEffects.clear();
        this.effectByType.clear();

        // Works on a copy so that timeline items appended below never enter enemyEffects.
        var list = CollectionsKt.toMutableList(this.enemyEffects);
        var selectEffects = list;

        Iterator<EffectItem> effectIterator = list.iterator();

        while (effectIterator.hasNext()) {
            EffectItem effect = effectIterator.next();
            // A primary position effect must be selected and of a damage-limit type.
            if (effect.isSelected() && effect.getType().isDamageLimitType()) {
                addPositionEffect(effect, true);
            }
        }

        Iterator entryIterator = enemySkillEffectOnPtManager.getActiveEntries().iterator();
        EnemySkillEffectEntry entry;

        while (entryIterator.hasNext()) {
            entry = (EnemySkillEffectEntry) entryIterator.next();
            // Timeline items join the candidates whether or not they are selected. The winner loop
            // below still skips the unselected ones.
            selectEffects.add(entry.getEffectItem());
            if (entry.getEffectItem().getType().isDamageLimitType()) {
                addPositionEffect(entry.getEffectItem(), false);
            }
        }


        // The enemy's own items come first, so a timeline item replaces one of them only by
        // beating it under the rules below.
        effectIterator = selectEffects.iterator();

        EffectItem existing;
        while (effectIterator.hasNext()) {
            EffectItem e = effectIterator.next();
            if (e.isSelected()) {
                existing = (EffectItem) effectByType.get(e.getType());
                // The first selected effect of a type takes the slot. A later one replaces it only
                // when its case reaches break; continue keeps the existing effect.
                if (existing != null) {

                    //同じ種類の効果が既にある場合は、種類ごとの条件で置き換えるか決める
                    switch (e.getType()) {
                        // The lower multiplier wins, and an unset value counts as 1.0. For
                        // example, 0.8 replaces 1.0 or an unset value, while equal values keep the
                        // existing effect.
                        case decreasePtAttack: {
                            //値が小さい方を適用する（未設定は1.0）
                            Double value = e.getDoubleValue();
                            double val1 = value != null ? value : 1.0;

                            Double existingValue = existing.getDoubleValue();
                            double val2 = existingValue != null ? existingValue : 1.0;

                            if (val1 < val2)
                                break;
                            continue;
                        }


                        // The larger value wins; on a tie the existing effect stays.
                        case reduceDamage:
                            if (e.getDoubleValueOrZero2() > existing.getDoubleValueOrZero2())
                                break;
                            continue;
                        // The larger integer wins. For example, a shield of 30 arriving after 50
                        // keeps 50, and equal values also keep the existing effect.
                        case increaseGuardValue:
                        case reduceCombo:
                        case shield:
                            if (e.getIntValueOrZero() <= existing.getIntValueOrZero())
                                continue;

                            break;

                        // Never replaces the slot. Each later effect's attributes are added
                        // instead, so absorbedElements ends up holding the union of all of them,
                        // while effectByType keeps the first effect.
                        case elementAbsorption: {
                            List<Attribute> absorbedList = e.getConditionList();
                            if (absorbedList != null) {
                                Iterator<Attribute> absorbedIterator = absorbedList.iterator();

                                while (absorbedIterator.hasNext()) {
                                    Attribute attribute = absorbedIterator.next();
                                    absorbedElements.put(attribute, true);
                                }
                            }
                            continue;
                        }

                        // The smaller integer wins. For example, 3 replaces 5, but 5 does not
                        // replace 3, and equal values keep the existing effect.
                        case damageInvalid: //数値が小さい方を適用
                        case damageAbsorption:
                            if (e.getIntValueOrZero() >= existing.getIntValueOrZero())
                                continue;
                            break;


                        // The larger combo count wins. On an equal count, the newcomer wins only
                        // when its isInvalidFlag option reads above 0; a missing option or value
                        // counts as 0.
                        case comboAbsorption: //コンボ数が大きい方、同じなら無効フラグ付きの方を適用
                            if (e.getIntValueOrZero() > existing.getIntValueOrZero())
                                break;

                            if (e.getIntValueOrZero() == existing.getIntValueOrZero()) {
                                ValueString invalidFlag = e.findOption(ParamKey.isInvalidFlag);
                                Long flagValue;
                                long longValue;
                                if (invalidFlag != null && (flagValue = invalidFlag.getLongValue()) != null) {
                                    longValue = flagValue;
                                } else {
                                    longValue = 0L;
                                }
                                if (longValue > 0L) {
                                    break;
                                }
                            }

                            continue;

                        // Any other type keeps the first selected effect.
                        default:
                            continue;
                    }

                    // Reached only through a break in the switch above.
                    this.effectByType.put(e.getType(), e); //置き換えて反映
                } else {
                    // The first selected effect of its type goes in directly.
                    this.effectByType.put(e.getType(), e);
                    if (e.getType() == DamageAttribute.elementAbsorption) {
                        //属性吸収は対象属性も記録
                        List<Attribute> conditionList = e.getConditionList();
                        if (conditionList != null) {
                            Iterator<Attribute> conditionIterator = conditionList.iterator();

                            while (conditionIterator.hasNext()) {
                                Attribute attribute = conditionIterator.next();
                                this.absorbedElements.put(attribute, true);
                            }
                        }
                    }
                }

            }
        }
    }


    /**
     * 敵データから敵スキルを読み込む
     */
    final public void load(DungeonBattleEntry enemyData, EnemySkillTimeline enemySkillEffectOnPtManager) {
        // Replaces the enemy's own effects with copies of its enabled items, so later selection
        // changes act on the copies and not on the enemy data. If there is no damage info or no
        // item list, the set is left empty before the rebuild.
        Intrinsics.checkNotNullParameter(enemyData, "enemyData");
        Intrinsics.checkNotNullParameter(enemySkillEffectOnPtManager, "enemySkillEffectOnPtManager");
        this.enemyEffects.clear();

        // 敵データから、スキルを取得する
        var dmgInfo = enemyData.getDamageInfo();
        List<EffectItem> items = (dmgInfo != null ? dmgInfo.getEnabledItems() : null);
        if (items != null) {
            Iterator<EffectItem> itemIterator = items.iterator();

            while (itemIterator.hasNext()) {
                EffectItem item = itemIterator.next();

                // For a PositionSkillEffect, the copy gets its own positions list.
                this.enemyEffects.add(item.copyTyped());
            }
        }

        this.rebuildEffects(enemySkillEffectOnPtManager);
        // Runs after the rebuild so that both lists are filled. Passing true removes primary
        // positions from secondary effects, so the enemy's own effect takes priority wherever both
        // name the same position.
        this.matchPositionEffects(true);
    }
}
