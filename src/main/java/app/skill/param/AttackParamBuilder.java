/*
 * Builds the ordered SkillOption list for an attack skill editor from the DamageType values the
 * subject holds under SkillOption.type. collectFields always starts with type and targetRange. It
 * sorts several selections by level with PhaseOrderComparator, folds the per-type lists from
 * attackFieldsFor through intersectLists, and may then insert minAttackPower ahead of attackPower.
 */
package app.skill.param;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.puzzle.DamageType;
import app.skill.data.SkillOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 攻撃系スキルのパラメータ表示項目を畳み込むビルダー。
 * 選択された複数の [DamageType] を level 順（[PhaseOrderComparator]）に並べ、各項目の積集合で項目を確定する。
 */
public final class AttackParamBuilder {

    /**
     * 攻撃系スキルが使用する編集項目。
     */
    private List<SkillOption> attackFieldsFor(DamageType damage) {
        // A null damage type fails at this switch with a NullPointerException, and a constant
        // without a case throws NoWhenBranchMatchedException.
        switch (damage) {
            case normal:        return CollectionsKt.listOf(SkillOption.attackPower, SkillOption.element);
            case fixed:         return CollectionsKt.listOf(SkillOption.intValue, SkillOption.countOfAttacks);
            case constant:      return CollectionsKt.listOf(SkillOption.intValue, SkillOption.element, SkillOption.enemyCondition);
            case dependPtAttack:return CollectionsKt.listOf(SkillOption.ptElement, SkillOption.attackPower, SkillOption.element);
            case dependPtHp:    return CollectionsKt.listOf(SkillOption.attackPower, SkillOption.element);
            case absorption:    return CollectionsKt.listOf(SkillOption.attackPower, SkillOption.percentValue, SkillOption.element);
            case grudge:        return CollectionsKt.listOf(SkillOption.minAttackPower, SkillOption.attackPower, SkillOption.element);
            case random:        return CollectionsKt.listOf(SkillOption.minAttackPower, SkillOption.attackPower, SkillOption.element);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 攻撃系スキルが使用する編集項目を選択積（交差）で集計する。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<SkillOption> out = new ArrayList<>();
        out.add(SkillOption.type);
        out.add(SkillOption.targetRange);
        // When the subject returns null, the result is only type and targetRange.
        List<DamageType> selectedAttacks = subject.valuesOf(SkillOption.type);
        if (selectedAttacks == null) {
            return out;
        }
        if (selectedAttacks.size() > 1) {
            // sortWith reorders the list that valuesOf returned in place, so the loop and the
            // contains checks below see the level order.
            CollectionsKt.sortWith(selectedAttacks, new PhaseOrderComparator());
        }
        List<SkillOption> fields = new ArrayList<>();
        Iterator<DamageType> iterator = selectedAttacks.iterator();
        // The first type's list seeds fields, and each later type narrows it through
        // intersectLists. An empty selection runs no iterations and adds nothing after
        // targetRange.
        boolean collectInitialFields = true;
        while (iterator.hasNext()) {
            List<SkillOption> current = attackFieldsFor(iterator.next());
            if (collectInitialFields) {
                fields.addAll(current);
                collectInitialFields = false;
            } else {
                fields = (List) ExtensionsKt.intersectLists(fields, current);
            }
        }
        out.addAll(fields);

        // The insertion needs attackPower to be present, minAttackPower to be absent, and grudge
        // or random to be selected. For example, if the fold leaves [attackPower, element] for
        // normal plus grudge, out becomes [type, targetRange, minAttackPower, attackPower,
        // element], because add at that index pushes attackPower back by one.
        int attackPowerIndex = out.indexOf(SkillOption.attackPower);
        if (attackPowerIndex >= 0
                && !out.contains(SkillOption.minAttackPower)
                && (selectedAttacks.contains(DamageType.grudge) || selectedAttacks.contains(DamageType.random))) {
            out.add(attackPowerIndex, SkillOption.minAttackPower);
        }
        return out;
    }
}
