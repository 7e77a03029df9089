/*
 * Cure-skill specialization of EffectParamBuilder. The common fields are just type, each CureType
 * contributes its list through extraFields, and collectFields then removes intValue from the base
 * result when more than one type is selected and intValue survived the fold.
 */
package app.skill.param;

import app.dialog.SkillSubject;
import app.puzzle.CureType;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.select.SelectItem;

import java.util.List;

/**
 * 回復系スキルのパラメータ表示項目を畳み込むビルダー。
 * 自身の [commonFields] に加え、選択された [CureType] ごとの追加項目（積集合）で項目を確定し、
 * type が複数選択されている場合は intValue を除去する。
 */
public final class CureParamBuilder extends EffectParamBuilder {
    private final PuzzleSkill effectKind = PuzzleSkill.cureHp;

    /**
     * 回復系スキルが使用する編集項目を集計する。
     * 既定の積集合計算の後で、intValue を含みかつ type が複数選択されている場合は intValue を除去する。
     */
    @Override
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        // The base implementation does the level sort and the intersection fold over extraFields.
        List<SkillOption> baseFields = super.collectFields(subject);
        List<CureType> types = subject.valuesOf(SkillOption.type);
        // With no selection, the base result, which here is just type, is returned unchanged.
        if (types == null) {
            return baseFields;
        }
        boolean hasIntValue = baseFields.contains(SkillOption.intValue);
        boolean multiType = types.size() > 1;
        Boolean[] sources = new Boolean[]{hasIntValue, multiType};
        for (int i = 0; i < 2; i++) {
            if (sources[i] == null) {
                return baseFields;
            }
        }
        boolean allTrue = true;
        for (Object element : ArraysKt.asIterable(sources)) {
            Boolean flag = element instanceof Boolean ? (Boolean) element : null;
            if (flag != null && !flag) {
                allTrue = false;
                break;
            }
        }
        // This runs when both flags are true. For example, if fixedCureValue plus juwel folds to a
        // list holding intValue, every intValue entry is removed from the result.
        if (allTrue) {
            CollectionsKt.removeAll(baseFields, IntValueMatcher.instance);
        }
        return baseFields;
    }

    /**
     * 回復系スキルの共通項目。
     */
    @Override
    public List<SkillOption> commonFields() {
        // Returns a new mutable list on each call, because the base collectFields appends the
        // folded fields to this very list.
        return CollectionsKt.mutableListOf(SkillOption.type);
    }

    @Override
    public List<SkillOption> extraFields(SelectItem selectedItem) {
        // The selected item must be a CureType, or the cast fails.
        return cureFieldsFor((CureType) selectedItem);
    }

    /**
     * 選択された [CureType] ごとの追加項目を返す。
     */
    public List<SkillOption> cureFieldsFor(CureType cureType) {
        Intrinsics.checkNotNullParameter(cureType, "type");
        // A null type fails checkNotNullParameter, and a constant without a case throws
        // NoWhenBranchMatchedException.
        switch (cureType) {
            case dependCureStatus:
                return CollectionsKt.mutableListOf(SkillOption.curePower);
            case fixedCureValue:
                return CollectionsKt.mutableListOf(SkillOption.intValue);
            case percentCure:
                return CollectionsKt.mutableListOf(SkillOption.percentValue, SkillOption.turn);
            case juwel:
                return CollectionsKt.mutableListOf(SkillOption.solvavik, SkillOption.intValue);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
