/*
 * Returns type, percentValue and targetRange in a new list on every call. The subject is only
 * null-checked and is not otherwise read.
 */
package app.skill.param;

import app.dialog.SkillSubject;
import app.skill.data.SkillOption;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 割合系（Percent）スキルのパラメータ表示項目を畳み込むビルダー。
 * type / percentValue / targetRange の単純な 3 項目で構成される。
 */
public final class PercentParamBuilder {
    /**
     * 割合系スキルが使用する編集項目を集計する。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<SkillOption> out = new ArrayList<>();
        out.add(SkillOption.type);
        out.add(SkillOption.percentValue);
        out.add(SkillOption.targetRange);
        return out;
    }
}
