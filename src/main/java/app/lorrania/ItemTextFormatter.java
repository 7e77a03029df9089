/*
 * Holds the text builders shared by the effect descriptions: they turn drop ids, team positions,
 * attribute ids and stat multipliers into Japanese phrases. The work is done by the field-less
 * Formatter reached through the Companion instance; describeDropIds uses getSeparator, and
 * describeDropIds$default fills in its boolean argument. Ids arrive as strings split on commas,
 * and drop or attribute ids that fail to resolve are left out of the text.
 */
package app.lorrania;

import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.puzzle.Target;
import app.skill.Attribute;
import app.common.ExtensionsKt;

public abstract class ItemTextFormatter {

    /**
     * Shared instance through which every call in these files reaches Formatter; Formatter has no
     * fields, so calls share no state.
     */
    public static final Formatter Companion = new Formatter(null);

    public final static class Formatter {

        // Default-argument entry point: bit 2 of mask means addDrop was not given and defaults to true.
        public static String describeDropIds$default(Formatter formatter, List list, boolean addDrop, int mask, Object marker) {
            // The marker argument is ignored and the list passes through unchanged.
            return formatter.describeDropIds(list, (mask & 2) != 0 ? true : addDrop);
        }

        public final String getSeparator(List list) {
            // One or zero items need no joiner, two are joined with "と", three or more with ",";
            // e.g. three drops read "A,B,C".
            if (list.size() <= 1) return "";
            return list.size() != 2 ? "," : "と";
        }

        private Formatter() {

        }

        public final String describePositions(List positionList) {
            StringBuilder sb = ExtensionsKt.toStringBuilder("");
            // Each target in the input is struck from these two lists, so an empty list afterwards
            // means every sub, or every one of the six team slots, was named.
            List missingSubs = CollectionsKt.mutableListOf(new Target[]{
                    Target.sub1,
                    Target.sub2,
                    Target.sub3,
                    Target.sub4
            });
            List missingForAll = CollectionsKt.mutableListOf(new Target[]{
                    Target.leader,
                    Target.sub1,
                    Target.sub2,
                    Target.sub3,
                    Target.sub4,
                    Target.friend
            });
            Iterator it = positionList.iterator();
            while (it.hasNext()) {
                Target target = (Target) it.next();
                // Removal compares by identity, so duplicates in the input do no harm and targets
                // outside a list are ignored.
                CollectionsKt.removeAll(missingSubs, target1 -> target1 == target);
                CollectionsKt.removeAll(missingForAll, target1 -> target1 == target);
            }
            String allText;
            // Example: leader, sub1 to sub4 and friend in any order give "全員".
            if (missingForAll.isEmpty()) {
                allText = "全員";
                sb.append(allText);
            } else {
                it = positionList.iterator();
                if (missingSubs.isEmpty()) {
                    // All subs are present: list the other positions and summarize the subs.
                    while (it.hasNext()) {
                        Target target = (Target) it.next();
                        // Sub1 to sub4 have no case here, so they are left out of the listing and
                        // covered by the trailing "サブ全員"; e.g. leader plus all four subs gives the
                        // leader's description followed by "サブ全員".
                        switch (target) {
                            case leader:
                            case friend:
                            case own:
                            case all:
                            case allSub:
                            case leftNeighbour:
                            case righthNeighbour:
                            case leftAndRightNeighbour:
                                ExtensionsKt.appendIfNotEmpty(sb, "、");
                                sb.append(target.getDescription());
                        }
                    }
                    String allSubText = "サブ";
                    ExtensionsKt.appendIfNotEmpty(sb, "、");
                    allText = allSubText + "全員";
                    sb.append(allText);
                } else {
                    // Without a full set, each target's description is written in input order,
                    // joined through appendIfNotEmpty with "、".
                    while (it.hasNext()) {
                        Target target = (Target) it.next();
                        ExtensionsKt.appendIfNotEmpty(sb, "、");
                        sb.append(target.getDescription());
                    }
                }
            }
            allText = sb.toString();
            return allText;
        }

