/*
 * Builds the Japanese text for a stat-boost effect. After an optional turn prefix, the type option
 * resolved through JewelMode selects one of three wordings. The first is a plain boost worded by
 * describeStatChanges. The second scales with the awakening count of listed Solvavik members, and
 * the third with how many team members match listed elements and types. Each wording needs a
 * resolvable mode and a position option; otherwise only the prefix is returned. The attack-power
 * and cure-power options decide which stats are named and which value gives the rate.
 */
package app.lorrania;

import android.content.Context;

import app.common.ExtensionsKt;
import app.puzzle.CountType;
import app.puzzle.JewelMode;
import app.puzzle.Target;
import app.skill.Attribute;
import app.skill.EffectSet;
import app.skill.data.SkillOption;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class StatUpEffectDescription extends EffectItem {

    public StatUpEffectDescription(EffectSet createItem) {
        super(createItem);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(createItem, "createItem");
    }

    @Override // app.lorrania.EffectItem
    public String describe(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder builder = ExtensionsKt.copyToStringBuilder("");
        String option = getOption(SkillOption.turn);
        if (option != null) {
            builder.append(option + "ターンの間、");
        }
        JewelMode mode = (JewelMode) JewelMode.lookup.fromName(getOption(SkillOption.type));
        String option2 = getOption(SkillOption.position);
        List splitBy;
        ArrayList<Target> targets;
        // Position names matching no Target are dropped. A present option with no matches still
        // gives an empty list, which passes the later check; only an absent option gives null.
        if (option2 != null && (splitBy = StringsKt.split(option2, new String[]{","}, false, 0)) != null) {
            targets = new ArrayList<>();
            for (String name : (Iterable<String>) splitBy) {
                Target target = (Target) Target.companion.fromName(name);
                if (target != null) {
                    targets.add(target);
                }
            }
        } else {
            targets = null;
        }
        // A null mode or null target list skips all stat wording, so the result is just the turn
        // prefix or an empty string.
        if (mode != null && targets != null) {
            StringBuilder statText;
            StringBuilder rateText;
            switch (mode) {
                case normal: {
                    ItemTextFormatter.Formatter formatter = ItemTextFormatter.Companion;
                    builder.append(formatter.describePositions(targets));
                    builder.append("の");
                    // The attack and cure strings go to the formatter unparsed, with null as the
                    // first argument.
                    builder.append(formatter.describeStatChanges(null, getOption(SkillOption.attackPower), getOption(SkillOption.curePower)));
                    break;
                }
                case juwel: {
                    String solvavikOption = getOption(SkillOption.solvavik);
                    // Without a solvavik option the sentence starts directly with the positions.
                    if (solvavikOption != null) {
                        builder.append("チーム内の");
                        List solvavikIds = StringsKt.split(solvavikOption, new String[]{","}, false, 0);
                        StringBuilder solvavikNames = ExtensionsKt.toStringBuilder("");
                        for (String id : (List<String>) solvavikIds) {
                            Integer value = StringsKt.toIntOrNull(id);
                            // Ids with no matching Solvavik are left out. If none match, the phrase
                            // is still written, but with no names in it.
                            SolvavikInfo solvavik = (SolvavikInfo) ((EnumLookup) SolvavikInfo.companion).findByValue(value);
                            if (solvavik == null) {
                                continue;
                            }
                            solvavikNames.append("「" + solvavik.getDisplayName() + "」");
                        }
                        builder.append(solvavikNames.append("の覚醒数に応じて"));
                    }
                    builder.append(ItemTextFormatter.Companion.describePositions(targets));
                    builder.append("の");
                    statText = ExtensionsKt.toStringBuilder("");
                    // Stat names are joined with と: attack alone gives 攻撃力, both give 攻撃力と回復力, and
                    // cure alone gives 回復力.
                    if (getOption(SkillOption.attackPower) != null) {
                        statText.append("攻撃力");
                    }
                    if (getOption(SkillOption.curePower) != null) {
                        if (statText.length() > 0) {
                            statText.append("と");
                        }
                        statText.append("回復力");
                    }
                    statText.append("が上昇");
                    // the first present value of attack power or cure power gives the rate
                    List<String> values = new ArrayList<>();
                    String value = getOption(SkillOption.attackPower);
                    // Attack power takes precedence; cure power is read only when attack is
                    // absent. With attack "10" and cure "20" the rate is therefore 10, and values
                    // never holds more than one entry.
                    if (value != null || (value = getOption(SkillOption.curePower)) != null) {
                        values.add(value);
                    }
                    if (values.isEmpty()) {
                        // With neither stat option set, the text ends after the positions and の,
                        // with no stat phrase.
                        break;
                    }
                    // If the chosen value does not parse as a number, neither the stat names nor
                    // the rate are written.
                    Double d = StringsKt.toDoubleOrNull(values.get(0));
                    if (d != null) {
                        double doubleValue = d;
                        rateText = new StringBuilder();
                        rateText.append("(1個につき");
                        rateText.append(ExtensionsKt.floorAsLong(doubleValue));
                        // The stat names are appended only here, together with the rate. For
                        // example, attack "10" with floorAsLong returning 10 gives
                        // 攻撃力が上昇(1個につき10%上昇).
                        builder.append(statText.append(rateText.append("%上昇)").toString()));
                    }
                    break;
                }
                case elementAndType: {
                    // variableConditions holds comma-separated attribute names; names that
                    // Attribute does not recognise are skipped.
                    String conditionOption = getOption(SkillOption.variableConditions);
                    if (conditionOption != null) {
                        builder.append("チーム内の");
                        List conditionKeys = StringsKt.split(conditionOption, new String[]{","}, false, 0);
                        StringBuilder conditionText = ExtensionsKt.toStringBuilder("");
                        ArrayList<Attribute> attributes = new ArrayList<>();
                        for (String key : (Iterable<String>) conditionKeys) {
                            Attribute attribute = (Attribute) Attribute.companion.fromName(key);
                            if (attribute != null) {
                                attributes.add(attribute);
                            }
                        }
                        String separator;
                        // The separator depends on the total count of recognised attributes,
                        // elements and types together. Three or more are joined by 、; one or two
                        // by と.
                        if (attributes.size() > 2) {
                            separator = "、";
                        } else {
                            separator = "と";
                        }
                        // Attributes are split into elements and types, each keeping input order,
                        // so all elements are listed before any type.
                        ArrayList<Attribute> elements = new ArrayList<>();
                        Iterator<Attribute> iterator = attributes.iterator();
                        while (iterator.hasNext()) {
                            Attribute attribute = iterator.next();
                            if (attribute.isElement()) {
                                elements.add(attribute);
                            }
                        }
                        ArrayList<Attribute> types = new ArrayList<>();
                        Iterator<Attribute> typeIterator = attributes.iterator();
                        while (typeIterator.hasNext()) {
                            Attribute attribute = typeIterator.next();
                            if (!attribute.isElement()) {
                                types.add(attribute);
                            }
                        }
                        for (Attribute element : elements) {
                            ExtensionsKt.appendIfNotEmpty(conditionText, separator);
                            conditionText.append(element.getDisplayName());
                        }
                        ExtensionsKt.appendIfNotEmpty(conditionText, "属性");
                        StringBuilder typeText = ExtensionsKt.toStringBuilder("");
                        // Types are joined to the element phrase with と and followed by タイプ. With
                        // no types, the phrase ends after the element list.
                        if (!types.isEmpty()) {
                            ExtensionsKt.appendIfNotEmpty(conditionText, "と");
                            for (Attribute type : types) {
                                ExtensionsKt.appendIfNotEmpty(typeText, separator);
                                typeText.append(type.getDisplayName());
                            }
                            conditionText.append(typeText.append("タイプ"));
                        }
                        // The count type chooses per-item (1つにつき) or per-character (1体につき)
                        // wording; an absent or unknown count type adds neither.
                        CountType countType = (CountType) CountType.lookup.fromName(getOption(SkillOption.variableConditionsCountType));
                        if (countType != null) {
                            String countText;
                            switch (countType) {
                                case allCount:
                                    countText = "1つにつき";
                                    break;
                                case charCount:
                                    countText = "1体につき";
                                    break;
                                default:
                                    // Reached only by a CountType constant not covered by the
                                    // cases above.
                                    throw new kotlin.NoWhenBranchMatchedException();
                            }
                            conditionText.append(countText);
                        }
                        builder.append(conditionText);
                    }
                    // The positions are written even when variableConditions is absent, so the
                    // sentence then starts directly with them.
                    builder.append(ItemTextFormatter.Companion.describePositions(targets));
                    builder.append("の");
                    statText = ExtensionsKt.toStringBuilder("");
                    if (getOption(SkillOption.attackPower) != null) {
                        statText.append("攻撃力");
                    }
                    if (getOption(SkillOption.curePower) != null) {
                        if (statText.length() > 0) {
                            statText.append("と");
                        }
                        statText.append("回復力");
                    }
                    // Unlike the juwel branch, the stat phrase ends in が and the rate has no
                    // per-item prefix. For example, cure "15" gives 回復力が15%上昇, assuming
                    // floorAsLong returns 15.
                    statText.append("が");
                    List<String> values = new ArrayList<>();
                    String value = getOption(SkillOption.attackPower);
                    if (value != null || (value = getOption(SkillOption.curePower)) != null) {
                        values.add(value);
                    }
                    if (values.isEmpty()) {
                        break;
                    }
                    Double d = StringsKt.toDoubleOrNull(values.get(0));
                    if (d != null) {
                        double doubleValue = d;
                        rateText = new StringBuilder();
                        rateText.append(ExtensionsKt.floorAsLong(doubleValue));
                        builder.append(statText.append(rateText.append("%上昇").toString()));
                    }
                    break;
                }
                default:
                    // Any other mode adds nothing after the turn prefix.
                    break;
            }
        }
        String text = builder.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
