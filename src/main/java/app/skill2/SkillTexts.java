/*
 * Turns a party monster's skill data into display texts, chiefly in Japanese. The two public entry
 * points look up a SkillChain through SkillManager, build a slot and name prefix with buildPrefix,
 * and pass each EffectSet of the chain to describeSkill with a caption. describeSkill branches on
 * the effect set's PuzzleSkill type. It returns an AttackEffect for breath, a SkillInfo for
 * gravity and a SkillText for shield breaking, or null otherwise or when needed data is missing.
 * Null results are dropped, and a list with nothing left is returned as null rather than empty.
 */
package app.skill2;

import com.teltatec.damage2.MonsterData;
import com.teltatec.damage2.PartyMonster;
import com.teltatec.damage2.PtTeam;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;

import app.common.CommonUtils;
import app.common.ExtensionsKt;
import app.lorrania.BreakShieldItem;
import app.evolution.repo.SkillManager;
import app.puzzle.DamageType;
import app.puzzle.HpBasis;
import app.puzzle.TargetScope2;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.SkillChain;
import app.skill.data.SkillOption;
import app.skill.data.SkillParameter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SkillTexts {
    /**
     * Created once at class initialisation; callers reach every public method through it.
     */
    public static final Companion instance = new Companion(null);

    /**
     * Has no fields, so each result depends only on its arguments and on what SkillManager
     * returns.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Parameter str is the caption placed on a new line after each text, and z is handed
         * unchanged to AttackEffect only. Each enum lookup below scans values() for a matching
         * getLevel(), so an int that matches no level counts as absent.
         */
        private final Skill describeSkill(PartyMonster partyMonster, EffectSet effectSet, String str, boolean z) {
            PuzzleSkill type = effectSet.getType();
            switch (type) {
                // Builds a main damage text and, for some damage types, a second text from
                // minAttackPower; both end with the caption.
                case breath: {
                    // Only the first "type" entry decides the damage type.
                    DamageType damageType = null;
                    Iterator it2 = effectSet.getEffects().iterator();
                    while (it2.hasNext()) {
                        SkillParameter skillParameter2 = (SkillParameter) it2.next();
                        if (skillParameter2.getOption() == SkillOption.type) {
                            String value = skillParameter2.getValue();
                            Integer m = value != null ? StringsKt.toIntOrNull(value) : null;
                            if (m != null) {
                                for (DamageType candidate : DamageType.values()) {
                                    if (candidate.getLevel() == m.intValue()) {
                                        damageType = candidate;
                                        break;
                                    }
                                }
                            }
                            // The loop stops at the first type entry even when its value is not an
                            // int or matches no DamageType, so a later valid entry is never used
                            // and the method returns null.
                            break;
                        }
                    }
                    if (damageType == null) {
                        return null;
                    }
                    // Collects the enemy-condition prefix that starts every damage phrase below;
                    // it stays empty when there is no enemyCondition entry.
                    StringBuilder stringBuilder2 = ExtensionsKt.toStringBuilder("");
                    SkillOption skillOption = SkillOption.enemyCondition;
                    SkillParameter skillParameter = null;
                    Iterator it = ((Iterable) effectSet.getEffects()).iterator();
                    while (it.hasNext()) {
                        SkillParameter candidate = (SkillParameter) it.next();
                        // Only the first enemyCondition entry is read; later ones are ignored.
                        if (candidate.getOption() == skillOption) {
                            skillParameter = candidate;
                            break;
                        }
                    }
                    List attributes;
                    if (skillParameter != null) {
                        // Each int is mapped to an Attribute by level and ints with no match are
                        // dropped, so an entry whose ints all fail gives an empty list, not null.
                        List valueAsIntList = skillParameter.valueAsIntList();
                        attributes = new ArrayList();
                        for (Number number : (List<Number>) valueAsIntList) {
                            int intValue = number.intValue();
                            Attribute attribute = null;
                            for (Attribute candidate : Attribute.values()) {
                                if (candidate.getLevel() == intValue) {
                                    attribute = candidate;
                                    break;
                                }
                            }
                            if (attribute != null) {
                                attributes.add(attribute);
                            }
                        }
                    } else {
                        attributes = null;
                    }
                    // Any present enemyCondition entry adds buildLabel's text followed by "の敵に",
                    // even when the attribute list is empty.
                    if (attributes != null) {
                        stringBuilder2.append(Attribute.companion.buildLabel(attributes));
                        stringBuilder2.append("の敵に");
                    }
                    // Only the first "element" entry decides the element.
                    SkillOption skillOption2 = SkillOption.element;
                    PalletElement palletElement = null;
                    Iterator it3 = effectSet.getEffects().iterator();
                    while (it3.hasNext()) {
                        SkillParameter elementParameter = (SkillParameter) it3.next();
                        if (elementParameter.getOption() == skillOption2) {
                            String value = elementParameter.getValue();
                            Integer m = value != null ? StringsKt.toIntOrNull(value) : null;
                            if (m != null) {
                                for (PalletElement candidate : PalletElement.values()) {
                                    if (candidate.getLevel() == m.intValue()) {
                                        palletElement = candidate;
                                        break;
                                    }
                                }
                            }
                            // A non-int or unmatched value leaves the element unset rather than
                            // trying later entries.
                            break;
                        }
                    }
                    String levelText;
                    // An element labelled X gives "X属性". With no element, fixed damage gets no
                    // label and every other type gets "主属性".
                    if (palletElement != null) {
                        levelText = palletElement.getLabel() + "属性";
                    } else {
                        switch (damageType) {
                            case fixed:
                                levelText = "";
                                break;
                            default:
                                levelText = "主属性";
                                break;
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    StringBuilder stringBuilder3 = ExtensionsKt.toStringBuilder("");
                    StringBuilder stringBuilder4 = ExtensionsKt.toStringBuilder("");
                    SkillParameter skillParameter3 = effectSet.findEffect(SkillOption.attackPower);
                    Integer valueAsInt = skillParameter3 != null ? skillParameter3.valueAsInt() : null;
                    // The attackPower multiplier, 0 when the entry or its int is null; it is used
                    // by normal, grudge, absorption, dependPtAttack and dependPtHp.
                    int intValue2 = valueAsInt != null ? valueAsInt.intValue() : 0;
                    StringBuilder stringBuilder5;
                    // Example: normal with attackPower 5, no condition and no element gives
                    // "攻撃力×5倍の主属性ダメージ".
                    switch (damageType) {
                        // Fixed damage reads intValue instead of attackPower and leaves out the
                        // element label; formatInt renders the number.
                        case fixed:
                            skillParameter3 = effectSet.findEffect(SkillOption.intValue);
                            valueAsInt = skillParameter3 != null ? skillParameter3.valueAsInt() : null;
                            int fixedValue = valueAsInt != null ? valueAsInt.intValue() : 0;
                            StringBuilder stringBuilder6 = new StringBuilder();
                            stringBuilder6.append(stringBuilder2);
                            stringBuilder6.append(CommonUtils.formatInt(fixedValue));
                            stringBuilder6.append("の固定ダメージ");
                            stringBuilder3.append(stringBuilder6.toString());
                            break;
                        // These three share one text. When minAttackPower is present, a second
                        // text of the same shape is built with it; a value of 2 with no element
                        // gives "攻撃力×2倍の主属性ダメージ".
                        case normal:
                        case grudge:
                        case absorption:
                            stringBuilder3.append(stringBuilder2 + "攻撃力×" + intValue2 + "倍の" + levelText + "ダメージ");
                            SkillParameter skillParameter4 = effectSet.findEffect(SkillOption.minAttackPower);
                            Integer minAttackPower;
                            // Both a missing entry and a null int skip the second text, leaving it
                            // empty.
                            if (!(skillParameter4 == null || (minAttackPower = skillParameter4.valueAsInt()) == null)) {
                                stringBuilder5 = new StringBuilder();
                                stringBuilder5.append(stringBuilder2);
                                stringBuilder5.append("攻撃力×");
                                stringBuilder5.append(minAttackPower.intValue());
                                stringBuilder5.append("倍の");
                                stringBuilder5.append(levelText);
                                stringBuilder5.append("ダメージ");
                                stringBuilder4.append(stringBuilder5.toString());
                            }
                            break;
                        // Like fixed, it reads intValue, but it keeps the element label, giving
                        // the formatted value followed by "の主属性ダメージ" when there is no element.
                        case constant:
                            skillParameter3 = effectSet.findEffect(SkillOption.intValue);
                            valueAsInt = skillParameter3 != null ? skillParameter3.valueAsInt() : null;
                            int constantValue = valueAsInt != null ? valueAsInt.intValue() : 0;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(stringBuilder2);
                            stringBuilder.append(CommonUtils.formatInt(constantValue));
                            stringBuilder.append('の');
                            stringBuilder.append(levelText);
                            stringBuilder.append("ダメージ");
                            stringBuilder3.append(stringBuilder.toString());
                            break;
                        // Names the team elements that feed the total attack, placed between
                        // "チームの" and "総攻撃力×". With no ptElement entry nothing is named:
                        // "チームの総攻撃力×…".
                        case dependPtAttack:
                            StringBuilder stringBuilder8 = ExtensionsKt.toStringBuilder("");
                            SkillOption skillOption3 = SkillOption.ptElement;
                            SkillParameter ptElementParameter = null;
                            Iterator it4 = ((Iterable) effectSet.getEffects()).iterator();
                            while (it4.hasNext()) {
                                SkillParameter candidate = (SkillParameter) it4.next();
                                // Only the first ptElement entry is read.
                                if (candidate.getOption() == skillOption3) {
                                    ptElementParameter = candidate;
                                    break;
                                }
                            }
                            List ptElements;
                            if (ptElementParameter != null) {
                                List valueAsIntList2 = ptElementParameter.valueAsIntList();
                                ptElements = new ArrayList();
                                // ptElement ints map to PalletElement by level; unmatched ints are
                                // dropped.
                                for (Number number2 : (List<Number>) valueAsIntList2) {
                                    int intValue3 = number2.intValue();
                                    PalletElement ptElement = null;
                                    for (PalletElement candidate : PalletElement.values()) {
                                        if (candidate.getLevel() == intValue3) {
                                            ptElement = candidate;
                                            break;
                                        }
                                    }
                                    if (ptElement != null) {
                                        ptElements.add(ptElement);
                                    }
                                }
                            } else {
                                ptElements = null;
                            }
                            if (ptElements != null) {
                                // Labels are joined with whatever appendSeparatorIfNotEmpty
                                // inserts. The full-team check below compares the joined text to
                                // one fixed string, so a different order or separator does not
                                // match it.
                                for (PalletElement ptElement : (List<PalletElement>) ptElements) {
                                    ExtensionsKt.appendSeparatorIfNotEmpty(stringBuilder8);
                                    stringBuilder8.append(ptElement.getLabel());
                                }
                                // All five elements means the whole team, so no element is named.
                                if (Intrinsics.areEqual(stringBuilder8.toString(), "火,水,木,光,闇")) {
                                    // With that exact full set, the builder is cleared and the
                                    // text reads "チームの総攻撃力×…".
                                    StringsKt.clear(stringBuilder8);
                                } else {
                                    // A ptElement entry whose ints all fail leaves the builder
                                    // empty, so the text reads "チームの属性の総攻撃力×…".
                                    stringBuilder8.append("属性の");
                                }
                            }
                            StringBuilder stringBuilder9 = new StringBuilder();
                            stringBuilder9.append(stringBuilder2);
                            stringBuilder9.append("チームの");
                            stringBuilder9.append(stringBuilder8);
                            stringBuilder9.append("総攻撃力×");
                            stringBuilder9.append(intValue2);
                            stringBuilder9.append("倍の");
                            stringBuilder9.append(levelText);
                            stringBuilder9.append("ダメージ");
                            stringBuilder3.append(stringBuilder9.toString());
                            break;
                        // Uses attackPower as a multiplier of the team's total HP.
                        case dependPtHp:
                            stringBuilder3.append(stringBuilder2 + "PTの総HP×" + intValue2 + "倍の" + levelText + "ダメージ");
                            break;
                        // Shows only the lowest multiplier, taken from minAttackPower, or 0 if it
                        // is absent; no second text is built here.
                        case random:
                            skillParameter3 = effectSet.findEffect(SkillOption.minAttackPower);
                            valueAsInt = skillParameter3 != null ? skillParameter3.valueAsInt() : null;
                            int minValue = valueAsInt != null ? valueAsInt.intValue() : 0;
                            stringBuilder5 = new StringBuilder();
                            stringBuilder5.append(stringBuilder2);
                            stringBuilder5.append("攻撃力×");
                            stringBuilder5.append(minValue);
                            stringBuilder5.append("倍(ランダムの最低威力)の");
                            stringBuilder5.append(levelText);
                            stringBuilder5.append("ダメージ");
                            stringBuilder3.append(stringBuilder5.toString());
                            break;
                        // Any other damage type leaves the main text empty, but an AttackEffect is
                        // still returned, holding just the attack count and the caption.
                        default:
                            break;
                    }
                    skillParameter3 = effectSet.findEffect(SkillOption.countOfAttacks);
                    // The raw countOfAttacks string is appended, so "3" adds "×3回"; levelText is
                    // reused here as a scratch variable.
                    if (!(skillParameter3 == null || (levelText = skillParameter3.getValue()) == null)) {
                        stringBuilder3.append("×" + levelText + "回");
                    }
                    // The min text gets the caption only when it has content, so a missing min
                    // text stays an empty string.
                    StringBuilder append = stringBuilder3.append("\n" + str);
                    if (stringBuilder4.length() > 0) {
                        stringBuilder4.append("\n" + str);
                    }
                    // The first AttackEffect argument is the inverse of isLimited.
                    boolean z1 = !partyMonster.isLimited();
                    int slotCount = partyMonster.getSlotCount();
                    // The finished main text reuses levelText and the min text reuses str; both
                    // already carry their caption.
                    levelText = append.toString();
                    Intrinsics.checkNotNullExpressionValue(levelText, "toString(...)");
                    str = stringBuilder4.toString();
                    Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                    // z goes through unchanged, and the min text is passed even when it is empty.
                    return new AttackEffect(z1, slotCount, levelText, str, effectSet, z);
                }
                case gravity: {
                    // Only the first "type" entry decides the HP basis.
                    HpBasis hpBasis = null;
                    Iterator it6 = effectSet.getEffects().iterator();
                    while (it6.hasNext()) {
                        SkillParameter skillParameter6 = (SkillParameter) it6.next();
                        if (skillParameter6.getOption() == SkillOption.type) {
                            String value2 = skillParameter6.getValue();
                            Integer m = value2 != null ? StringsKt.toIntOrNull(value2) : null;
                            if (m != null) {
                                for (HpBasis candidate : HpBasis.values()) {
                                    if (candidate.getLevel() == m.intValue()) {
                                        hpBasis = candidate;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                    // An unusable first type entry makes the method return null, as in the breath
                    // case.
                    if (hpBasis == null) {
                        return null;
                    }
                    SkillParameter skillParameter7 = effectSet.findEffect(SkillOption.percentValue);
                    Integer num = skillParameter7 != null ? skillParameter7.valueAsInt() : null;
                    // Percentage shown in the text; it is 0 when percentValue is missing.
                    int intValue4 = num != null ? num.intValue() : 0;
                    // Only the first "targetRange" entry decides the target.
                    SkillOption skillOption4 = SkillOption.targetRange;
                    TargetScope2 foundScope = null;
                    Iterator it5 = effectSet.getEffects().iterator();
                    while (it5.hasNext()) {
                        SkillParameter skillParameter8 = (SkillParameter) it5.next();
                        if (skillParameter8.getOption() == skillOption4) {
                            String value2 = skillParameter8.getValue();
                            Integer m = value2 != null ? StringsKt.toIntOrNull(value2) : null;
                            if (m != null) {
                                for (TargetScope2 candidate : TargetScope2.values()) {
                                    if (candidate.getLevel() == m.intValue()) {
                                        foundScope = candidate;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                    TargetScope2 targetScope2 = foundScope;
                    // A missing or unmatched targetRange falls back to all, which reads as "敵".
                    if (targetScope2 == null) {
                        targetScope2 = TargetScope2.all;
                    }
                    String levelText;
                    // Any scope other than these three throws NoWhenBranchMatchedException.
                    switch (targetScope2) {
                        case partsAll:
                            levelText = "部位";
                            break;
                        case all:
                        case single:
                            levelText = "敵";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    Unit unit = Unit.INSTANCE;
                    // Example: all with percentValue 50 gives "敵の残りHPが50%減少" for normal and
                    // "敵の最大HP50%分のダメージ" for dependMaxHp; any other basis throws.
                    switch (hpBasis) {
                        case normal:
                            levelText = levelText + "の残りHPが" + intValue4 + "%減少";
                            break;
                        case dependMaxHp:
                            levelText = levelText + "の最大HP" + intValue4 + "%分のダメージ";
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    StringBuilder stringBuilder10 = ExtensionsKt.toStringBuilder(levelText);
                    stringBuilder10.append("\n" + str);
                    levelText = stringBuilder10.toString();
                    Intrinsics.checkNotNullExpressionValue(levelText, "toString(...)");
                    // Gravity texts carry no separate min text, only the text and the effect set.
                    return new SkillInfo(levelText, effectSet);
                }
                // BreakShieldItem writes the whole description from the effect set; only the
                // caption is added here.
                case breakEnemyShield: {
                    String describeBreakShield = new BreakShieldItem(effectSet).describeBreakShield();
                    StringBuilder stringBuilder11 = ExtensionsKt.toStringBuilder(describeBreakShield);
                    stringBuilder11.append("\n" + str);
                    String levelText = stringBuilder11.toString();
                    Intrinsics.checkNotNullExpressionValue(levelText, "toString(...)");
                    return new SkillText(levelText, effectSet);
                }
                // Other skill types produce no text, and the callers drop the null.
                default:
                    return null;
            }
        }

        /**
         * With a team, the prefix is its name() plus the slot number, so slot 2 gives the name
         * then "2:". Without a team, slot 1 gives "L:" and slot 6 "F:". Other slots give "A" or
         * "B" by isLimited plus the number, so a limited slot 3 gives "A3:". The monster name
         * follows when it is not null.
         */
        private final String buildPrefix(PartyMonster partyMonster, PtTeam ptTeam) {
            StringBuilder stringBuilder = ExtensionsKt.toStringBuilder("");
            String str;
            if (ptTeam != null) {
                stringBuilder.append(ptTeam.name());
                str = partyMonster.getSlotCount() + ":";
            } else {
                int slotCount = partyMonster.getSlotCount();
                if (slotCount == 1 || slotCount == 6) {
                    str = slotCount == 1 ? "L" : "F";
                    str = str + ":";
                } else {
                    str = partyMonster.isLimited() ? "A" : "B";
                    str = str + slotCount + ":";
                }
            }
            stringBuilder.append(str);
            str = partyMonster.monsterName;
            if (str != null) {
                stringBuilder.append(str);
            }
            str = stringBuilder.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
            return str;
        }

        /**
         * Returns null when reset is set. Skills of the current monster come first, captioned
         * "(prefix)" and flagged false. Then come the skills for each id in getNeighborLevels, in
         * list order, captioned "((変身前)prefix)" and flagged true. An empty result is returned as
         * null, so callers must check for null rather than for an empty list.
         */
        public final List describeSkills(PartyMonster partyMonster, PtTeam ptTeam) {
            Intrinsics.checkNotNullParameter(partyMonster, "mob");
            if (partyMonster.reset) {
                return null;
            }
            List arrayList = new ArrayList();
            String buildPrefix = buildPrefix(partyMonster, ptTeam);
            SkillChain skillInfo = SkillManager.INSTANCE.getSkillInfo(partyMonster.monsterNo);
            // A monster number with no chain skips only this part; the neighbor lookups still run.
            if (skillInfo != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append('(');
                stringBuilder.append(buildPrefix);
                stringBuilder.append(')');
                String stringBuilder2 = stringBuilder.toString();
                for (EffectSet effectSet : (List<EffectSet>) skillInfo.getSkillData()) {
                    Skill describeSkill = instance.describeSkill(partyMonster, effectSet, stringBuilder2, false);
                    if (describeSkill != null) {
                        arrayList.add(describeSkill);
                    }
                }
            }
            List neighborLevels = partyMonster.getNeighborLevels();
            // A null neighbor list skips the pre-transformation part entirely.
            if (neighborLevels != null) {
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append("((変身前)");
                stringBuilder3.append(buildPrefix);
                stringBuilder3.append(')');
                // The prefix variable now holds the full pre-transformation caption used for every
                // neighbor.
                buildPrefix = stringBuilder3.toString();
                Iterator it = neighborLevels.iterator();
                while (it.hasNext()) {
                    // Each neighbor entry is cast to String for the lookup, so any other element
                    // type throws ClassCastException; ids with no chain are skipped.
                    skillInfo = SkillManager.INSTANCE.getSkillInfo((String) it.next());
                    if (skillInfo != null) {
                        for (EffectSet effectSet2 : (List<EffectSet>) skillInfo.getSkillData()) {
                            Skill describeSkill2 = instance.describeSkill(partyMonster, effectSet2, buildPrefix, true);
                            if (describeSkill2 != null) {
                                arrayList.add(describeSkill2);
                            }
                        }
                    }
                }
            }
            if (arrayList.isEmpty()) {
                arrayList = null;
            }
            return arrayList;
        }

        /**
         * Looks up the chain by getDataState().getMobNo() instead of monsterNo, and passes the
         * bare prefix as caption, without brackets, with the flag false. Returns null when reset
         * is set, the data state is empty, no chain exists, or nothing could be described.
         */
        public final List describeMonsterSkills(PartyMonster partyMonster, PtTeam ptTeam) {
            Intrinsics.checkNotNullParameter(partyMonster, "mob");
            if (partyMonster.reset) {
                return null;
            }
            MonsterData dataState = partyMonster.getDataState();
            if (dataState.isEmpty()) {
                return null;
            }
            SkillChain skillInfo = SkillManager.INSTANCE.getSkillInfo(dataState.getMobNo());
            if (skillInfo == null) {
                return null;
            }
            List arrayList = new ArrayList();
            String buildPrefix = buildPrefix(partyMonster, ptTeam);
            for (EffectSet effectSet : (List<EffectSet>) skillInfo.getSkillData()) {
                Skill describeSkill = instance.describeSkill(partyMonster, effectSet, buildPrefix, false);
                if (describeSkill != null) {
                    arrayList.add(describeSkill);
                }
            }
            if (arrayList.isEmpty()) {
                arrayList = null;
            }
            return arrayList;
        }

        /**
         * Called by the static initializer with null; the marker only gives this constructor a
         * distinct signature.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
