/*
 * Turns a raw skill-detail value string into display text for one effect option. The constructor
 * caches the effect's skill type and option, then picks a unit suffix once from the option, the
 * subject's skill type and, for some skills, the first value of the subject's type option. format
 * rewrites certain raw values into labels or scaled numbers and then appends that suffix. It skips
 * the suffix for the not-specified label and for values that return a complete label early.
 * SkillDetailSpinnerAdapter's factory gives one instance to each spinner it builds.
 */
package com.teltatec.damage2.charSelectFunction.skill_sort.detail_data;

import app.common.ExtensionsKt;
import app.common.StringProvider;
import app.dialog.SkillSubject;
import app.evolution.repo.CureHpSkillEffect;
import app.evolution.repo.SkillEffect;
import app.puzzle.CountUnit;
import app.puzzle.JewelMode;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SkillDetailValueFormatter implements StringProvider {
    private final PuzzleSkill type;
    private final SkillOption valueType;
    /**
     * Stays "" when no branch of determineSuffix matches, so format then appends nothing.
     */
    private String suffix;
    private final SkillSubject subject;

    public SkillDetailValueFormatter(SkillEffect manager, SkillSubject parentSubject)  {
        super();
        this.subject = parentSubject;
        this.suffix = "";
        this.type = manager.getType();
        this.valueType = manager.getOption();
        // Must run after type and valueType are assigned, because determineSuffix switches on
        // valueType.
        this.determineSuffix(parentSubject);
    }

    private final void determineSuffix(SkillSubject parentSubject) {
        switch (valueType) {
            case turn:
                suffix = "ターン";
                break;
            case time:
                // For extensionOperationTime the first CountUnit of the subject's type option
                // decides the suffix: normal gives seconds and magnification gives a multiplier. A
                // null list or a missing first element leaves the suffix empty, and every other
                // skill type uses seconds.
                switch (parentSubject.getSkillType()) {
                    case extensionOperationTime:
                        List<CountUnit> l = parentSubject.getOptionValues(SkillOption.type);
                        if (l != null) {
                            CountUnit unit = CollectionsKt.getOrNull(l, 0);
                            if (unit != null) {
                                switch (unit) {
                                    case normal:
                                        suffix = "秒";
                                        break;
                                    case magnification:
                                        suffix = "倍";
                                        break;
                                }
                            }
                        }
                        break;
                    default:
                        suffix = "秒";
                        break;
                }
                break;
            case combo:
                suffix = "コンボ";
                break;
            case percentValue:
                suffix = "%";
                break;
            case dropColorCount:
                suffix = "色";
                break;
            case intValueSum:
                suffix = "列";
                break;
            case countOfAttacks:
                suffix = "回";
                break;
            case minAttackPower:
            case attackPower:
            case curePower: {
                // For enhance, the first JewelMode decides the suffix: juwel and elementAndType
                // give "%", and normal gives a multiplier. The break after the mode switch leaves
                // the enhance case, so a present mode that matches no case keeps the suffix empty.
                // Only a null list or a null first element reaches the multiplier fallback below,
                // and all other skill types get the multiplier.
                switch (parentSubject.getSkillType()) {
                    case enhance:
                        List<JewelMode> modes = parentSubject.getOptionValues(SkillOption.type);
                        if (modes != null) {
                            JewelMode mode = CollectionsKt.getOrNull(modes, 0);
                            if (mode != null) {
                                switch (mode) {
                                    case juwel:
                                    case elementAndType:
                                        suffix = "%";
                                        break;
                                    case normal:
                                        suffix = "倍";
                                        break;
                                }
                                break;
                            }
                        }
                        suffix = "倍";
                        break;
                    default:
                        suffix = "倍";
                        break;
                }
                break;
            }
            case intValue:
                // Only changeDamageLimit and createRoulette get a suffix here; any other skill
                // type keeps the empty suffix.
                switch (parentSubject.getSkillType()) {
                    case changeDamageLimit:
                        suffix = "億";
                        break;
                    case createRoulette:
                        suffix = "個";
                        break;
                }
                break;
            case minTurn:
            case delayEffectTurn:
                suffix = "ターン";
                break;
        }
    }

    @Override
    public String format(Object raw) {
        String item = (String) raw;
        // Checked first, so the not-specified entry is shown exactly as is, with no rewriting and
        // no suffix.
        if (item.equals(SkillDetailSpinnerAdapter.Companion.getUnspecifiedLabel())) {
            return item;
        }
        // the cases are ordinals of SkillOption
        switch (valueType.ordinal()) {
            case 3:
            case 4:
                // Only enhance with mode juwel or elementAndType changes the text: a value that
                // parses as a double goes through floorAsLong and is printed as a long. normal
                // mode, an absent mode and unparseable text keep the string unchanged before the
                // suffix is added.
                switch (type) {
                    case enhance: {
                        List<JewelMode> l = subject.getOptionValues(SkillOption.type);
                        if (l != null) {
                            JewelMode mode = CollectionsKt.getOrNull(l, 0);
                            if (mode != null) {
                                switch (mode) {
                                    case normal:
                                        break;
                                    case juwel:
                                    case elementAndType:
                                        Double d = StringsKt.toDoubleOrNull(item);
                                        if (d != null) {
                                            item = String.valueOf(ExtensionsKt.floorAsLong(d));
                                        }

                                        break;
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 8:
                switch (type) {
                    // "999" on enemyElementChange becomes the unlimited label. For any other skill
                    // type, "999" becomes the full-recovery label and CureHpSkillEffect's zero
                    // value becomes the immediate label. These returns skip the suffix.
                    case enemyElementChange:
                        if (item.equals("999")) {
                            return "無制限";
                        }
                        break;
                    default:
                        if (item.equals("999")) {
                            return "全回復";
                        }
                        if (item.equals(CureHpSkillEffect.Companion.getZeroValue())) {
                            return "即時";
                        }
                        break;
                }
                break;
            case 31: {
                // Only text that parses as the integer 0 returns the immediate label; "0.0" does
                // not parse as an int, so it falls through and gets the suffix.
                Integer value = StringsKt.toIntOrNull(item);
                if (value != null && value == 0) {
                    return "即時";
                }
                break;
            }
            case 13:
                switch (type) {
                    case breakEnemyShield: {
                        // Values of 100 or more use integer division by 100: "350" becomes 3 and
                        // then "3個破壊", and a quotient of 999 or more (raw 99900 and up) gives the
                        // destroy-all label. Values under 100, unparseable text and other skill
                        // types fall through to the suffix.
                        Integer value = StringsKt.toIntOrNull(item);
                        if (value != null) {
                            int itemInt = value;
                            if (itemInt >= 100) {
                                itemInt = itemInt / 100;
                                if (itemInt >= 999) {
                                    return "全て破壊";
                                }
                                return itemInt + "個破壊";
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            case 11:
                item = ExtensionsKt.formatLongString(item);
                break;
            case 27: {
                // 0 becomes the always label. Values of 1000 or more are divided by 1000 with no
                // unit ("2500" gives "2"), and smaller values get "%" ("50" gives "50%"). The
                // suffix is still appended afterwards, and unparseable text stays as is.
                Integer value = StringsKt.toIntOrNull(item);
                if (value != null) {
                    int itemInt = value;
                    if (itemInt == 0) {
                        item = "常時";
                    } else {
                        String unit;
                        if (itemInt >= 1000) {
                            itemInt /= 1000;
                            unit = "";
                        } else {
                            unit = "%";
                        }
                        item = itemInt + unit;
                    }
                }
                break;
            }
            case 28: {
                // 0 becomes the always label, and any other integer gets the battle prefix, so "3"
                // becomes "バトル3"; unparseable text is left unchanged.
                Integer value = StringsKt.toIntOrNull(item);
                if (value != null) {
                    int itemInt = value;
                    if (itemInt == 0) {
                        item = "常時";
                    } else {
                        item = "バトル" + itemInt;
                    }
                }
                break;
            }
            default:
                break;
        }
        // Every path that did not return early gets the suffix, including the always labels from
        // the two cases above.
        return item + this.suffix;
    }
}
