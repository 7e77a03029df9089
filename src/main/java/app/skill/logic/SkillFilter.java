/*
 * Holds the search panel's choices between panel reads and query builds: loadFromView overwrites
 * the fields, clear resets them, and buildQuery reads them without changing them. Calls go
 * loadFromView, then buildQuery, then the getters, because buildQuery empties and refills
 * whereClause, countMap and skillMap, and results read before it belong to the previous build. The
 * awakening part of the text is not a column test but a list of character numbers that
 * matchAwakenings computes by reading mobap and monsterlist through the app's database helper, so
 * buildQuery needs a Context to include it.
 */
package app.skill.logic;

import android.content.Context;
import android.database.Cursor;
import android.widget.RadioGroup;

import com.teltatec.damage2.BattleSkill;
import com.teltatec.damage2.MobDatabaseHelper;
import com.teltatec.damage2.R;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.charSelectFunction.CharSelectFunctionFragment;
import com.teltatec.damage2.charSelectFunction.CharSelectFunctionFragmentKt;
import com.teltatec.damage2.charSelectFunction.ImageButtonListFragment;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.monster.God;
import data.mobap.MobapKey;

/**
 * The condition search of the character list (CharSelectFunctionFragment): elements, types,
 * awakening counts, rarity and the row filters. loadFromView takes the panel's state, buildQuery
 * turns it into the WHERE text the list appends (each part starts with " AND ") and into the maps
 * of the awakenings that only a limit awakening or the synchro awakening supplies, which the list
 * then applies to the row and to the character it returns.
 */
public final class SkillFilter implements Serializable {
    /**
     * The checked position of one of the panel's segments. For the row filters 0 is no filter, 1
     * keeps only the matching characters and 2 leaves them out; for rarity 0 is up to the level, 1
     * from the level and 2 exactly the level.
     */
    public enum Segment {
        first,
        second,
        third;

        public final int getIndex() {
            return ordinal();
        }

        /**
         * An index out of range falls back to first; checkedIndex gives -1 when no button is
         * checked, so an unchecked segment means no filter, or for rarity up to the level.
         */
        static Segment of(int index) {
            return index >= 0 && index < values().length ? values()[index] : first;
        }
    }

    /**
     * Each operator decides how its group's parts are joined: elementOperator the three element
     * columns, solvavikOperator the type names in buildQuery, skillOperator the wanted awakening
     * counts in meets.
     */
    private MatchMode elementOperator = MatchMode.and;
    private MatchMode solvavikOperator = MatchMode.and;
    private MatchMode skillOperator = MatchMode.and;
    private List<Element> mainElements = new ArrayList<>();
    private List<Element> subElements = new ArrayList<>();
    private List<Element> thirdElements = new ArrayList<>();
    private List<God> nameFilters = new ArrayList<>();
    /**
     * Wanted minimum count for each awakening; insertion order is the grid's order, which is also
     * the order meets checks them in.
     */
    private LinkedHashMap<SolvavikInfo, Integer> skillBoostValues = new LinkedHashMap<>();
    /**
     * This flag and synchroSolvavikEnabled gate the make-up step of matchAwakenings: a limit
     * awakening from limitkakusei and the synchro awakening from mobap.
     */
    private boolean limitSolvavikEnabled = true;
    private boolean transformEnabled = true;
    private boolean hasteSkillEnabled = false;
    private boolean delaySkillEnabled = false;
    private boolean senzaiEnabled = false;
    private boolean synchroSolvavikEnabled = true;
    private boolean appendSolvavikEnabled = true;
    /**
     * With the defaults rareLevel 10 and rareFilter first, buildQuery adds " AND monsterlist.rare
     * <= 10".
     */
    private int rareLevel = 10;
    private Segment rareFilter = Segment.first;
    private Segment tfFlowFilter = Segment.first;
    private Segment evolutionFilter = Segment.first;
    private Segment isrFilter = Segment.first;
    private Segment maxLevelFilter = Segment.first;
    private Segment equipmentFilter = Segment.first;

    /**
     * Null until buildQuery runs; the maps below are keyed by the character's No text and filled
     * only for characters that needed a limit awakening (countMap) or the synchro awakening
     * (skillMap) to match.
     */
    private String whereClause;
    private HashMap<String, SolvavikInfo> countMap = new HashMap<>();
    private HashMap<String, SolvavikInfo> skillMap = new HashMap<>();
    private HashMap<String, BattleSkill> extraMap = new HashMap<>();