        public final String describeDropIds(List dropIdStrs, boolean addDrop) {
            StringBuilder sb = ExtensionsKt.toStringBuilder("");
            // allDrop becomes false at the first core element whose level, as a string, is not
            // among the ids.
            boolean allDrop = true;
            Iterator elements = PalletElement.LOOKUP.getCoreElements().iterator();
            while (elements.hasNext()) {
                PalletElement element = (PalletElement) elements.next();
                if (!dropIdStrs.contains(String.valueOf(element.getLevel()))) {
                    allDrop = false;
                    break;
                }
            }

            String separator;
            if (allDrop) {
                // Every drop is listed: summarize them as "5属性" and keep only the remaining ids.
                Iterable allElements = (Iterable) PalletElement.LOOKUP.getCoreElements();
                List allIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(allElements, 10));
                for (Object element : allElements) {
                    allIds.add(String.valueOf(((PalletElement) element).getLevel()));
                }

                List otherIds = new ArrayList();
                for (Object id : dropIdStrs) {
                    // Ids outside the core levels survive, keeping their input order.
                    if (!allIds.contains(id)) {
                        otherIds.add(id);
                    }
                }

                sb.append("5属性");
                separator = ",";
                dropIdStrs = otherIds;
            } else {
                // The joiner is picked from the full list size, counting ids that later fail to
                // resolve; e.g. three ids with one unknown still join the two labels with ",".
                separator = ItemTextFormatter.Companion.getSeparator(dropIdStrs);
            }

            Iterator ids = dropIdStrs.iterator();
            while (ids.hasNext()) {
                String id = (String) ids.next();
                // Ids are resolved with LOOKUP.fromName; a null result skips the id without adding
                // a joiner.
                PalletElement drop = (PalletElement) PalletElement.LOOKUP.fromName(id);
                if (drop != null) {
                    if (sb.length() > 0) {
                        // Right after "5属性" the first extra label is joined with "と", later ones
                        // with ","; e.g. all core ids plus one extra id gives "5属性と" followed by
                        // its label.
                        if (Intrinsics.areEqual(sb.toString(), "5属性")) {
                            sb.append("と");
                        } else {
                            sb.append(separator);
                        }
                    }

                    sb.append(drop.getLabel());
                }
            }

            // addDrop only controls the trailing "ドロップ"; with nothing resolved and addDrop true
            // the result is just "ドロップ" or "5属性ドロップ".
            if (addDrop) {
                sb.append("ドロップ");
            }

            return sb.toString();
        }

        public final String describeConditions(String conditionStr) {
            List list = StringsKt.split(conditionStr, new String[]{","}, false, 0);
            StringBuilder elements = ExtensionsKt.toStringBuilder("");
            StringBuilder types = ExtensionsKt.toStringBuilder("");
            // The joiner depends on the raw id count, counting ids that do not resolve, and is
            // used inside both groups and between them.
            String separator = list.size() > 2 ? "," : "と";
            Iterator allConditions = list.iterator();

            while (allConditions.hasNext()) {
                String conditionId = (String) allConditions.next();
                // Ids that are not integers, or match no Attribute, are skipped.
                Attribute attribute = (Attribute) ((EnumLookup) Attribute.companion).findByValue(StringsKt.toIntOrNull(conditionId));
                if (attribute != null) {
                    // Element attributes and the others go into separate builders so they can be
                    // labelled "属性" and "タイプ"; e.g. one element E and one type T give "E属性とTタイプ".
                    if (attribute.isElement()) {
                        if (elements.length() > 0) {
                            elements.append(separator);
                        }

                        elements.append(attribute.getDisplayName());
                    } else {
                        if (types.length() > 0) {
                            types.append(separator);
                        }

                        types.append(attribute.getDisplayName());
                    }
                }
            }

            StringBuilder allConditions1 = ExtensionsKt.toStringBuilder("");
            if (elements.length() > 0) {
                allConditions1.append(elements.append("属性"));
            }

            if (types.length() > 0) {
                StringBuilder builder = types.append("タイプ");
                if (allConditions1.length() > 0) {
                    allConditions1.append(separator);
                }

                allConditions1.append(builder);
            }

            String s = allConditions1.toString();
            return s;
        }

