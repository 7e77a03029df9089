/*
 * Builds the search entry for one skill option within a subject list's list type.
 * Factory.createSearchEntry needs a ready skill loader from SkillManager; without one it returns
 * null for every option. Options with fixed choices (attributes, elements, evolution types, drop
 * pallet elements, solvavik ids) become a SingleSelectItem, pairing SelectParams with a
 * SelectState of allowed match modes. The list-type option becomes an empty MultiSelectItem. Any
 * option that is not returned inside the switch falls through to a values manager from the loader,
 * wrapped in SearchEntryImpl, or null when there is none or it is empty.
 */
package app.dalbero;

import app.loader.SkillLoader;
import app.data.ValuesDataManager;
import app.effect.EvolutionType;
import app.effect.SkillOption;
import app.evolution.repo.SkillManager;
import app.telrevel.SubjectList;
import app.skill.Attribute;
import app.skill.logic.MatchMode;
import app.skill.logic.SelectState;

import com.teltatec.damage2.fragment.drop_pallet.PalletElement;
import com.teltatec.damage2.ls.LsType;

import java.util.Collection;
import java.util.List;

import ui.select.SelectMode;
import ui.select.SelectParams;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class SearchEntryFactoryHolder {
    /**
     * The only Factory instance, since its constructor is private.
     */
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final SearchEntry createSearchEntry(SubjectList parentSubject, SkillOption option) {
            SkillLoader skillLoader = SkillManager.INSTANCE.getLoaderIfReady();
            // A null loader ends the call before the switch, so even fixed-choice options yield no
            // entry while skill data is unavailable.
            if (skillLoader == null) return null;
            LsType lsType = parentSubject.getLsType();
            switch (option) {
                // Both lists start empty; the chosen list types are filled in later from the
                // picker opened by SubjectListAdapter.
                case lsTypeForSearch: {
                    return new MultiSelectItem(option,
                            CollectionsKt.emptyList(),
                            CollectionsKt.emptyList());
                }
                case solvavikIdListText: {
                    switch (lsType) {
                        // Only the appendSolvavik list type gets id choices; any other list type
                        // breaks out to the generic fallback below.
                        case appendSolvavik: {
                            ValuesDataManager optionValues = skillLoader.getValuesDataManager(lsType, option);
                            // Breaking here sends control to the fallback, which looks up the same
                            // manager again and so returns null.
                            if (optionValues == null) break;
                            List list = optionValues.getValues(parentSubject);
                            // A null value list also breaks out; the fallback then wraps this same
                            // manager in SearchEntryImpl if it is not empty.
                            if (list == null) break;
                            // The constructor's numeric layout values are zero here; updateLayout
                            // sets the layout afterward.
                            SelectParams params = new SelectParams(CollectionsKt.toMutableList((Collection) list), SelectMode.multiple, 0, 0);
                            params.updateLayout(9, 99, 9);

                            // The user may combine picks with and or or, starting from and.
                            return new SingleSelectItem(option, params, new SelectState(
                                    CollectionsKt.listOf(new MatchMode[]{MatchMode.and, MatchMode.or}),
                                    MatchMode.and
                            ));
                        }
                    }
                    break;
                }
                case Condition: {
                    SelectParams params = new SelectParams(ArraysKt.toMutableList(Attribute.values()), SelectMode.multiple, 9, 2);
                    return new SingleSelectItem(option, params,
                            new SelectState(
                                    CollectionsKt.listOf(new MatchMode[]{
                                            MatchMode.and,
                                            MatchMode.or,
                                    }),
                                    MatchMode.and
                            ));
                }
                case element: {
                    // Only the attribute companion's elements are offered, and or is the sole
                    // match mode, so the user cannot switch to and.
                    SelectParams params = new SelectParams(CollectionsKt.toMutableList((Collection) Attribute.companion.getElements()), SelectMode.multiple, 5, 1);
                    MatchMode or = MatchMode.or;
                    return new SingleSelectItem(option, params, new SelectState(CollectionsKt.listOf(or), or));
                }
                case IntCondition: {
                    switch (lsType) {
                        // Evolution types are offered only for evolutionTypeTeam; other list types
                        // break to the generic fallback.
                        case evolutionTypeTeam: {
                            SelectParams params = new SelectParams(ArraysKt.toMutableList(EvolutionType.values()), SelectMode.multiple, 3, 1);
                            params.updateLayout(5, 99, 3);
                            MatchMode mode = MatchMode.or;
                            return new SingleSelectItem(option, params, new SelectState(CollectionsKt.listOf(mode), mode));
                        }
                    }
                    break;
                }
                case multiplePowerCondition: {
                    // Same choices and match modes as the Condition branch.
                    SelectParams params = new SelectParams(ArraysKt.toMutableList(Attribute.values()), SelectMode.multiple, 9, 2);
                    return new SingleSelectItem(option, params,
                            new SelectState(
                                    CollectionsKt.listOf(new MatchMode[]{
                                            MatchMode.and,
                                            MatchMode.or,
                                    }),
                                    MatchMode.and
                            ));
                }
                case dropElementForSearch: {
                    PalletElement[] values = PalletElement.values();
                    // The first numeric layout value is the count of PalletElement values, so it
                    // follows the size of that enum.
                    SelectParams params = new SelectParams(ArraysKt.toMutableList(values), SelectMode.multiple, values.length, 1);
                    return new SingleSelectItem(option, params,
                            new SelectState(
                                    CollectionsKt.listOf(new MatchMode[]{
                                            MatchMode.and,
                                            MatchMode.or,
                                    }),
                                    MatchMode.and
                            ));
                }
            }

            // Reached by options without fixed choices and by branches that broke out; a null list
            // type cannot be used for the lookup.
            if (lsType == null) return null;
            ValuesDataManager optionValues = skillLoader.getValuesDataManager(lsType, option);
            // Callers must handle null here: a missing or empty manager gives no entry.
            if (optionValues == null || optionValues.isEmpty()) return null;
            return new SearchEntryImpl(optionValues);

        }
    }
}
