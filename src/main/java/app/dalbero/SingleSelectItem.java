/*
 * Holds one skill option together with the select parameters and the single-choice state that go
 * with it, as a SearchEntry. The state is copied when the entry is built, and copy() also copies
 * the parameters, so entries do not share mutable select objects.
 */
package app.dalbero;

import app.effect.SkillOption;
import app.skill.logic.SelectState;
import kotlin.jvm.internal.Intrinsics;
import ui.select.SelectParams;

public final class SingleSelectItem implements SearchEntry {

    private final SkillOption option;

    private final SelectParams selectParameters;

    private final SelectState value;

    public SingleSelectItem(SkillOption option, SelectParams selectParameters, SelectState selectState) {
        Intrinsics.checkNotNullParameter(option, "option");
        Intrinsics.checkNotNullParameter(selectParameters, "selectParamaters");
        this.option = option;
        this.selectParameters = selectParameters;
        // A null state stays null; otherwise the entry keeps its own copy, not the caller's
        // object.
        this.value = selectState != null ? selectState.copy() : null;
    }

    public final SelectParams getSelectParameters() {
        return selectParameters;
    }

    @Override
    public SkillOption getOptionType() {
        return option;
    }

    @Override
    public SearchEntry copy() {
        // Passing the stored value is enough, since the constructor copies it again.
        return new SingleSelectItem(getOptionType(), this.selectParameters.copy(), this.value);
    }

    @Override
    public boolean isEmpty() {
        // Emptiness follows the parameters' default selection list, not the stored single-choice
        // value.
        return this.selectParameters.getDefaultSelectList().isEmpty();
    }

    public final SelectState getValue() {
        return value;
    }

}