        public final String describeStatChanges(String hp, String attack, String recover) {
            String firstValue = "";
            StringBuilder sb = ExtensionsKt.toStringBuilder("");
            int countAll = 0;
            Iterator it = CollectionsKt.listOf(new String[]{hp, attack, recover}).iterator();

            while (it.hasNext()) {
                String num = (String) it.next();
                if (num != null) {
                    countAll++;
                }
            }

            String builder;
            // With all three values set, matching pairs are merged into one phrase; e.g. hp "2",
            // attack "2", recover "1.5" gives "HPと攻撃力が2倍、回復力は1.5倍".
            if (countAll == 3) {
                if (hp == null || attack == null || recover == null) {
                    builder = sb.toString();
                    return builder;
                }

                if (Intrinsics.areEqual(hp, attack) && Intrinsics.areEqual(attack, recover)) {
                    builder = "全パラメータが" + hp + '倍';
                    sb.append(builder);
                    builder = sb.toString();
                    return builder;
                }

                if (Intrinsics.areEqual(hp, attack)) {
                    builder = "HPと攻撃力が" + hp + "倍、回復力は" + recover + '倍';
                    sb.append(builder);
                    builder = sb.toString();
                    return builder;
                }

                if (Intrinsics.areEqual(hp, recover)) {
                    builder = "HPと回復力が" + hp + "倍、攻撃力は" + attack + '倍';
                    sb.append(builder);
                    builder = sb.toString();
                    return builder;
                }

                // When attack and recover match but hp differs, recover's value stands for both.
                if (Intrinsics.areEqual(attack, recover)) {
                    builder = "HPが" + hp + "倍、攻撃力と回復力は" + recover + '倍';
                    sb.append(builder);
                    builder = sb.toString();
                    return builder;
                }

                // Three different values are each listed: "HPが2倍、攻撃力は3倍、回復力は1.5倍".
                builder = "HPが" + hp + "倍、攻撃力は" + attack + "倍、回復力は" + recover + '倍';
                sb.append(builder);
                builder = sb.toString();
                return builder;
            }

            if (countAll == 2) {
                List allStatus = CollectionsKt.listOf(new String[]{hp, attack, recover});
                List allTypes = CollectionsKt.listOf(new String[]{"HP", "攻撃力", "回復力"});
                int size = allStatus.size();
                String secondValue = "";
                String secondType = "";
                String firstType = "";

                // Walks the fixed order HP, attack, recover: the first non-null value and name
                // fill the first slot, the second fills the second.
                for (int index = 0; index < size; index++) {
                    String item = (String) allStatus.get(index);
                    if (item != null) {
                        String type = (String) allTypes.get(index);
                        if (firstType.length() > 0) {
                            secondValue = item;
                            secondType = type;
                        } else {
                            firstValue = item;
                            firstType = type;
                        }
                    }
                }

                // Example: hp null, attack "3", recover "3" gives "攻撃力と回復力が3倍"; attack "3" and
                // recover "2" give "攻撃力が3倍、回復力は2倍".
                builder = Intrinsics.areEqual(firstValue, secondValue)
                        ? firstType + 'と' + secondType + "が" + firstValue
                        : firstType + "が" + firstValue + "倍、" + secondType + "は" + secondValue;
                sb.append(builder + '倍');
            }

            if (countAll == 1) {
                List allStatus = CollectionsKt.listOf(new String[]{hp, attack, recover});
                List allTypes = CollectionsKt.listOf(new String[]{"HP", "攻撃力", "回復力"});
                int size = allStatus.size();

                for (int index = 0; index < size; index++) {
                    String value = (String) allStatus.get(index);
                    if (value != null) {
                        sb.append((String) allTypes.get(index) + "が");
                        // A single value of "0" reads as reaching zero instead of a multiplier,
                        // e.g. "HPが0になる"; "2" gives "HPが2倍".
                        builder = Intrinsics.areEqual(value, "0") ? "0になる" : value + "倍";
                        sb.append(builder);
                        builder = sb.toString();
                        return builder;
                    }
                }
            }

            // Reached when no value is set, or after the two-value case, so all nulls give an
            // empty string.
            builder = sb.toString();
            return builder;
        }

        /**
         * Ignores its argument and delegates to the private constructor; Companion is created
         * through it.
         */
        public Formatter(DefaultConstructorMarker constructorMarker) {
            this();
        }

    }
}