    /**
     * Back to the state of a panel that was never used.
     */
    public final void clear() {
        // Copying from a fresh instance keeps the defaults in the field initialisers alone.
        SkillFilter empty = new SkillFilter();
        elementOperator = empty.elementOperator;
        solvavikOperator = empty.solvavikOperator;
        skillOperator = empty.skillOperator;
        // Lists and maps are emptied in place rather than replaced, so collections already handed
        // out by the getters see the reset.
        mainElements.clear();
        subElements.clear();
        thirdElements.clear();
        nameFilters.clear();
        skillBoostValues.clear();
        limitSolvavikEnabled = empty.limitSolvavikEnabled;
        transformEnabled = empty.transformEnabled;
        hasteSkillEnabled = empty.hasteSkillEnabled;
        delaySkillEnabled = empty.delaySkillEnabled;
        senzaiEnabled = empty.senzaiEnabled;
        synchroSolvavikEnabled = empty.synchroSolvavikEnabled;
        appendSolvavikEnabled = empty.appendSolvavikEnabled;
        rareLevel = empty.rareLevel;
        rareFilter = tfFlowFilter = evolutionFilter = isrFilter = maxLevelFilter = equipmentFilter = Segment.first;
        whereClause = null;
        countMap.clear();
        skillMap.clear();
        extraMap.clear();
    }

    /**
     * Reads the panel. Its grids hold one ListItem per icon, on when the count is above 0; the
     * awakening grid holds the wanted count of each awakening.
     */
    public final void loadFromView(CharSelectFunctionFragment fragment) {
        // Unlike clear, loadFromView replaces these lists, so a list taken from a getter earlier
        // keeps the old selection.
        mainElements = onItems(fragment.getElementRef());
        subElements = onItems(fragment.getSubElementRef());
        thirdElements = onItems(fragment.getThirdElementRef());
        nameFilters = onItems(fragment.getGodRef());
        skillBoostValues.clear();
        // A missing reference or a collected grid leaves skillBoostValues empty, which drops the
        // awakening condition from the query.
        ImageButtonListFragment counts = fragment.getCountRef() == null ? null : fragment.getCountRef().get();
        if (counts != null) {
            for (ListItem item : counts.getParams().getDataList()) {
                // Only cells with a positive count and a SolvavikInfo item become conditions; the
                // count is the minimum wanted, e.g. a cell at 3 asks for at least three of that
                // awakening.
                if (item.getCount() > 0 && item.getItem() instanceof SolvavikInfo) {
                    skillBoostValues.put((SolvavikInfo) item.getItem(), item.getCount());
                }
            }
        }
        // Any checked id other than the group's OR button, including none, gives and.
        elementOperator = orWhen(fragment.getElementSegment(), R.id.element_or);
        solvavikOperator = orWhen(fragment.getTypeSegment(), R.id.type_or);
        skillOperator = orWhen(fragment.getSolvavikSegment(), R.id.solvavik_or);
        // A flag is true only when the segment's second button is checked; none checked gives -1
        // and so false.
        limitSolvavikEnabled = checkedIndex(fragment.getLimitSolvavikSegment()) == 1;
        transformEnabled = checkedIndex(CharSelectFunctionFragmentKt.getSkillBoostTransFormBaseSegment(fragment.getBinding())) == 1;
        hasteSkillEnabled = checkedIndex(CharSelectFunctionFragmentKt.getSkillBoostHasteSkillSegment(fragment.getBinding())) == 1;
        delaySkillEnabled = checkedIndex(CharSelectFunctionFragmentKt.getSkillBoostDelaySkillSegment(fragment.getBinding())) == 1;
        senzaiEnabled = checkedIndex(CharSelectFunctionFragmentKt.getSkillBoostSenzaiSegment(fragment.getBinding())) == 1;
        synchroSolvavikEnabled = checkedIndex(CharSelectFunctionFragmentKt.getSynchroSolvavikSegment(fragment.getBinding())) == 1;
        appendSolvavikEnabled = checkedIndex(CharSelectFunctionFragmentKt.getAppendSolvavikSkillSolvavikContainsSelector(fragment.getBinding())) == 1;
        rareLevel = fragment.getSavedRareLevel();
        rareFilter = Segment.of(checkedIndex(fragment.getRareSegment()));
        tfFlowFilter = Segment.of(checkedIndex(fragment.getTransformSegment()));
        evolutionFilter = Segment.of(checkedIndex(fragment.getRecarnationSegment()));
        isrFilter = Segment.of(checkedIndex(fragment.getSenzaiExpansionSegment()));
        maxLevelFilter = Segment.of(checkedIndex(CharSelectFunctionFragmentKt.getLimitOverableSelector(fragment.getBinding())));
        equipmentFilter = Segment.of(checkedIndex(CharSelectFunctionFragmentKt.getExcludeAssistSelector(fragment.getBinding())));
    }

