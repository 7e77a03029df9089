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

import x4.h_2;
import x4.n_2;

public abstract class SearchEntryFactoryHolder {
    public static final Factory FACTORY = new Factory();

    public static final class Factory {
        private Factory() {
        }

        public final SearchEntry createSearchEntry(SubjectList parentSubject, SkillOption option) {
            SkillLoader skillLoader = SkillManager.INSTANCE.getLoaderIfReady();
            if (skillLoader == null) return null;
            LsType lsType = parentSubject.getLsType();
            switch (option) {
                case lsTypeForSearch: {
                    return new MultiSelectItem(option,
                            n_2.j(),
                            n_2.j());
                }
                case solvavikIdListText: {
                    switch (lsType) {
                        case appendSolvavik: {
                            ValuesDataManager optionValues = skillLoader.getValuesDataManager(lsType, option);
                            if (optionValues == null) break;
                            List list = optionValues.getValues(parentSubject);
                            if (list == null) break;
                            SelectParams params = new SelectParams(n_2.p0((Collection) list), SelectMode.multiple, 0, 0);
                            params.updateLayout(9, 99, 9);

                            return new SingleSelectItem(option, params, new SelectState(
                                    n_2.m(new MatchMode[]{MatchMode.and, MatchMode.or}),
                                    MatchMode.and
                            ));
                        }
                    }
                    break;
                }
                case Condition: {
                    SelectParams params = new SelectParams(h_2.V(Attribute.values()), SelectMode.multiple, 9, 2);
                    return new SingleSelectItem(option, params,
                            new SelectState(
                                    n_2.m(new MatchMode[]{
                                            MatchMode.and,
                                            MatchMode.or,
                                    }),
                                    MatchMode.and
                            ));
                }
                case element: {
                    SelectParams params = new SelectParams(n_2.p0((Collection) Attribute.companion.getElements()), SelectMode.multiple, 5, 1);
                    MatchMode or = MatchMode.or;
                    return new SingleSelectItem(option, params, new SelectState(n_2.d(or), or));
                }
                case IntCondition: {
                    switch (lsType) {
                        case evolutionTypeTeam: {
                            SelectParams params = new SelectParams(h_2.V(EvolutionType.values()), SelectMode.multiple, 3, 1);
                            params.updateLayout(5, 99, 3);
                            MatchMode mode = MatchMode.or;
                            return new SingleSelectItem(option, params, new SelectState(n_2.d(mode), mode));
                        }
                    }
                    break;
                }
                case multiplePowerCondition: {
                    SelectParams params = new SelectParams(h_2.V(Attribute.values()), SelectMode.multiple, 9, 2);
                    return new SingleSelectItem(option, params,
                            new SelectState(
                                    n_2.m(new MatchMode[]{
                                            MatchMode.and,
                                            MatchMode.or,
                                    }),
                                    MatchMode.and
                            ));
                }
                case dropElementForSearch: {
                    PalletElement[] values = PalletElement.values();
                    SelectParams params = new SelectParams(h_2.V(values), SelectMode.multiple, values.length, 1);
                    return new SingleSelectItem(option, params,
                            new SelectState(
                                    n_2.m(new MatchMode[]{
                                            MatchMode.and,
                                            MatchMode.or,
                                    }),
                                    MatchMode.and
                            ));
                }
            }

            if (lsType == null) return null;
            ValuesDataManager optionValues = skillLoader.getValuesDataManager(lsType, option);
            if (optionValues == null || optionValues.isEmpty()) return null;
            return new SearchEntryImpl(optionValues);

        }
    }
}
