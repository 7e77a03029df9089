/*
 * Template for the effect skill builders. collectFields takes the subclass's commonFields list,
 * appends the intersection of the extraFields lists for each selected item in level order, and
 * returns that same list. Subclasses supply only the two abstract methods.
 */
package app.skill.param;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.skill.data.SkillOption;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ui.select.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 効果系スキル（Cure/Decrease）のパラメータ項目を集計する共通テンプレートを表す抽象ビルダー。
 * [collectFields] は [commonFields] に、選択された各項目の [extraFields] の積集合を追加する。
 */
public abstract class EffectParamBuilder {
    /**
     * 全モード共通で表示する編集項目。
     */
    public abstract List<SkillOption> commonFields();

    /**
     * 1 つの [ui.select.SelectItem] に対応する追加編集項目を返す。
     */
    public abstract List<SkillOption> extraFields(SelectItem item);

    /**
     * スキル実行に必要なパラメータ編集項目を集計して返す。
     * 選択された [ui.select.SelectItem] が複数の場合は phase 順でソートしてから
     * 順次 [extraFields] を積集合で合成する。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        // The returned list is appended to and handed back, so commonFields must give a fresh
        // mutable list.
        List<SkillOption> out = commonFields();
        List<SelectItem> selected = subject.valuesOf(SkillOption.type);
        if (selected == null) {
            return out;
        }
        if (selected.size() > 1) {
            // EffectOrderComparator sorts the subject's returned list in place by getLevel.
            CollectionsKt.sortWith(selected, new EffectOrderComparator());
        }
        List<SkillOption> fields = new ArrayList<>();
        boolean collectInitialFields = true;
        for (SelectItem item : selected) {
            List<SkillOption> current = extraFields(item);
            if (collectInitialFields) {
                // The first item's list is taken as is, without copying. The later addAll copies
                // its elements into out.
                fields = current;
                collectInitialFields = false;
            } else {
                // Each later item narrows fields to what intersectLists keeps from both lists. An
                // empty selection leaves fields empty.
                fields = (List) ExtensionsKt.intersectLists(fields, current);
            }
        }
        out.addAll(fields);
        return out;
    }
}