    /**
     * The grid's items must be of the caller's element type; the cast is unchecked, so a wrong
     * type shows up only where an element is later used.
     */
    private static <T> List<T> onItems(WeakReference<ImageButtonListFragment> ref) {
        List<T> list = new ArrayList<>();
        ImageButtonListFragment grid = ref == null ? null : ref.get();
        if (grid != null) {
            for (ListItem item : grid.getParams().getDataList()) {
                if (item.getCount() > 0) {
                    list.add((T) item.getItem());
                }
            }
        }
        return list;
    }

    private static MatchMode orWhen(RadioGroup group, int orId) {
        return group.getCheckedRadioButtonId() == orId ? MatchMode.or : MatchMode.and;
    }

    /**
     * The checked button's position among the group's children, or -1 when none is checked.
     */
    private static int checkedIndex(RadioGroup group) {
        return group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));
    }

    /**
     * Builds the WHERE text and the awakening maps. Only numbers and ids read from the enums and
     * the database go into the text.
     */
    public final void buildQuery(Context context) {
        // Emptied first so a rebuild never keeps matches from an earlier search.
        countMap.clear();
        skillMap.clear();
        extraMap.clear();
        StringBuilder where = new StringBuilder();
        appendElements(where);
        if (!nameFilters.isEmpty()) {
            List<String> parts = new ArrayList<>();
            for (God god : nameFilters) {
                // Single quotes are doubled for the SQL literal, so a'b becomes 'a''b'.
                String name = god.getKeyName().replace("'", "''");
                // Each type name may sit in any of the three type columns.
                parts.add("'" + name + "' IN (monsterlist.type1, monsterlist.type2, monsterlist.type3)");
            }
            where.append(" AND (").append(join(parts, solvavikOperator == MatchMode.or ? " OR " : " AND ")).append(")");
        }
        // For example rareLevel 6 gives " AND monsterlist.rare >= 6" on second, "= 6" on third and
        // "<= 6" otherwise.
        switch (rareFilter) {
            case second:
                where.append(" AND monsterlist.rare >= ").append(rareLevel);
                break;
            case third:
                where.append(" AND monsterlist.rare = ").append(rareLevel);
                break;
            default:
                where.append(" AND monsterlist.rare <= ").append(rareLevel);
                break;
        }
        appendRowFilter(where, tfFlowFilter, "monsterlist.tfflow IS NOT NULL");
        // Characters with a mobap row under the evolution key's pid count as matching the
        // evolution filter.
        appendRowFilter(where, evolutionFilter, "monsterlist.No IN (SELECT no FROM mobap WHERE pid = "
                + MobapKey.evolutionType.getLevel() + ")");
        appendRowFilter(where, isrFilter, "monsterlist.isr = 1");
        appendRowFilter(where, maxLevelFilter, "monsterlist.maxlv2 > monsterlist.maxlv");
        appendRowFilter(where, equipmentFilter, "monsterlist.solvavik1 = " + SolvavikInfo.装備.getIdValue());
        // Without a Context the awakening counts are not checked at all, even when some are
        // wanted.
        if (!skillBoostValues.isEmpty() && context != null) {
            List<Integer> matched = matchAwakenings(context);
            where.append(" AND CAST(monsterlist.No AS integer) IN (").append(join(matched, ",")).append(")");
        }
        whereClause = where.length() == 0 ? null : where.toString();
    }

    /**
     * Each element column with a chosen number becomes one IN test; the tests are joined by
     * elementOperator and wrapped in parentheses so an OR stays inside them instead of widening
     * the whole WHERE text.
     */
    private void appendElements(StringBuilder where) {
        List<String> parts = new ArrayList<>();
        addIn(parts, "monsterlist.elementid", mainElements);
        addIn(parts, "monsterlist.subelementid", subElements);
        addIn(parts, "monsterlist.e3", thirdElements);
        if (!parts.isEmpty()) {
            where.append(" AND (").append(join(parts, elementOperator == MatchMode.or ? " OR " : " AND ")).append(")");
        }
    }

    private static void addIn(List<String> parts, String column, List<Element> elements) {
        List<Integer> numbers = new ArrayList<>();
        for (Element element : elements) {
            // Elements without a number are skipped; if none has one, this column adds no test.
            if (element.getNumber() != null) {
                numbers.add(element.getNumber());
            }
        }
        if (!numbers.isEmpty()) {
            parts.add(column + " IN (" + join(numbers, ",") + ")");
        }
    }

    /**
     * first adds nothing, second adds the condition as it is and third adds it inside NOT ( ); the
     * parentheses make a condition with its own operators negated as a whole.
     */
    private static void appendRowFilter(StringBuilder where, Segment filter, String condition) {
        if (filter == Segment.second) {
            where.append(" AND ").append(condition);
        } else if (filter == Segment.third) {
            where.append(" AND NOT (").append(condition).append(")");
        }
    }

    /**
     * The numbers of the characters that have the wanted awakening counts. When the own
     * awakenings fall short, one limit awakening (limitkakusei) and the synchro awakening may make
     * up the difference if enabled; the one used is recorded for the character.
     */
    private List<Integer> matchAwakenings(Context context) {
        // Maps the character's No text to its synchro awakening id.
        HashMap<String, Integer> synchro = new HashMap<>();
        Cursor cursor = MobDatabaseHelper.getInstance(context).getReadableDatabase().rawQuery(
                "SELECT no, v FROM mobap WHERE pid = ?",
                new String[]{String.valueOf(MobapKey.synchroSolvavikId.getLevel())});
        while (cursor.moveToNext()) {
            try {
                synchro.put(cursor.getString(0), Integer.valueOf(cursor.getString(1)));
            } catch (NumberFormatException e) {
                // A value that is no id stands for no synchro awakening.
            }
        }
        // Closed before the cursor variable is reused for the second query.
        cursor.close();
        List<Integer> matched = new ArrayList<>();
        cursor = MobDatabaseHelper.getInstance(context).getReadableDatabase().rawQuery(
                "SELECT No, solvavik1, solvavik2, solvavik3, solvavik4, solvavik5, solvavik6, solvavik7,"
                        + " solvavik8, solvavik9, limitkakusei FROM monsterlist", null);
        while (cursor.moveToNext()) {
            String no = cursor.getString(0);
            Integer number;
            try {
                // Rows whose No is not an integer are skipped, as the WHERE text compares numbers.
                number = Integer.valueOf(no);
            } catch (NumberFormatException e) {
                continue;
            }
            Map<SolvavikInfo, Integer> own = new HashMap<>();
            // Columns 1 to 9 are solvavik1 to solvavik9; ids findByIdOrNull does not resolve are
            // ignored, and repeats add up, e.g. the same awakening in solvavik1 and solvavik4
            // counts 2.
            for (int i = 1; i <= 9; i++) {
                SolvavikInfo solvavik = SolvavikInfo.Companion.findByIdOrNull(cursor.getInt(i));
                if (solvavik != null) {
                    own.put(solvavik, own.containsKey(solvavik) ? own.get(solvavik) + 1 : 1);
                }
            }
            // A character that matches on its own awakenings records nothing in countMap or
            // skillMap.
            if (meets(own)) {
                matched.add(number);
                continue;
            }
            // The synchro awakening is a candidate only when enabled and the character has a mobap
            // entry whose id resolves.
            SolvavikInfo synchroSolvavik = synchroSolvavikEnabled && synchro.containsKey(no)
                    ? SolvavikInfo.Companion.findByIdOrNull(synchro.get(no)) : null;
            List<SolvavikInfo> limits = new ArrayList<>();
            // limitkakusei holds comma-separated ids, each a candidate limit awakening; parts that
            // are not integers or not known ids are skipped.
            if (limitSolvavikEnabled && !cursor.isNull(10)) {
                for (String part : cursor.getString(10).split(",")) {
                    try {
                        SolvavikInfo limit = SolvavikInfo.Companion.findByIdOrNull(Integer.parseInt(part.trim()));
                        if (limit != null) {
                            limits.add(limit);
                        }
                    } catch (NumberFormatException e) {
                        // Not an id.
                    }
                }
            }
            // A null first entry tries the no-limit case before any limit, so a character that
            // needs only the synchro awakening records no limit.
            limits.add(0, null);
            // At most one limit awakening is added per try, and the first try that meets the
            // counts wins.
            for (SolvavikInfo limit : limits) {
                Map<SolvavikInfo, Integer> with = new HashMap<>(own);
                if (limit != null) {
                    with.put(limit, with.containsKey(limit) ? with.get(limit) + 1 : 1);
                }
                boolean usedSynchro = false;
                // Synchro is added only when the try fails without it. Example: wanted A at 3, own
                // A at 1, limit A and synchro A: the null try reaches 2 and fails, the limit try
                // reaches 2, then 3 with synchro, so countMap and skillMap both get A.
                if (!meets(with) && synchroSolvavik != null) {
                    with.put(synchroSolvavik, with.containsKey(synchroSolvavik) ? with.get(synchroSolvavik) + 1 : 1);
                    usedSynchro = true;
                }
                if (meets(with)) {
                    matched.add(number);
                    if (limit != null) {
                        countMap.put(no, limit);
                    }
                    if (usedSynchro) {
                        skillMap.put(no, synchroSolvavik);
                    }
                    break;
                }
            }
        }
        cursor.close();
        return matched;
    }

    /**
     * With and every wanted count must be reached, returning false at the first short one; with or
     * the first reached one returns true. For an empty skillBoostValues, and gives true and or
     * gives false.
     */
    private boolean meets(Map<SolvavikInfo, Integer> counts) {
        boolean any = false;
        for (Map.Entry<SolvavikInfo, Integer> wanted : skillBoostValues.entrySet()) {
            Integer have = counts.get(wanted.getKey());
            boolean ok = have != null && have >= wanted.getValue();
            if (skillOperator == MatchMode.or && ok) {
                return true;
            }
            if (skillOperator != MatchMode.or && !ok) {
                return false;
            }
            any |= ok;
        }
        return skillOperator != MatchMode.or || any;
    }

    /**
     * Parts are written by toString; an empty list gives an empty string.
     */
    private static String join(List<?> parts, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(part);
        }
        return sb.toString();
    }

    public final String getWhereClause() {
        return whereClause;
    }

    /**
     * These getters return the live collections, which buildQuery and clear empty in place.
     */
    public final Map<String, SolvavikInfo> getCountMap() {
        return countMap;
    }

    public final Map<String, SolvavikInfo> getSkillMap() {
        return skillMap;
    }

    public final Map<String, BattleSkill> getExtraMap() {
        return extraMap;
    }

    public final Map<SolvavikInfo, Integer> getSkillBoostValues() {
        return skillBoostValues;
    }

    public final MatchMode getElementOperator() {
        return elementOperator;
    }

    public final MatchMode getSolvavikOperator() {
        return solvavikOperator;
    }

    public final MatchMode getSkillOperator() {
        return skillOperator;
    }

    public final List<Element> getMainElements() {
        return mainElements;
    }

    public final List<Element> getSubElements() {
        return subElements;
    }

    public final List<Element> getThirdElements() {
        return thirdElements;
    }

    public final List<God> getNameFilters() {
        return nameFilters;
    }

    public final boolean getLimitSolvavikEnabled() {
        return limitSolvavikEnabled;
    }

    public final boolean getTransformEnabled() {
        return transformEnabled;
    }

    public final boolean getHasteSkillEnabled() {
        return hasteSkillEnabled;
    }

    public final boolean isHasteSkillEnabled() {
        return hasteSkillEnabled;
    }

    public final boolean getDelaySkillEnabled() {
        return delaySkillEnabled;
    }

    public final boolean isDelaySkillEnabled() {
        return delaySkillEnabled;
    }

    public final boolean getSenzaiEnabled() {
        return senzaiEnabled;
    }

    public final boolean getSynchroSolvavikEnabled() {
        return synchroSolvavikEnabled;
    }

    public final boolean getAppendSolvavikEnabled() {
        return appendSolvavikEnabled;
    }

    public final boolean isAppendSolvavikEnabled() {
        return appendSolvavikEnabled;
    }

    public final int getRareLevel() {
        return rareLevel;
    }

    public final Segment getRareFilter() {
        return rareFilter;
    }

    public final Segment getTfFlowFilter() {
        return tfFlowFilter;
    }

    public final Segment getEvolutionFilter() {
        return evolutionFilter;
    }

    public final Segment getIsrFilter() {
        return isrFilter;
    }

    public final Segment getMaxLevelFilter() {
        return maxLevelFilter;
    }

    public final Segment getEquipmentFilter() {
        return equipmentFilter;
    }
}
