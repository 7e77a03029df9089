/*
 * Decrease-skill specialization of EffectParamBuilder. Its common field is type, and each selected
 * ReduceType contributes percentValue or intValue through extraFields for the base fold.
 */
package app.skill.param;

import app.puzzle.ReduceType;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.select.SelectItem;

import java.util.List;

/**
 * 減少系スキルのパラメータ表示項目を畳み込むビルダー。
 * 自身の [commonFields] と、選択された [ReduceType] ごとの追加項目（積集合）で項目を確定する。
 */
public final class DecreaseParamBuilder extends EffectParamBuilder {
    private final PuzzleSkill effectKind = PuzzleSkill.decreaseHp;

    /**
     * 減少系スキルの共通項目。
     */
    @Override
    public List<SkillOption> commonFields() {
        // Must be a new mutable list on each call, since the base collectFields appends to it.
        return CollectionsKt.mutableListOf(SkillOption.type);
    }

    @Override
    public List<SkillOption> extraFields(SelectItem selectedItem) {
        // The selected item must be a ReduceType, or the cast fails.
        return decreaseFieldsFor((ReduceType) selectedItem);
    }

    /**
     * 選択された [ReduceType] ごとの追加項目を返す。
     */
    public List<SkillOption> decreaseFieldsFor(ReduceType reduceType) {
        Intrinsics.checkNotNullParameter(reduceType, "type");
        // The two cases share no option, so selecting both percent and constant leaves only type
        // after the intersection.
        switch (reduceType) {
            case percent:
                return CollectionsKt.mutableListOf(SkillOption.percentValue);
            case constant:
                return CollectionsKt.mutableListOf(SkillOption.intValue);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
