/*
 * Builds the ordered SkillOption list for a position-based skill editor. It puts attackOrCure,
 * type and position first, then the fields shared by every selected JewelMode, then turn. It adds
 * attackPower or curePower last when exactly one mode is selected and attackOrCure holds a first
 * value. Mode lists come from variableFieldsFor and are folded through intersectLists after a
 * level sort with VariableOrderComparator.
 */
package app.skill.param;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.puzzle.JewelMode;
import app.puzzle.PowerKind;
import app.skill.data.SkillOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * position を伴うスキルのパラメータ表示項目を畳み込むビルダー。
 * [JewelMode] ごとの追加項目を積集合で確定し、単一選択時の攻撃/回復の PowerKind に応じて
 * curePower/attackPower を付与する。
 */
public final class VariableParamBuilder {
    /**
     * モードごとの追加編集項目を返す。
     */
    private List<SkillOption> variableFieldsFor(JewelMode jewelMode) {
        switch (jewelMode) {
            case normal:
                // normal contributes nothing, so any fold that includes normal leaves no mode
                // fields.
                return CollectionsKt.emptyList();
            case juwel:
                return CollectionsKt.listOf(SkillOption.solvavik);
            case elementAndType:
                return CollectionsKt.listOf(SkillOption.variableConditions, SkillOption.variableConditionsCountType);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 編集項目を集計する。
     * 既定で attackOrCure/type/position を配置し、モード別項目を積集合で挟み、
     * 単一選択かつ攻撃/回復の PowerKind 確定時のみ {attackPower|curePower} を付与する。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<SkillOption> out = new ArrayList<>();
        out.add(SkillOption.attackOrCure);
        out.add(SkillOption.type);
        out.add(SkillOption.position);
        List<JewelMode> jewels = subject.valuesOf(SkillOption.type);
        // A null selection skips the mode fields, but turn is still appended.
        if (jewels != null) {
            if (jewels.size() > 1) {
                // Reorders the subject's returned list in place so the fold follows level order.
                CollectionsKt.sortWith(jewels, new VariableOrderComparator());
            }
            List<SkillOption> fields = new ArrayList<>();
            // The first mode seeds fields and later modes narrow it. An empty list adds nothing.
            boolean collectInitialFields = true;
            for (JewelMode jewelMode : jewels) {
                List<SkillOption> current = variableFieldsFor(jewelMode);
                if (collectInitialFields) {
                    fields.addAll(current);
                    collectInitialFields = false;
                } else {
                    fields = (List) ExtensionsKt.intersectLists(fields, current);
                }
            }
            out.addAll(fields);
        }
        out.add(SkillOption.turn);

        // Null counts as zero, so the power field needs exactly one selected mode.
        int count = jewels != null ? jewels.size() : 0;
        boolean isSingle = count == 1;
        if (isSingle) {
            List<PowerKind> powers = subject.valuesOf(SkillOption.attackOrCure);
            if (powers != null) {
                // Only the first attackOrCure value matters. An empty list yields null, and no
                // power field is added.
                PowerKind powerKind = (PowerKind) CollectionsKt.getOrNull(powers, 0);
                if (powerKind != null) {
                    SkillOption option;
                    // For example, a single elementAndType with cure gives [attackOrCure, type,
                    // position, variableConditions, variableConditionsCountType, turn, curePower].
                    switch (powerKind) {
                        case attack:
                            option = SkillOption.attackPower;
                            break;
                        case cure:
                            option = SkillOption.curePower;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    out.add(option);
                }
            }
        }
        return out;
    }
}
