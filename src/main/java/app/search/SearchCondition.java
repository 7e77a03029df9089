/*
 * A single search criterion for one PowerType. It holds the entered number as text, a comparison
 * operator taken from its SelectionState, and an optional list of effect types to limit the search
 * to. setValue stores the text, normalized per type, and createAdapter builds the picker from that
 * text together with the type's step list, transform and formatter. filter uses all of this to
 * pick effect sets. For each set it sums the largest or smallest value of the type's skill
 * options, weighting each effect by a multiplier worked out from the other search options, and
 * then compares the evaluated total with the entered number.
 */
package app.search;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import app.board.BoardSize;
import app.common.ExtensionsKt;
import app.common.SelectionState;
import app.effect.EffectSet;
import app.effect.SkillEffect;
import app.effect.SkillOption;
import app.evolution.repo.SkillManager;
import app.listpicker.ValueListAdapter;
import app.options.CountOption;
import app.options.DropIntOption;
import app.options.OptionItem;
import app.skill.logic.SelectState;

import com.teltatec.damage2.CompareOperator;
import com.teltatec.damage2.EnumLookup;
import com.teltatec.damage2.SolvavikInfo;
import com.teltatec.damage2.SolvavikCountCache;
import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import com.teltatec.damage2.ls.LsType;

import effect.calc.OptionTotals;
import effect.calc.OptionTotalsFactory;

import app.loader.SkillLoader;

import recycler.CellItem;

