/*
 * Builds the fields for an increase skill editor: type, increaseOrDecrease and turn, plus time
 * when exactly one type is selected.
 */
package app.skill.param;

import app.dialog.SkillSubject;
import app.skill.data.SkillOption;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 増加系スキルのパラメータ表示項目を畳み込むビルダー。
 * type/increaseOrDecrease/turn で構成し、選択 type が単一の場合のみ [SkillOption.time] を追加する。
 */
public final class IncreaseParamBuilder {
    /**
     * 増加系スキルが使用する編集項目を集計する。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<SkillOption> out = new ArrayList<>();
        out.add(SkillOption.type);
        out.add(SkillOption.increaseOrDecrease);
        out.add(SkillOption.turn);
        List<?> selected = subject.valuesOf(SkillOption.type);
        // Null, empty or multiple selections all leave the three base fields only.
        if (selected != null && selected.size() == 1) {
            out.add(SkillOption.time);
        }
        return out;
    }
}
