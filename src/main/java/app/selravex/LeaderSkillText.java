/*
 * Turns the values of a leader-skill ItemParams into Japanese description fragments, using builder
 * methods on the stateless companion object. describe is the main path: it finds which of the HP,
 * attack and recovery multiplier lists are present and checks that they have equal lengths. It
 * then uses buildPerOptionText for a single value or buildRatioText for stepped values, and
 * appends buildExtraText. buildCountText and unitSuffix form the threshold phrase for the stepped
 * text, and statName supplies the stat labels everywhere. The condition, guard, multiple-power and
 * extra builders return null when their option values are absent, and the drop-pallet builder does
 * the same when no element option is set.
 */
package app.selravex;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import com.teltatec.damage2.ls.LsType;
import app.common.Element;
import app.common.ExtensionsKt;
import app.effect.SkillOption;
import app.monster.God;
import app.skill.Attribute;

public abstract class LeaderSkillText {
    /**
     * Single shared instance; every builder is reached through it, and none of them keeps state
     * between calls.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes stepped-multiplier wording: which stats rise, the first multiplier, the threshold
         * phrase and the last multiplier. Both multipliers come from the split values of the first
         * stat option only. Returns "" when that list is missing or empty.
         */
        private final String buildRatioText(ItemParams item, List<? extends SkillOption> statOptions) {
            boolean useSameCondition;
            StringBuilder text = ExtensionsKt.toStringBuilder("");
            // statOptions must not be empty, or get(0) throws. describe only calls this method
            // after it has found at least one value list.
            List list = item.getSplitList(statOptions.get(0));
            if (list == null) {
                return "";
            }
            String last = (String) CollectionsKt.lastOrNull(list);
            if (last == null) {
                return "";
            }

            // For each condition step, the stats whose multiplier there is not 1
            List<List<SkillOption>> sameConditionGroup = new ArrayList();
            // With Floor set, no per-stat grouping is done. The single-condition wording is used
            // only when IntCondition has exactly two entries that differ by 1, e.g. [3,4] gives
            // true and [3,5] gives false.
            if (item.hasValue(SkillOption.Floor)) {
                List intList = item.getIntList(SkillOption.IntCondition);
                useSameCondition = (intList != null && intList.size() == 2) && ((Number) CollectionsKt.last(intList)).intValue() - ((Number) CollectionsKt.first(intList)).intValue() == 1;
            } else {
                // Without Floor, each condition index i gets a group of the stats whose i-th split
                // value is not the literal "1". matchCount counts the steps that have at least one
                // such stat.
                List<Integer> conditions = item.getIntList(SkillOption.IntCondition);
                if (conditions != null) {
                    List<List<String>> params = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statOptions, 10));
                    for (SkillOption option : statOptions) {
                        params.add(item.getSplitList(option));
                    }
                    int matchCount = 0;

                    int conditionCount = conditions.size();
                    // Example: HP values ["1","2"], attack ["3","3"] and conditions [3,5]. Step 0
                    // groups [attack] and step 1 groups [HP, attack], so matchCount is 2.
                    for (int i = 0; i < conditionCount; i++) {
                        sameConditionGroup.add(new ArrayList());
                        boolean conditionMatched = false;

                        int paramCount = params.size();
                        for (int j = 0; j < paramCount; j++) {
                            List list2 = (List) CollectionsKt.getOrNull(params, j);
                            if (list2 != null) {
                                String value = (String) CollectionsKt.getOrNull(list2, i);
                                if (value != null) {
                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(value, "1")) {
                                        SkillOption skillOption = statOptions.get(j);
                                        sameConditionGroup.get(sameConditionGroup.size() - 1).add(skillOption);
                                        conditionMatched = true;
                                    }
                                }
                            }
                        }
                        if (conditionMatched) {
                            matchCount++;
                        }
                    }
                    // Exactly two boosted steps select the same-condition wording. If the first
                    // and last groups have equal sizes, the groups are dropped so that the names
                    // come from statOptions instead. In the example above the sizes are 1 and 2,
                    // so the groups are kept.
                    if (matchCount == 2) {
                        List group2 = (List) CollectionsKt.firstOrNull(sameConditionGroup);
                        int count2 = group2 != null ? group2.size() : 0;
                        List list3 = (List) CollectionsKt.lastOrNull(sameConditionGroup);
                        if (count2 == (list3 != null ? list3.size() : 0)) {
                            sameConditionGroup.clear();
                        }
                        useSameCondition = true;
                    } else {
                        // Any other step count drops the groups and falls back to the "rises, up
                        // to a maximum" wording.
                        sameConditionGroup.clear();
                        useSameCondition = false;
                    }
                } else {
                    useSameCondition = false;
                }
            }

            // The stat names come from the first group when one exists. Otherwise, all three
            // present stats collapse to one all-parameters label, and fewer are listed one by one
            // with "と". Options that statName cannot name are skipped.
            if (!sameConditionGroup.isEmpty()) {
                for (SkillOption option : (Iterable<SkillOption>) sameConditionGroup.get(0)) {
                    String statName = statName(option);
                    if (statName == null) {
                        continue;
                    } else {
                        if (text.length() > 0) {
                            text.append("と");
                        }
                        text.append(statName);
                    }
                }
            } else if (statOptions.size() == 3) {
                text.append("全パラメータ");
            } else {
                for (SkillOption option2 : (Iterable<SkillOption>) statOptions) {
                    String statName2 = statName(option2);
                    if (statName2 == null) {
                        continue;
                    } else {
                        if (text.length() > 0) {
                            text.append("と");
                        }
                        text.append(statName2);
                    }
                }
            }

            // Gives "<stats>が<first>倍、<threshold>で<last group>が<last>倍". The last group's names
            // are written only when groups were kept. When buildCountText returns null, the text
            // stops after the first multiplier and its trailing "、".
            if (useSameCondition) {
                text.append("が" + (String) CollectionsKt.first(list) + "倍、");
                String countText = buildCountText(item);
                if (countText != null) {
                    text.append(countText + "で");
                    StringBuilder builder = ExtensionsKt.toStringBuilder("");
                    if (!sameConditionGroup.isEmpty()) {
                        for (SkillOption option3 : (Iterable<SkillOption>) CollectionsKt.last(sameConditionGroup)) {
                            String statName3 = statName(option3);
                            if (statName3 == null) {
                                continue;
                            } else {
                                if (builder.length() > 0) {
                                    builder.append("と");
                                }
                                builder.append(statName3);
                            }
                        }
                        text.append(builder);
                        text.append("が");
                    }
                    text.append(last + "倍");
                }
            } else {
                // The threshold is added in parentheses only when buildCountText can form one;
                // otherwise the text ends at the maximum multiplier.
                text.append("が上昇、最大" + last + "倍");
                String countText2 = buildCountText(item);
                if (countText2 != null) {
                    text.append("(" + countText2 + ")");
                }
            }
            String sb = text.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");

            return sb;
        }

        /**
         * Used for single-value multipliers. Stats with identical raw strings share one clause, in
         * first-seen order; stats without a raw value are left out. Example: HP "2", attack "2"
         * and recovery "1.5" give "HPと攻撃力が2倍、回復力は1.5倍".
         */
        private final String buildPerOptionText(ItemParams item, List<? extends SkillOption> statOptions, boolean reverse) {
            // Groups the stats that share the same raw value
            List<kotlin.Pair> optionValueGroup = new ArrayList();
            for (SkillOption option : (Iterable<SkillOption>) statOptions) {
                String second = item.getRaw(option);
                if (second == null) {
                    continue;
                } else {
                    kotlin.Pair group = null;
                    for (kotlin.Pair candidate : optionValueGroup) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(candidate.getFirst(), second)) {
                            group = candidate;
                            break;
                        }
                    }
                    // Adds the option to the existing group for this raw value, so one clause
                    // covers every stat with that value.
                    if (group != null) {
                        ((List) group.getSecond()).add(option);
                    } else {
                        optionValueGroup.add(new kotlin.Pair(second, CollectionsKt.mutableListOf(new SkillOption[]{option})));
                    }
                }
            }
            StringBuilder builder = ExtensionsKt.toStringBuilder("");
            Iterator it = optionValueGroup.iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                String word;
                // The loop ends here. In reverse mode the whole sentence is closed once with "上昇"
                // rather than once per clause.
                if (!hasNext) {
                    if (reverse) {
                        builder.append("上昇");
                    }
                    String sb = builder.toString();

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");

                    return sb;
                }
                kotlin.Pair next = (kotlin.Pair) it.next();
                StringBuilder builder2 = ExtensionsKt.toStringBuilder("");
                // A group holding all three stats is named by the all-parameters label instead of
                // a joined list.
                if (((List) next.getSecond()).size() == 3) {
                    builder2.append("全パラメータ");
                } else {
                    for (SkillOption skillOption2 : (Iterable<SkillOption>) next.getSecond()) {
                        String statName = statName(skillOption2);
                        if (statName == null) {
                            continue;
                        } else {
                            if (builder2.length() > 0) {
                                builder2.append("と");
                            }
                            builder2.append(statName);
                        }
                    }
                }

                // The first clause uses the particle "が". Later clauses are preceded by "、" and
                // use "は".
                if (builder.length() > 0) {
                    builder.append("、");
                    word = "は";
                } else {
                    word = "が";
                }
                StringBuilder builder3 = ExtensionsKt.toStringBuilder("");
                String second = (String) next.getFirst();
                // In reverse mode the value is parsed as a double and passed through floorAsLong,
                // and the clause ends in "%" instead of "倍".
                if (reverse) {
                    Double percent = StringsKt.toDoubleOrNull(second);
                    if (percent != null) {
                        second = String.valueOf(ExtensionsKt.floorAsLong(percent));
                        builder3.append(second);
                    }
                } else {
                    builder3.append(second);
                }
                builder.append(((Object) builder2) + word + ((Object) builder3));
                builder.append(reverse ? "%" : "倍");
            }
        }

        /**
         * Entry point that fills in default arguments: when bit value 2 of mask is set, reverse
         * becomes false. marker is ignored.
         */
        public static String describe$default(Companion companion, ItemParams itemParams, boolean reverse, int mask, Object marker) {
            if ((mask & 2) != 0) {
                reverse = false;
            }
            return companion.describe(itemParams, reverse);
        }

        /**
         * Sorts names into element names (found by Element.fromName) and type labels (found by
         * God.findByLabel), and drops names that match neither. The separator is "," for more than
         * two names, otherwise "と". Example: elements A, B and type C give "A,B属性,Cタイプ".
         */
        private final String joinNames(List<String> dataList) {
            StringBuilder elementTextBuilder = ExtensionsKt.toStringBuilder("");
            StringBuilder typeTextBuilder = ExtensionsKt.toStringBuilder("");
            String nextWord = dataList.size() > 2 ? "," : "と";

            for (String option : dataList) {
                if (Element.Companion.fromName(option) != null) {
                    if (elementTextBuilder.length() > 0) {
                        elementTextBuilder.append(nextWord);
                    }
                    elementTextBuilder.append(option);
                } else {
                    if (God.companion.findByLabel(option) != null) {
                        if (typeTextBuilder.length() > 0) {
                            typeTextBuilder.append(nextWord);
                        }
                        typeTextBuilder.append(option);
                    }
                }
            }
            StringBuilder summaryTextBuilder = ExtensionsKt.toStringBuilder("");
            if (elementTextBuilder.length() > 0) {
                summaryTextBuilder.append(elementTextBuilder.append("属性"));
            }
            if (typeTextBuilder.length() > 0) {
                StringBuilder append2 = typeTextBuilder.append("タイプ");
                if (summaryTextBuilder.length() > 0) {
                    summaryTextBuilder.append(nextWord);
                }
                summaryTextBuilder.append(append2);
            }
            String sb = summaryTextBuilder.toString();

            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");

            return sb;
        }

        /**
         * Builds the threshold phrase from the last IntCondition entry, its unit and a comparison
         * word. It returns null when that list is missing or empty. RestDrop and HpLimit read "以下"
         * unless Over is set, and all other types read "以上". A type without a unit gives a bare
         * number, e.g. "3以上".
         */
        private final String buildCountText(ItemParams item) {
            String append;

            switch (item.getType()) {
                case RestDrop:
                case HpLimit:
                    append = item.hasValue(SkillOption.Over) ? "以上" : "以下";
                    break;
                default:
                    append = "以上";
                    break;
            }
            List<Integer> conditions = item.getIntList(SkillOption.IntCondition);
            if (conditions == null) {
                return null;
            }
            Integer condition = (Integer) CollectionsKt.lastOrNull(conditions);
            if (condition == null) {
                return null;
            }
            int minCount = condition;
            String unit = unitSuffix(item.getType());
            String result = (minCount + (unit == null ? "" : unit)) + append;
            // Some exact phrases are reworded: RestDrop "0個以下" becomes "0個", HpLimit with Over at
            // 100 becomes "満タン時", and "5色以上" and "6色以上" lose their "以上".
            switch (item.getType()) {
                case RestDrop:
                    if (kotlin.jvm.internal.Intrinsics.areEqual(result, "0個以下")) {
                        result = "0個";
                        break;
                    }
                    break;
                case HpLimit:
                    if (kotlin.jvm.internal.Intrinsics.areEqual(result, "100%以上")) {
                        result = "満タン時";
                        break;
                    }
                    break;
                case MultiColor:
                    if (kotlin.jvm.internal.Intrinsics.areEqual(result, "5色以上")) {
                        result = "5色";
                        break;
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(result, "6色以上")) {
                        result = "6色";
                        break;
                    }
                    break;
            }
            return result;
        }

        /**
         * Unit appended after the threshold number; null means the number has no unit.
         */
        private final String unitSuffix(LsType type) {
            switch (type) {
                case RestDrop:
                case Hero:
                case MultiHero:
                case Kyoka:
                case SimpleL:
                    return "個";
                case HpLimit:
                    return "%";
                case MultiColor:
                    return "色";
                case Combo:
                case ColorLimit:
                    return "コンボ";
                default:
                    return null;
            }
        }

        /**
         * Each option that is present adds a clause starting with "、", so the result can be
         * attached directly after the stat text in describe. Returns null when none of the three
         * options is set.
         */
        public final String buildExtraText(ItemParams item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            StringBuilder result = ExtensionsKt.toStringBuilder("");
            Number itemCombo = item.getInt(SkillOption.Combo);
            if (itemCombo != null) {
                int combo = itemCombo.intValue();
                result.append("、");
                result.append(combo + "コンボ加算");
            }
            Number fixedAttack = item.getInt(SkillOption.SecondFixedAttack);
            if (fixedAttack != null) {
                int count = fixedAttack.intValue();
                result.append("、");
                result.append("固定");
                // Integer division gives amounts in units of 万, so 15000 shows as "1万" and 9999
                // stays "9999".
                result.append(count >= 10000 ? (count / 10000) + "万" : String.valueOf(count));
                result.append("ダメージ");
            }
            Number solvavikAutoCure = item.getInt(SkillOption.SolvavikInvalidTurnCure);
            if (solvavikAutoCure != null) {
                int turn = solvavikAutoCure.intValue();
                result.append("、");
                // A turn value of 999 is written as full recovery instead of a turn count.
                result.append("覚醒無効状態を" + (turn == 999 ? "全" : turn + "ターン") + "回復");
            }
            if (result.length() == 0) {
                return null;
            }
            return result.toString();
        }

        /**
         * Collects the pallet element of every element option with a non-zero value that maps to a
         * PalletElement, in option order. remove selects "と" joins (otherwise "か") and leaves out
         * "いずれか". Returns null when nothing is collected.
         */
        public final String buildDropPalletText(ItemParams item, boolean remove) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            StringBuilder result = ExtensionsKt.toStringBuilder("");

            List list = new ArrayList();
            for (SkillOption option : SkillOption.Companion.getElementOptions()) {
                PalletElement orbCode = PalletElement.LOOKUP.fromElementOp(option);
                if (item.getIntOrZero(option) != 0) {
                    if (orbCode != null) {
                        list.add(orbCode);
                    }
                }
            }
            String append;
            if (list.size() == 0) {
                return null;
            } else {

                // When every pallet element is present, the text is just the generic drop word.
                if (list.size() == PalletElement.values().length) {
                    append = "ドロップ";
                } else {
                    // Below the total count minus two, the collected labels are listed. Exactly
                    // five collected elements that are all basic are summarised as "5属性" instead,
                    // and that path returns at once without any suffix.
                    if (list.size() < PalletElement.values().length - 2) {
                        if (list.size() == 5) {
                            boolean hasNonBasic = false;
                            for (Object obj : list) {
                                if (!((PalletElement) obj).isBasic()) {
                                    hasNonBasic = true;
                                    break;
                                }
                            }
                            if (!hasNonBasic) {
                                result.append("5属性");
                                if (!remove) {
                                    result.append("いずれか");
                                }
                                return result.toString();
                            }
                        }
                        for (Object obj2 : list) {
                            PalletElement colorType = (PalletElement) obj2;
                            if (result.length() > 0) {
                                if (remove) {
                                    result.append("と");
                                } else {
                                    result.append("か");
                                }
                            }
                            result.append(colorType.getLabel());
                        }
                        return result.toString();
                    }
                    // With one or two elements missing, the missing labels are listed instead,
                    // followed by "以外"; for example, one missing label X gives "X以外".
                    for (PalletElement element : PalletElement.values()) {
                        if (!list.contains(element)) {
                            ExtensionsKt.appendSeparatorIfNotEmpty(result);
                            result.append(String.valueOf(element.getLabel()));
                        }
                    }
                    append = "以外";
                }
            }

            result.append(append);

            return result.toString();
        }

        /**
         * Returns null without a Guard value. An optional probability clause comes first, then the
         * reduction: the exact string "50" reads as halving, and any other value reads "<n>%減少".
         */
        public final String buildGuardText(ItemParams item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            StringBuilder result = ExtensionsKt.toStringBuilder("");

            String guardPercent = item.getRaw(SkillOption.Guard);
            if (guardPercent == null) {
                return null;
            }

            String itemGuardProb = item.getRaw(SkillOption.guardActiveProbability);
            if (itemGuardProb != null) {
                result.append(itemGuardProb + "%の確率で");
            }

            result.append("受けるダメージを" + (kotlin.jvm.internal.Intrinsics.areEqual(guardPercent, "50") ? "半減" : guardPercent + "%減少"));
            // A trailing "、" is added once if any of the three stat multipliers is present, so
            // that stat text can follow; the loop stops at the first one found.
            SkillOption[] options = {SkillOption.HpPower, SkillOption.AttackPower, SkillOption.CurePower};
            int i = 0;
            int length = options.length;
            while (true) {
                if (i < length) {
                    SkillOption option = options[i];
                    if (item.getSplitList(option) == null) {
                        i++;
                    } else {
                        result.append("、");

                        break;
                    }
                } else {
                    break;
                }
            }

            return result.toString();
        }

        /**
         * Maps each multiplePowerCondition value to an Attribute through findByValue and drops
         * values that match nothing. Returns null when the list is missing or nothing resolves.
         */
        public final String buildMultiplePowerText(ItemParams item) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            List<Integer> multiplePowerCondition = item.getIntList(SkillOption.multiplePowerCondition);
            if (multiplePowerCondition == null) {
                return null;
            }

            List<Integer> list = multiplePowerCondition;
            List<Attribute> results = new ArrayList();
            for (int i : list) {
                Attribute attribute = (Attribute) ((EnumLookup) Attribute.companion).findByValue(i);
                if (attribute != null) {
                    results.add(attribute);
                }
            }

            if (results.isEmpty()) {
                return null;
            }
            StringBuilder result = ExtensionsKt.toStringBuilder("チーム内の");
            StringBuilder elementsText = ExtensionsKt.toStringBuilder("");
            List elementList = new ArrayList();
            // Elements and types are split into two lists, each keeping input order, because
            // element titles take the "属性" suffix and type titles take "タイプ".
            for (Object obj : results) {
                Attribute attribute2 = (Attribute) obj;
                if (attribute2.isElement()) {
                    elementList.add(obj);
                }
            }
            List typeList = new ArrayList();
            for (Object obj2 : results) {
                if (!((Attribute) obj2).isElement()) {
                    typeList.add(obj2);
                }
            }

            // The divider depends on the total number of resolved attributes: "、" for more than
            // two, otherwise "と". The element and type parts are always joined with "と".
            String divider = results.size() > 2 ? "、" : "と";
            if (!elementList.isEmpty()) {
                Iterator it = elementList.iterator();
                while (it.hasNext()) {
                    Attribute element = (Attribute) it.next();
                    ExtensionsKt.appendIfNotEmpty(elementsText, divider);
                    elementsText.append(element.getTitle());
                }
                elementsText.append("属性");
            }
            StringBuilder typeText = ExtensionsKt.toStringBuilder("");
            if (!typeList.isEmpty()) {
                if (elementsText.length() > 0) {
                    elementsText.append("と");
                }
                Iterator it2 = typeList.iterator();
                while (it2.hasNext()) {
                    Attribute colorType = (Attribute) it2.next();
                    ExtensionsKt.appendIfNotEmpty(typeText, divider);
                    typeText.append(colorType.getTitle());
                }
                typeText.append("タイプ");
            }
            // The result reads "チーム内の", then the element part, the type part and "1つにつき".
            result.append(elementsText.append(typeText).append("1つにつき"));

            return result.toString();
        }

        /**
         * Collects the HP, attack and recovery double lists that are present, in that order, and
         * records the step count from the first one. Any later list of a different length makes
         * the result "".
         */
        public final String describe(ItemParams item, boolean reverse) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            StringBuilder text = ExtensionsKt.toStringBuilder("");
            List<SkillOption> sizeTarget = CollectionsKt.listOf(new SkillOption[]{SkillOption.HpPower, SkillOption.AttackPower, SkillOption.CurePower});
            List<SkillOption> options = new ArrayList<>();
            int optionValueCount = 0;
            for (SkillOption option : sizeTarget) {
                List optionValueList = item.getDoubleList(option);
                if (optionValueList == null) {
                    continue;
                } else {
                    options.add(option);
                    if (optionValueCount > 0) {
                        if (optionValueCount != optionValueList.size()) {
                            return "";
                        }
                    } else {
                        optionValueCount = optionValueList.size();
                    }
                }
            }
            // Reverse (percentage) wording supports only single values, so stepped values return
            // the literal "Error".
            if (reverse && optionValueCount > 1) {
                return "Error";
            }
            // Stepped HP multipliers are not described and give "". With no stat lists at all,
            // only the extra text is returned, which may be "".
            if (options.contains(SkillOption.HpPower) && optionValueCount > 1) {
                return "";
            } else {
                if (optionValueCount == 1) {
                    text.append(buildPerOptionText(item, options, reverse));
                }
                if (optionValueCount > 1) {
                    text.append(buildRatioText(item, options));
                }
                String extraText = buildExtraText(item);
                if (extraText != null) {
                    text.append(extraText);
                }
                String sb = text.toString();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");

                return sb;
            }
        }

        /**
         * Turns Condition names into attribute titles, dropping names that Attribute.fromName does
         * not resolve, and returns null without a Condition list. remove appends "の" in both the
         * exception form and the listed form.
         */
        public final String buildConditionText(ItemParams item, boolean remove) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
            List list = item.getSplitList(SkillOption.Condition);
            if (list == null) {
                return null;
            }
            List<String> list2 = list;
            List<String> results = new ArrayList<>();
            for (String str : list2) {
                String text = null;

                Attribute attribute = (Attribute) Attribute.companion.fromName(str);

                if (attribute != null) {
                    text = attribute.getTitle();
                }
                if (text != null) {
                    results.add(text);
                }
            }
            // Exactly four titles trigger the exception check. Each matching element is removed
            // from the full element list by identity, and a single remaining element gives
            // "<title>属性以外".
            if (results.size() == 4) {
                // Removes the named elements; if exactly one is left, name that one as the exception
                List remaining = CollectionsKt.toMutableList((Collection) Attribute.companion.getElements());
                for (String title : results) {
                    Attribute attribute = Attribute.companion.findByTitle(title);
                    if (attribute == null || !attribute.isElement()) {
                        // A title that is not an element stops the removal. The exception wording
                        // is then used only if a single element is still left; otherwise the
                        // titles go to joinNames.
                        break;
                    }
                    CollectionsKt.removeAll(remaining, new IdentityMatcher(attribute));
                }
                if (remaining.size() == 1) {
                    StringBuilder text2 = ExtensionsKt.toStringBuilder(((Attribute) CollectionsKt.first(remaining)).getTitle() + "属性以外");
                    if (remove) {
                        text2.append("の");
                    }
                    return text2.toString();
                }
            }
            StringBuilder text3 = ExtensionsKt.toStringBuilder(joinNames(results));
            if (remove) {
                text3.append("の");
            }
            return text3.toString();
        }

        /**
         * Only the three multiplier options have labels; every other option gives null, which
         * callers skip when joining names.
         */
        public final String statName(SkillOption lsOption) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lsOption, "lsOption");

            switch (lsOption) {
                case HpPower:
                    return "HP";
                case AttackPower:
                    return "攻撃力";
                case CurePower:
                    return "回復力";
                default:
                    return null;
            }
        }
    }
}
