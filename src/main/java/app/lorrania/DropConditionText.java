/*
 * Describes a conditional attack or recovery boost whose wording depends on the JewelMode named by
 * the type option. Every branch starts after the optional turn prefix. The juwel and
 * elementAndType branches first name the team members or the counted attributes and types, then
 * add the optional condition text, then the stats that rise and by how much. The normal branch
 * hands the stat wording to ItemTextFormatter.describeStatChanges instead. A type that resolves to
 * no mode leaves only the turn prefix, and any mode outside the three cases throws
 * NoWhenBranchMatchedException.
 */
package app.lorrania;

import android.content.Context;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import app.common.ExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.puzzle.CountType;
import app.puzzle.JewelMode;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DropConditionText extends EffectItem {
    public DropConditionText(EffectSet createItem) {
        super(createItem);
        Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder sb = ExtensionsKt.copyToStringBuilder("");
        String sb1 = getOption(SkillOption.turn);
        if (sb1 != null) {
            sb.append(sb1 + "ターンの間、");
        }
        // The mode is looked up by name from the type option, so a null result skips the whole
        // switch.
        JewelMode mode = (JewelMode) JewelMode.lookup.fromName(getOption(SkillOption.type));
        if (mode != null) {
            StringBuilder powers;
            StringBuilder rate;
            String suffix;
            switch (mode) {
                case normal: {
                    // The condition text is followed by の so that it reads as a modifier of the
                    // stat change that comes next.
                    String sb2 = getOption(SkillOption.condition);
                    if (sb2 != null) {
                        sb.append(ItemTextFormatter.Companion.describeConditions(sb2));
                        sb.append("の");
                    }
                    String sb3 = getOption(SkillOption.attackPower);
                    String sb4 = getOption(SkillOption.curePower);
                    // Both power values go in as raw strings, and either may be null. The first
                    // argument is passed as null.
                    sb.append(ItemTextFormatter.Companion.describeStatChanges(null, sb3, sb4));
                    break;
                }
                case juwel: {
                    // The solvavik option is a comma-separated list of integer ids. Each id found
                    // by value adds its display name inside 「」 brackets, in list order, before the
                    // awakening-count wording.
                    String sb17 = getOption(SkillOption.solvavik);
                    if (sb17 != null) {
                        sb.append("チーム内の");
                        List<String> strings = StringsKt.split(sb17, new String[]{","}, false, 0);
                        StringBuilder sb6 = ExtensionsKt.toStringBuilder("");
                        // Ids that are not integers or match no Solvavik are skipped. The
                        // "の覚醒数に応じて" suffix is still added even if none matched.
                        for (String value : strings) {
                            Integer number = StringsKt.toIntOrNull(value);
                            SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.companion).findByValue(number);
                            if (solvavik == null) {
                                continue;
                            }
                            sb6.append("「" + solvavik.getDisplayName() + "」");
                        }
                        sb.append(sb6.append("の覚醒数に応じて"));
                    }
                    String sb82 = getOption(SkillOption.condition);
                    if (sb82 != null) {
                        sb.append(ItemTextFormatter.Companion.describeConditions(sb82));
                        sb.append("の");
                    }
                    // The stat label is 攻撃力, 回復力, or both joined by と, followed by が上昇. If neither
                    // option is set, the early break below leaves this label unused.
                    powers = ExtensionsKt.toStringBuilder("");
                    SkillOption attackPower = SkillOption.attackPower;
                    if (getOption(attackPower) != null) {
                        powers.append("攻撃力");
                    }
                    SkillOption curePower = SkillOption.curePower;
                    if (getOption(curePower) != null) {
                        if (powers.length() > 0) {
                            powers.append("と");
                        }
                        powers.append("回復力");
                    }
                    powers.append("が上昇");
                    List arrayList4 = new ArrayList<>();
                    String sb18 = getOption(attackPower);
                    // Only one number is shown: the attack value if present, otherwise the cure
                    // value. With both set, the cure value never appears, even when the two
                    // differ.
                    if (sb18 != null || (sb18 = getOption(curePower)) != null) {
                        arrayList4.add(sb18);
                    }
                    if (arrayList4.isEmpty()) {
                        break;
                    }
                    // The value must parse as a double and is passed through floorAsLong before
                    // printing, giving for example 攻撃力が上昇(1個につき<value>%上昇). A non-numeric value
                    // appends nothing, so the stat label is dropped as well.
                    Double ratio = StringsKt.toDoubleOrNull((String) arrayList4.get(0));
                    if (ratio != null) {
                        double doubleValue = ratio;
                        rate = new StringBuilder();
                        rate.append("(1個につき");
                        rate.append(ExtensionsKt.floorAsLong(doubleValue));
                        suffix = "%上昇)";
                        sb.append(powers.append(rate.append(suffix).toString()));
                    }
                    break;
                }
                case elementAndType: {
                    // variableConditions is a comma-separated list of attribute names. Names
                    // unknown to Attribute are discarded before anything is counted, so later
                    // decisions see only recognised entries.
                    String sb5 = getOption(SkillOption.variableConditions);
                    if (sb5 != null) {
                        sb.append("チーム内の");
                        List<String> strings = StringsKt.split(sb5, new String[]{","}, false, 0);
                        StringBuilder sb6 = ExtensionsKt.toStringBuilder("");
                        ArrayList destination = new ArrayList<>();
                        for (String value : strings) {
                            Attribute attribute = (Attribute) Attribute.companion.fromName(value);
                            if (attribute != null) {
                                destination.add(attribute);
                            }
                        }
                        // The separator is chosen from the total of elements and types together.
                        // One element plus two types makes three, so 、 is used even though each
                        // group holds at most two names. Two or fewer entries in total are joined
                        // by と.
                        String division = destination.size() > 2 ? "、" : "と";
                        ArrayList elements = new ArrayList<>();
                        Iterator it = destination.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            if (((Attribute) item).isElement()) {
                                elements.add(item);
                            }
                        }
                        // Elements and types are kept in their original list order within each
                        // group, and elements are always written before types.
                        ArrayList types = new ArrayList<>();
                        Iterator it2 = destination.iterator();
                        while (it2.hasNext()) {
                            Object item = it2.next();
                            if (!((Attribute) item).isElement()) {
                                types.add(item);
                            }
                        }
                        for (Attribute attribute : (ArrayList<Attribute>) elements) {
                            ExtensionsKt.appendIfNotEmpty(sb6, division);
                            sb6.append(attribute.getDisplayName());
                        }
                        // 属性 goes in through appendIfNotEmpty on sb6, the same call that places
                        // separators before each element name.
                        ExtensionsKt.appendIfNotEmpty(sb6, "属性");
                        // Type names are collected in their own builder, so the separator call for
                        // the first type sees that builder rather than the element text already in
                        // sb6.
                        StringBuilder sb7 = ExtensionsKt.toStringBuilder("");
                        if (!types.isEmpty()) {
                            ExtensionsKt.appendIfNotEmpty(sb6, "と");
                            for (Attribute attribute : (ArrayList<Attribute>) types) {
                                ExtensionsKt.appendIfNotEmpty(sb7, division);
                                sb7.append(attribute.getDisplayName());
                            }
                            sb6.append(sb7.append("タイプ"));
                        }
                        // The count type sets the per-unit wording: allCount gives 1つにつき and
                        // charCount gives 1体につき. If the option names no CountType, the unit is
                        // left out.
                        CountType countType = (CountType) CountType.lookup.fromName(getOption(SkillOption.variableConditionsCountType));
                        if (countType != null) {
                            String unit;
                            switch (countType) {
                                case allCount:
                                    unit = "1つにつき";
                                    break;
                                case charCount:
                                    unit = "1体につき";
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            sb6.append(unit);
                        }
                        sb.append(sb6);
                    }
                    String sb8 = getOption(SkillOption.condition);
                    if (sb8 != null) {
                        sb.append(ItemTextFormatter.Companion.describeConditions(sb8));
                        sb.append("の");
                    }
                    powers = ExtensionsKt.toStringBuilder("");
                    SkillOption attackPower = SkillOption.attackPower;
                    if (getOption(attackPower) != null) {
                        powers.append("攻撃力");
                    }
                    SkillOption curePower = SkillOption.curePower;
                    if (getOption(curePower) != null) {
                        if (powers.length() > 0) {
                            powers.append("と");
                        }
                        powers.append("回復力");
                    }
                    // Unlike juwel, the label ends in が, and the percentage follows without the
                    // per-drop parenthesis. The result reads 攻撃力が<value>%上昇.
                    powers.append("が");
                    List arrayList = new ArrayList<>();
                    String sb10 = getOption(attackPower);
                    if (sb10 != null || (sb10 = getOption(curePower)) != null) {
                        arrayList.add(sb10);
                    }
                    if (arrayList.isEmpty()) {
                        break;
                    }
                    // As in juwel, a value that does not parse as a double adds nothing, and the
                    // stat label is dropped with it.
                    Double ratio = StringsKt.toDoubleOrNull((String) arrayList.get(0));
                    if (ratio != null) {
                        double doubleValue = ratio;
                        rate = new StringBuilder();
                        rate.append(ExtensionsKt.floorAsLong(doubleValue));
                        suffix = "%上昇";
                        sb.append(powers.append(rate.append(suffix).toString()));
                    }
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        String sb19 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb19, "toString(...)");
        return sb19;
    }
}
