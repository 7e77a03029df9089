/*
 * Free-text search entry backed by a values manager, holding text and a comparison operator. The
 * option type comes from the manager at construction. The operator starts as greater. An entry
 * stays empty until text is set.
 */
package app.dalbero;

import app.data.ValuesDataManager;
import app.effect.SkillOption;

import com.teltatec.damage2.CompareOperator;

public final class SearchEntryImpl implements SearchEntry {

    public SearchEntryImpl(ValuesDataManager valuesDataManager) {
        this.valuesDataManager = valuesDataManager;
        this.optionType = valuesDataManager.getOptionType();
        this.operator = CompareOperator.greater;
    }

    private final ValuesDataManager valuesDataManager;
    private final SkillOption optionType;
    private String text;
    private CompareOperator operator;

    @Override
    public SkillOption getOptionType() {
        return optionType;
    }

    @Override
    public SearchEntry copy() {
        // The copy shares the same manager reference and takes over the current text and operator.
        SearchEntryImpl copied = new SearchEntryImpl(valuesDataManager);
        copied.text = text;
        copied.operator = this.operator;
        return copied;
    }

    @Override
    public boolean isEmpty() {
        return text == null;
    }
}