import ui.select.SelectItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchCondition implements SearchOption {
    /**
     * Effect types to limit the search to. When the list is non-empty, filter only looks at
     * effects of these types; when it is empty, every effect counts.
     */
    private List candidates;
    /**
     * The entered number as text. Null means no value: isEmpty reports true, and filter keeps
     * every set that passes the type restriction.
     */
    private String text;
    private PowerType type;
    /**
     * Supplies the CompareOperator. When it is null or has no operator selected, filter does no
     * comparison.
     */
    private final SelectionState source;
    private final PowerValueFormatter formatter;

    @Override
    public ValueListAdapter createAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List items = this.getType().createOptions();
        String currentText = null;
        if (items == null) {
            // lsType and wholeOption have no step list, so no picker is built for them.
            return null;
        } else {
            switch (this.type) {
                case lsType:
                case wholeOption:
                    break;
                case hpPower:
                case attackPower:
                case curePower:
                case realHpPower:
                case realCurePower:
                    String raw = this.text;
                    if (raw != null) {
                        // For multiplier kinds, the stored text is reformatted with
                        // formatDecimalString before display; the other kinds show the stored text
                        // as it is.
                        currentText = ExtensionsKt.formatDecimalString(raw);
                    }
                    break;
                case guardPower:
                case combo:
                case fixedSecondHit:
                    currentText = this.text;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            ExtensionsKt.identity(Unit.INSTANCE);
            return new ValueListAdapter(context, this.type.getText(), currentText, items, this.type.displayName(), this.formatter);
        }
    }

    @Override
    public PowerType getType() {
        return type;
    }

    @Override
    public void setOptions(List options) {
        Intrinsics.checkNotNullParameter(options, "<set-?>");
        this.candidates = options;
    }

    @Override
    public boolean isIconVisible() {
        return this.getType().isWholeOption();
    }

    @Override
    public SelectState getAndOr() {
        return null;
    }

    @Override
    public String getValueText() {
        return null;
    }

    @Override
    public SelectItem getOptionItem() {
        return SearchOptionTypes.getOptionItem(this);
    }

    @Override
    public SelectionState getInequality() {
        return this.source;
    }

    @Override
    public boolean isSameItem(CellItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Two conditions count as the same row whenever their PowerType matches, whatever values
        // they hold.
        return !(other instanceof SearchCondition) ? false : this.getType() == ((SearchCondition) other).getType();
    }

    @Override
    public void setValue(Context context, String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        switch (this.type) {
            case lsType:
            case wholeOption:
                break;
            case hpPower:
            case attackPower:
            case curePower:
            case realHpPower:
            case realCurePower:
                // There is no break here on purpose. Multiplier kinds truncate the text and then
                // fall through to the assignment below; guardPower, combo and fixedSecondHit store
                // the value unchanged; lsType and wholeOption ignore it.
                value = value != null ? ExtensionsKt.truncateDecimalString(value) : null;
            case guardPower:
            case combo:
            case fixedSecondHit:
                this.text = value;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

    }

    @Override
    public void clear() {
        // Empties the candidate list in place. copy() hands the same list object to the copy, so
        // this also empties the copy's list.
        this.getOptions().clear();
        this.text = null;
    }

    @Override
    public SearchOption copy() {
        // The selection state is duplicated through its own copy(). The text is shared, which is
        // harmless because strings are immutable.
        SearchCondition copy = new SearchCondition(this.getType(), this.getInequality() != null ? this.getInequality().copy() : null);
        copy.text = this.text;
        copy.setOptions(this.getOptions());
        return (SearchOption) copy;
    }

    @Override
    public boolean isEmpty() {
        return this.text == null;
    }

    @Override
    public List getOptions() {
        return this.candidates;
    }

    // Keeps the effect sets whose summed power for this type satisfies the entered value and comparison.
    @Override
    public List filter(List list, List searchOptionList, SolvavikCountCache params) {
        Intrinsics.checkNotNullParameter(searchOptionList, "searchOptionList");
        Intrinsics.checkNotNullParameter(params, "params");
        List skillEffects;
        // A null list means the search covers every effect set from SkillManager's loader. If the
        // loader is not ready, or it returns null, the list is empty and so is the result.
        if (list != null) {
            skillEffects = list;
        } else {
            SkillLoader skillLoader = SkillManager.INSTANCE.getLoaderIfReady();
            if (skillLoader != null) {
                skillEffects = skillLoader.getEffectSets(null);
                if (skillEffects == null) {
                    skillEffects = CollectionsKt.emptyList();
                }
            } else {
                skillEffects = CollectionsKt.emptyList();
            }
        }

        // Text that is not a whole number gives null. Accumulation is then skipped and every set
        // that passes the type restriction matches.
        Long parsed = this.text != null ? StringsKt.toLongOrNull(this.text) : null;
        SelectionState inequality = this.getInequality();
        CompareOperator cop = inequality != null ? inequality.getSelected() : null;
        // With "greater", each option contributes its largest value; with any other operator, its
        // smallest.
        boolean greater = cop == CompareOperator.greater;
        List result = new ArrayList();
        // One totals object is reused for every set and cleared at the start of each set.
        OptionTotals totals = OptionTotalsFactory.factory.create(this.getType());
        List skillOptions = this.getType().toDropPalletElement();
        Iterator iter = skillEffects.iterator();

        while (iter.hasNext()) {
            EffectSet effectSet = (EffectSet) iter.next();
            List effects;
            // When a restriction is set, a set with no effect of a listed type is dropped without
            // being compared.
            if (!this.getOptions().isEmpty()) {
                List filtered = new ArrayList();
                for (Object element : (Iterable) effectSet.getItems()) {
                    SkillEffect condition = (SkillEffect) element;
                    if (this.getOptions().contains(condition.getType())) {
                        filtered.add(element);
                    }
                }
                if (filtered.isEmpty()) {
                    continue;
                }
                effects = filtered;
            } else {
                effects = effectSet.getItems();
            }

            SkillOption[] allOptions = SkillOption.Companion.getElementsWithoutBomb();
            totals.clear();
            for (SkillEffect effect : (List<SkillEffect>) effects) {
                List ranges = new ArrayList();
                for (SkillOption option : (List<SkillOption>) skillOptions) {
                    // Options the effect does not carry are skipped; an effect with none of them
                    // adds nothing to the totals.
                    List values = effect.getItems(option);
                    if (values == null) {
                        continue;
                    }
                    ranges.add(new OptionValueRange(option, values));
                }

                if (!ranges.isEmpty() && parsed != null) {
                    for (OptionValueRange range : (List<OptionValueRange>) ranges) {
                        Long bound = range.findBound(greater);
                        if (bound != null) {
                            long amount = bound;
                            int multiplier;
                            switch (effect.getType()) {
                                // Drop-count effects take their multiplier from an estimate of how
                                // many times the condition fits on the board. That estimate needs
                                // the drop-int search option and at least one counted drop.
                                case multipleByDropIntJustValue:
                                case enableSolvavikConditionMultiple: {
                                    Object found = null;
                                    for (Object item : (Iterable) searchOptionList) {
                                        if (((OptionItem) item).getType() == app.options.SearchOption.multipleByDropJustIntValueOption) {
                                            found = item;
                                            break;
                                        }
                                    }
                                    DropIntOption dropIntOption = found instanceof DropIntOption ? (DropIntOption) found : null;
                                    // Estimates how many times the drop condition can be met on the board.
                                    estimate: {
                                        if (dropIntOption != null) {
                                            boolean isSolvavikBased = effect.getType() == LsType.enableSolvavikConditionMultiple;
                                            List needDropColors = new ArrayList();
                                            boolean includesCombo = false;
                                            int totalDrops = 0;
                                            if (!isSolvavikBased) {
                                                Integer intCondition = effect.getIntValue(SkillOption.IntCondition);
                                                if (intCondition == null) {
                                                    break estimate;
                                                }

                                                // An IntCondition of 0 counts as 3 drops; for
                                                // example, 2 stays 2.
                                                totalDrops = intCondition == 0 ? 3 : intCondition;
                                            } else {
                                                List solvavikIdList = effect.getValues(SkillOption.solvavikIdListText);
                                                if (solvavikIdList == null) {
                                                    break estimate;
                                                }

                                                List solvavikList = new ArrayList();
                                                for (Number idNumber : (Iterable<Number>) solvavikIdList) {
                                                    int id = idNumber.intValue();
                                                    EnumLookup lookup = (EnumLookup) SolvavikInfo.companion;
                                                    SolvavikInfo solvavik = (SolvavikInfo) lookup.findByValue(id);
                                                    if (solvavik != null) {
                                                        solvavikList.add(solvavik);
                                                    }
                                                }

                                                for (SolvavikInfo solvavik : (List<SolvavikInfo>) solvavikList) {
                                                    Integer need = solvavik.getNeedDropCount(params);
                                                    if (need != null) {
                                                        // Awakenings that are not found or have no need
                                                        // count add nothing. A total of 0 skips the estimate
                                                        // below, and the effect then counts once.
                                                        totalDrops += need;
                                                        PalletElement color = solvavik.getDropColor();
                                                        if (color != null) {
                                                            ExtensionsKt.addIfAbsent(needDropColors, color);
                                                        } else {
                                                            // An awakening without its own drop color adds every
                                                            // normal color, which raises colorCount.
                                                            for (PalletElement colorElement : (List<PalletElement>) PalletElement.LOOKUP.getNormalElements()) {
                                                                ExtensionsKt.addIfAbsent(needDropColors, colorElement);
                                                            }
                                                        }

                                                        // The five combo-enhancement constants set
                                                        // includesCombo, which lowers the estimate by one
                                                        // further down.
                                                        switch (solvavik) {
                                                            case 火コンボ強化:
                                                            case 水コンボ強化:
                                                            case 木コンボ強化:
                                                            case 光コンボ強化:
                                                            case 闇コンボ強化:
                                                                includesCombo = true;
                                                        }
                                                    }
                                                }
                                            }

                                            if (totalDrops == 0) {
                                                break estimate;
                                            }

                                            // The board size comes from the drop option, unless
                                            // the set also contains a Banmen76 effect, in which
                                            // case the 7×6 board's cell count is used instead.
                                            int singleBoardCells = dropIntOption.getSelectedBanmen().getCellSize();
                                            Object banmenEffect = null;
                                            for (Object skillEffect : (Iterable) effectSet.getItems()) {
                                                if (((SkillEffect) skillEffect).getType() == LsType.Banmen76) {
                                                    banmenEffect = skillEffect;
                                                    break;
                                                }
                                            }

                                            // Integer division. For example, a 30-cell board with
                                            // 3 drops gives 10. totalDrops cannot be 0 here
                                            // because of the check above.
                                            int estimated = (banmenEffect != null ? BoardSize.banmen7_6.getCellSize() : singleBoardCells) / totalDrops;
                                            int colorCount;
                                            if (!isSolvavikBased) {
                                                colorCount = 0;
                                                // Counts how many non-bomb element options carry a
                                                // value on this effect.
                                                for (SkillOption opt : allOptions) {
                                                    if (effect.getIntValue(opt) != null) {
                                                        ++colorCount;
                                                    }
                                                }
                                            } else {
                                                colorCount = ExtensionsKt.sizeOf(needDropColors);
                                            }

                                            if (colorCount == 1) {
                                                // A single color halves the estimate, rounding up:
                                                // 10 becomes 5, and 5 becomes 3.
                                                estimated = (int) Math.ceil(estimated / 2.0);
                                            }

                                            if (includesCombo && estimated > 1) {
                                                // Never lowers the estimate below 1, because it only
                                                // runs when the estimate is above 1.
                                                estimated += -1;
                                            }

                                            Integer extra = StringsKt.toIntOrNull(dropIntOption.getValue());
                                            // The drop option's own text is added on top. Text
                                            // that is not an integer adds 0; for example, an
                                            // estimate of 5 with "2" gives a multiplier of 7.
                                            multiplier = estimated + (extra != null ? extra : 0);
                                            break;
                                        }
                                    }
                                    // Every break estimate lands here and uses a multiplier of 1:
                                    // when the drop option is missing, when the IntCondition or
                                    // the id list is missing, or when the total drop count is 0.
                                    multiplier = 1;
                                    break;
                                }
                                case MultipleCross: {
                                    Object found = null;
                                    for (Object item : (Iterable) searchOptionList) {
                                        if (((OptionItem) item).getType() == app.options.SearchOption.multipleCrossOption) {
                                            found = item;
                                            break;
                                        }
                                    }
                                    CountOption countOption = found instanceof CountOption ? (CountOption) found : null;
                                    if (countOption == null) {
                                        multiplier = 1;
                                        break;
                                    }
                                    Integer count = StringsKt.toIntOrNull(countOption.getValue());
                                    // The count option's text is used as the multiplier; a missing
                                    // option or text that is not an integer gives 1.
                                    multiplier = count != null ? count : 1;
                                    break;
                                }
                                case MultipleSimple: {
                                    Object found = null;
                                    for (Object item : (Iterable) searchOptionList) {
                                        if (((OptionItem) item).getType() == app.options.SearchOption.multipleSimpleCountOption) {
                                            found = item;
                                            break;
                                        }
                                    }
                                    CountOption countOption = found instanceof CountOption ? (CountOption) found : null;
                                    if (countOption == null) {
                                        multiplier = 1;
                                        break;
                                    }
                                    Integer count = StringsKt.toIntOrNull(countOption.getValue());
                                    multiplier = count != null ? count : 1;
                                    break;
                                }
                                default:
                                    multiplier = 1;
                                    break;
                            }

                            // Adds one contribution per effect and option. How the contributions
                            // combine is decided by the OptionTotals that the factory created for
                            // this type.
                            totals.accumulate(effect.getType(), range.getOption(), amount, multiplier);
                        }
                    }
                }
            }

            boolean matches;
            // Without a number or an operator, every set that passes the type restriction is kept.
            if (parsed != null && cop != null) {
                Long evaluated = totals.evaluate(cop);
                // A set whose totals evaluate to null is dropped.
                matches = evaluated != null ? cop.matches(parsed, evaluated) : false;
            } else {
                matches = true;
            }

            if (matches) {
                result.add(effectSet);
            }
        }

        return result;
    }

    public SearchCondition(PowerType subjectType, SelectionState source) {
        Intrinsics.checkNotNullParameter(subjectType, "subjectType");
        this.type = subjectType;
        this.source = source;
        // Starts with an empty candidate list, which means no restriction by effect type. The
        // formatter is built once, from the type fixed here.
        this.candidates = new ArrayList();
        this.formatter = new PowerValueFormatter(this.getType());
    }

}
