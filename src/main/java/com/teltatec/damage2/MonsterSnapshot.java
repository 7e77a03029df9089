/*
 * Captures a party monster's state, as seen by the view delegate's battle mode and selrelor state,
 * into one serializable object. The constructor copies plain values from the monster and, if the
 * monster's data state is not empty, from that state as well. It scales attack-based effects by
 * the monster's attack value and tags element memos. Afterwards the getters read the captured
 * values, parseSkills and getSortedSkills decode the stored skill-code string, and toSnapshot
 * wraps the snapshot in SaveData.
 */
package com.teltatec.damage2;

import app.common.CommonUtils;
import app.common.Element;
import app.common.ViewDelegate;
import app.selrelor.DamageCalculator;
import app.selrelor.SelrelorTable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.monster.LimitLevel;
import app.monster.MaxLevel;
import app.monster.SlotType;
import app.puzzle.DamageType;
import app.skill2.AttackEffect;
import app.skill2.AttackEntry;
import app.skill2.ConditionalEffect;
import app.skill2.EffectSource;
import app.skill2.Skill;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MonsterSnapshot implements Serializable {
    /**
     * Starts as normal and is replaced only when the data state is not empty.
     */
    private LimitLevel currentRarity;
    private final String name;
    private final int currentLevel;
    private final MaxLevel normalMaxLimit;
    private final LimitLevel limitState;
    private final int levelCapHp;
    private final int levelCapAttack;
    private final int levelCapCure;
    private final Integer rank;
    /**
     * Taken from getElementMap(true, false) at construction time.
     */
    private final Map statusMap;
    private final boolean special;
    private final Map stats;
    private final boolean locked;
    private final int selectedSolvavik;
    private final int solvavikCount;
    private final String skillCodes;
    private final int levelSum;
    private final boolean specialLimit;
    private final int updateDuration;
    private final String description;
    /**
     * This and the fields below stay null, 0 or false when the monster's data state is empty.
     */
    private String patternSize;
    private int cost;
    private int idValue;
    private Map extras;
    private String killerType;
    private int killerKind;
    private int dropPallets;
    private boolean fixedCount;
    /**
     * Holds the objects returned by getGrowthEffects, updated in place; attack effects carry
     * counts scaled by attack.
     */
    private final List effects;
    /**
     * Holds copies of the enabled conditional effects only.
     */
    private final List names;
    /**
     * Holds every icon effect; AttackEntry items have their bound value set from attack.
     */
    private final List passives;

    public MonsterSnapshot(PartyMonster mob, ViewDelegate zalvaVioDelegate) {
        String elementName;
        // Both values are read once and used for every element lookup and the attack read below.
        boolean isBattleMode = zalvaVioDelegate.isBattleMode();
        SelrelorTable.SelrelorState selrelorState = zalvaVioDelegate.getSelrelorState();
        this.currentRarity = LimitLevel.normal;
        // Read once with the current selrelor state. It scales the attack effect counts and the
        // icon attack entries below.
        int attack = mob.getStatusValue(DamageCalculator.TargetStatus.attack, selrelorState);
        this.name = mob.monsterNo;
        this.currentLevel = mob.currentLevel;
        this.normalMaxLimit = mob.getMaxLevelKind();
        this.limitState = mob.getLimitState();
        this.levelCapHp = mob.levelCapHp;
        this.levelCapAttack = mob.levelCapAttack;
        this.levelCapCure = mob.levelCapCure;
        SolvavikInfo assistMonster = mob.getAssistMonster();
        // Null when the monster has no assist monster, otherwise that monster's level.
        this.rank = assistMonster != null ? Integer.valueOf(assistMonster.getLevel()) : null;
        this.statusMap = mob.getElementMap(true, false);
        this.special = mob.hasActiveSubEffect(true);
        // Kotlin's toMap builds a new map, so later changes to the element cache do not reach this
        // snapshot.
        this.stats = MapsKt.toMap(mob.getElementCache());
        this.locked = mob.hasSubOnlyOffense();
        this.selectedSolvavik = mob.selectedSolvavik;
        this.solvavikCount = mob.solvavikCount;
        this.skillCodes = mob.getMemberCodes();
        this.levelSum = mob.sumLevels();
        this.specialLimit = mob.isSpecialLimit;
        this.updateDuration = mob.solvavikHolder.getMatchValue();
        this.description = mob.getFirstTransformName();
        // All nine fields below are filled together or not at all.
        if (!mob.getDataState().isEmpty()) {
            this.patternSize = mob.getDataState().getMobNo();
            this.cost = mob.getDataState().getLevel();
            this.currentRarity = mob.getDataState().getLimitStatus();
            // The constant is stored as-is when the data state reports plus-maxed; otherwise 0.
            this.idValue = mob.getDataState().isPlusMaxed() ? 297 : 0;
            this.extras = mob.getDataState().getElements();
            this.killerType = mob.getDataState().getIconCheck();
            this.killerKind = mob.getDataState().getChosen();
            this.dropPallets = mob.getDataState().getSolvavikCount();
            this.fixedCount = mob.getDataState().isEquipped();
        }
        // The same object that getGrowthEffects returned is both updated and stored, so the
        // changes are visible through both lists.
        List growthEffects = mob.getGrowthEffects();
        this.effects = new ArrayList();
        if (growthEffects != null) {
            for (Skill skill : (List<Skill>) growthEffects) {
                if (skill instanceof AttackEffect) {
                    AttackEffect attackEffect = (AttackEffect) skill;
                    DamageType damageType = attackEffect.getType();
                    // Every DamageType must map to a case; an unlisted value throws
                    // NoWhenBranchMatchedException.
                    switch (damageType) {
                        case normal:
                        case grudge:
                        case absorption:
                        case random:
                            // Casting to int drops the fraction. Example: getDamageBy(true) of 1.5
                            // and attack 1000 give 1500, while 1.25 and attack 3 give 3. The
                            // minimum count stays null unless hasMinAttack is true.
                            attackEffect.setCounts((int) (attackEffect.getDamageBy(true) * attack), attackEffect.hasMinAttack() ? Integer.valueOf((int) (attackEffect.getDamageBy(false) * attack)) : null);
                            // A memo is written only when the effect has no drop item; otherwise
                            // its existing memo is kept.
                            if (attackEffect.getDropItem() == null) {
                                // The sub slot's element is used when the monster has only a sub
                                // element in this mode; otherwise the main slot's. A missing
                                // element gives a null memo.
                                if (mob.hasSubElementOnly(isBattleMode)) {
                                    Element element = PartyMonster.getElementCardForDefault(mob, SlotType.sub, isBattleMode, false, null, 12, null);
                                    elementName = element == null ? null : element.getEnumName();
                                } else {
                                    Element element = PartyMonster.getElementCardForDefault(mob, SlotType.main, isBattleMode, false, null, 12, null);
                                    elementName = element == null ? null : element.getEnumName();
                                }
                                attackEffect.setMemo(elementName);
                            }
                            break;
                        // These types get an element memo but no attack-scaled counts.
                        case dependPtAttack:
                        case dependPtHp:
                        case constant:
                            if (attackEffect.getDropItem() == null) {
                                if (mob.hasSubElementOnly(isBattleMode)) {
                                    Element element = PartyMonster.getElementCardForDefault(mob, SlotType.sub, isBattleMode, false, null, 12, null);
                                    elementName = element == null ? null : element.getEnumName();
                                } else {
                                    Element element = PartyMonster.getElementCardForDefault(mob, SlotType.main, isBattleMode, false, null, 12, null);
                                    elementName = element == null ? null : element.name();
                                }
                                attackEffect.setMemo(elementName);
                            }
                            break;
                        // Left unchanged and stored as-is.
                        case fixed:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                this.effects.add(skill);
            }
        }
        List kindList = mob.getKindList();
        this.names = new ArrayList();
        if (kindList != null) {
            for (ConditionalEffect conditionalEffect : (List<ConditionalEffect>) kindList) {
                // Disabled effects are skipped, and copy() keeps later changes to the originals
                // out of this list.
                if (conditionalEffect.isEnabled()) {
                    this.names.add(conditionalEffect.copy());
                }
            }
        }
        this.passives = new ArrayList();
        List iconEffects = mob.getIconEffects();
        if (iconEffects != null) {
            for (EffectSource effectSource : (List<EffectSource>) iconEffects) {
                // Only AttackEntry items are changed; other effect sources pass through untouched.
                AttackEntry attackEntry = effectSource instanceof AttackEntry ? (AttackEntry) effectSource : null;
                if (attackEntry != null) {
                    attackEntry.setBoundValue(attackEntry.getAttackPower() * attack);
                }
            }
            // All icon effects are stored, whether or not they were updated above.
            this.passives.addAll(iconEffects);
        }
    }

    /**
     * Unboxes the Number that the Kotlin function returns into the int that Collections.sort
     * expects.
     */
    private static int compareWith(Function2 function, Object first, Object second) {
        return ((Number) function.invoke(first, second)).intValue();
    }

    public final int getCost() {
        return this.cost;
    }

    public final String getPatternSize() {
        return this.patternSize;
    }

    public final int getKillerKind() {
        return this.killerKind;
    }

    public final int getIdValue() {
        return this.idValue;
    }

    public final int getLevelSum() {
        return this.levelSum;
    }

    /**
     * Builds a new list on each call. Example: "3,,7" splits into "3", "" and "7"; the empty token
     * is skipped, and codes with no matching BattleSkill are dropped. Non-numeric text is passed
     * to findByCode as 0.
     */
    public final ArrayList<BattleSkill> parseSkills() {
        ArrayList<BattleSkill> skills = new ArrayList<>();
        String codes = this.skillCodes;
        // A null code string gives an empty list.
        if (codes == null) {
            return skills;
        }
        for (String code : StringsKt.split(codes, new String[]{","}, false, 0)) {
            if ("".equals(code)) {
                continue;
            }
            BattleSkill skill = BattleSkill.companion.findByCode(CommonUtils.parseIntOrZero(code));
            if (skill != null) {
                skills.add(skill);
            }
        }
        return skills;
    }

    /**
     * Example: kinds 2 and 5 compare as 5 - 2 = 3, so kind 5 comes first. Collections.sort is
     * stable, so skills of equal kind keep their order in the code string.
     */
    public final ArrayList<BattleSkill> getSortedSkills() {
        ArrayList<BattleSkill> skills = parseSkills();
        Function2 comparator = DescendingComparator.INSTANCE;
        Collections.sort(skills, (first, second) -> compareWith(comparator, first, second));
        return skills;
    }

    public final String getSkillCodes() {
        return this.skillCodes;
    }

    public final Integer getRank() {
        return this.rank;
    }

    public final String getDescription() {
        return this.description;
    }

    public final List getEffects() {
        return this.effects;
    }

    public final Map getStats() {
        return this.stats;
    }

    public final int getLevelCapAttack() {
        return this.levelCapAttack;
    }

    public final Map getStatusMap() {
        return this.statusMap;
    }

    public final int getLevelCapCure() {
        return this.levelCapCure;
    }

    /**
     * Each call builds a new SaveData from this snapshot.
     */
    public final SaveData toSnapshot() {
        return new SaveData(this);
    }

    public final int getLevelCapHp() {
        return this.levelCapHp;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    public final boolean getSpecialLimit() {
        return this.specialLimit;
    }

    public final List getPassives() {
        return this.passives;
    }

    public final boolean getFixedCount() {
        return this.fixedCount;
    }

    public final List getNames() {
        return this.names;
    }

    public final boolean getSpecial() {
        return this.special;
    }

    public final int getUpdateDuration() {
        return this.updateDuration;
    }

    public final int getCurrentLevel() {
        return this.currentLevel;
    }

    public final int getSolvavikCount() {
        return this.solvavikCount;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSelectedSolvavik() {
        return this.selectedSolvavik;
    }

    public final LimitLevel getLimitState() {
        return this.limitState;
    }

    public final Map getExtras() {
        return this.extras;
    }

    public final LimitLevel getCurrentRarity() {
        return this.currentRarity;
    }

    public final String getKillerType() {
        return this.killerType;
    }

    // Orders battle skills by kind, highest first.
    static final class DescendingComparator extends Lambda<Integer> implements Function2<BattleSkill, BattleSkill, Integer> {
        public static final DescendingComparator INSTANCE = new DescendingComparator();

        DescendingComparator() {
            super(2);
        }

        public final Integer compareSkills(BattleSkill k1, BattleSkill k2) {
            // A positive result puts k2 ahead of k1, which gives descending order by kind.
            return k2.getKind() - k1.getKind();
        }

        @Override // kotlin.jvm.functions.Function2
        public Integer invoke(BattleSkill k1, BattleSkill k2) {
            return compareSkills(k1, k2);
        }
    }
}
