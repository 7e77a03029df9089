/*
 * Builds the ordered SkillOption list for a conversion skill editor from the ConvertMode values
 * selected under type. It folds per-mode lists from convertFieldsFor through intersectLists after
 * a level sort. It drops intValue when generate and shapeConversion are both selected. When
 * shapeConversion is the only mode, it appends position and count fields chosen from how many of
 * the selected ShapeKind values are linear or spanning.
 */
package app.skill.param;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.puzzle.ConvertMode;
import app.puzzle.ShapeKind;
import app.skill.data.SkillOption;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 変換系スキル（ドロップ変換/生成/リフレッシュ/形状変換 等）のパラメータ表示項目を畳み込むビルダー。
 * [ConvertMode] ごとの追加項目を積集合で確定し、生成＋形状変換の同時選択時の整合性や
 * 形状変換時の [ShapeKind] 組み合わせによる項目選択を適用する。
 */
public final class ConvertParamBuilder {
    /**
     * refresh maps to an empty list, so any fold that includes refresh leaves no mode fields. A
     * null mode fails at the switch.
     */
    private List<SkillOption> convertFieldsFor(ConvertMode convertMode) {
        switch (convertMode) {
            case normal:
                return CollectionsKt.listOf(SkillOption.convertBaseElement, SkillOption.convertToElement, SkillOption.convertExceptBaseElement, SkillOption.dropColorCount);
            case allDropConvert:
                return CollectionsKt.listOf(SkillOption.convertToElement, SkillOption.dropColorCount);
            case generate:
                return CollectionsKt.listOf(SkillOption.convertToElement, SkillOption.intValue, SkillOption.convertExceptBaseElement, SkillOption.dropColorCount);
            case refresh:
                return CollectionsKt.emptyList();
            case shapeConversion:
                return CollectionsKt.listOf(SkillOption.dropShapeConversionType, SkillOption.convertToElement, SkillOption.dropColorCount);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 変換系スキルが使用する編集項目を集計する。
     * 形状変換のみが選択されている場合、選択された [ShapeKind] の組み合わせで
     * 追加項目（positionStartPoint/position/intValue/intValueSum 等）を組み立てる。
     */
    public List<SkillOption> collectFields(SkillSubject subject) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        List<SkillOption> out = new ArrayList<>();
        out.add(SkillOption.type);
        List<ConvertMode> selectedConverts = subject.valuesOf(SkillOption.type);
        // With no selection, the editor still shows convertToElement and dropColorCount after
        // type.
        if (selectedConverts == null) {
            out.add(SkillOption.convertToElement);
            out.add(SkillOption.dropColorCount);
            return out;
        }
        if (selectedConverts.size() > 1) {
            // Reorders the subject's returned list in place by level before folding.
            CollectionsKt.sortWith(selectedConverts, new ConvertOrderComparator());
        }
        List<SkillOption> fields = new ArrayList<>();
        // The first mode seeds fields and each later mode narrows it.
        boolean collectInitialFields = true;
        for (ConvertMode converts : selectedConverts) {
            List<SkillOption> current = convertFieldsFor(converts);
            if (collectInitialFields) {
                fields.addAll(current);
                collectInitialFields = false;
            } else {
                fields = (List) ExtensionsKt.intersectLists(fields, current);
            }
        }
        out.addAll(fields);

        if (selectedConverts.contains(ConvertMode.generate) && selectedConverts.contains(ConvertMode.shapeConversion)) {
            // Removes every intValue entry from out, not only the first one.
            CollectionsKt.removeAll(out, ConvertIntValueMatcher.instance);
        }

        // Every other selection returns here with just type and the folded fields.
        boolean isShapeConversionOnly = selectedConverts.size() == 1 && selectedConverts.get(0) == ConvertMode.shapeConversion;
        if (isShapeConversionOnly) {
            List<ShapeKind> dropShapes = subject.valuesOf(SkillOption.dropShapeConversionType);
            // A null shape list adds nothing beyond the folded shapeConversion fields.
            if (dropShapes != null) {
                Iterable<ShapeKind> shapeKinds = dropShapes;
                List<ShapeKind> linearShapes = new ArrayList<>();
                for (ShapeKind shapeKind : shapeKinds) {
                    if (shapeKind.isLinear()) {
                        linearShapes.add(shapeKind);
                    }
                }
                int linearCount = linearShapes.size();
                // This is 1 only when exactly one shape is selected and that shape is linear. One
                // linear shape gives 1, while two linear shapes, or one linear plus one other
                // shape, give 0.
                int linearMatches = (linearCount == 1 && linearCount == dropShapes.size()) ? 1 : 0;
                List<ShapeKind> spanningShapes = new ArrayList<>();
                for (ShapeKind shapeKind : shapeKinds) {
                    if (shapeKind.isSpanning()) {
                        spanningShapes.add(shapeKind);
                    }
                }
                int spanningCount = spanningShapes.size();
                // This is 1 when every selected shape is spanning. An empty shape list also gives
                // 1 (0 equals 0), so intValueSum is added then.
                int spanningMatches = (spanningCount == dropShapes.size()) ? 1 : 0;

                // A single linear shape gets the full set: positionStartPoint, position, intValue
                // and intValueSum.
                if (linearMatches != 0) {
                    out.add(SkillOption.positionStartPoint);
                    out.add(SkillOption.position);
                    out.add(SkillOption.intValue);
                    out.add(SkillOption.intValueSum);
                } else {
                    // A mix of spanning and non-spanning shapes adds neither intValue nor
                    // intValueSum.
                    if (spanningMatches != 0) {
                        out.add(SkillOption.intValueSum);
                    } else if (spanningCount == 0) {
                        // isCountable でない形状が一つも選択されていない場合のみ intValue を追加する
                        List<ShapeKind> otherKinds = new ArrayList<>();
                        // The filter keeps only otherShapeFlagForSearch, so containsOtherKind ends
                        // up true exactly when dropShapes contains that flag.
                        for (ShapeKind shapeKind : ShapeKind.values()) {
                            if (shapeKind == ShapeKind.otherShapeFlagForSearch) {
                                otherKinds.add(shapeKind);
                            }
                        }
                        boolean containsOtherKind = false;
                        for (ShapeKind shapeKind : otherKinds) {
                            if (dropShapes.contains(shapeKind)) {
                                containsOtherKind = true;
                                break;
                            }
                        }
                        if (!containsOtherKind) {
                            out.add(SkillOption.intValue);
                        }
                    }
                    // This runs only in the non-linear branch. It places otherDropShapeString
                    // directly after dropShapeConversionType and does nothing if that option is
                    // absent from out.
                    if (dropShapes.contains(ShapeKind.otherShapeFlagForSearch)) {
                        Integer indexOfOther = ExtensionsKt.indexOfOrNull(out, SkillOption.dropShapeConversionType);
                        if (indexOfOther != null) {
                            int index = indexOfOther.intValue();
                            out.add(index + 1, SkillOption.otherDropShapeString);
                        }
                    }
                }
            }
        }
        return out;
    }
}
