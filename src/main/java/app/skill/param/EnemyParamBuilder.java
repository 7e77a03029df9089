package app.skill.param;

import app.dialog.SkillSubject;
import app.puzzle.JewelToggle;
import app.skill.data.SkillOption;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 敵状態スキルのパラメータ表示項目を畳み込むビルダー。
 * type/turn を基本とし、単一選択かつ juwel の場合のみ solvavik、その単一選択時のみ percentValue を
 * 追加し、最後に enemyCondition を付与する。
 */
public final class EnemyParamBuilder {
    /**
     * 敵状態スキルが使用する編集項目を集計する。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<SkillOption> out = new ArrayList<>();
        out.add(SkillOption.type);
        out.add(SkillOption.turn);
        List<JewelToggle> selected = subject.valuesOf(SkillOption.type);
        // Only a single selection adds extra fields: solvavik just for juwel, percentValue for any
        // single type.
        if (selected != null && selected.size() == 1) {
            boolean isJuwel = selected.get(0) == JewelToggle.juwel;
            if (isJuwel) {
                out.add(SkillOption.solvavik);
            }
            out.add(SkillOption.percentValue);
        }
        // enemyCondition is always last, whatever is selected.
        out.add(SkillOption.enemyCondition);
        return out;
    }
}
