package app.evolution.repo;

import app.common.ExtensionsKt;
import app.dialog.SkillSubject;
import app.skill.EffectSet;
import app.skill.PuzzleSkill;
import app.skill.data.SkillOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One plain list of values for a (skill type, option) pair, whatever the subject has chosen. Used
 * for the types that have no kind-aware cache and for fixed value lists.
 */
public final class ConversionSearch implements SkillEffect {
    private final PuzzleSkill type;
    private final SkillOption option;
    private final List<String> values = new ArrayList<>();

    public ConversionSearch(PuzzleSkill type, SkillOption option) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(option, "option");
        this.type = type;
        this.option = option;
    }

    /**
     * Adds the normalized value once.
     */
    public final void add(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        ExtensionsKt.addIfAbsent(values, normalizeValue(value));
    }

    @Override
    public SkillOption getOption() {
        return option;
    }

    @Override
    public PuzzleSkill getType() {
        return type;
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public List resolveSkills(SkillSubject skillSubject) {
        return new ArrayList();
    }

    @Override
    public List resolveValues(SkillSubject skillSubject) {
        return new ArrayList<>(values);
    }

    @Override
    public void addValue(String value, EffectSet effectSet) {
        add(value);
    }

    @Override
    public String normalizeValue(String rawValue) {
        return SkillEffect.DefaultImpls.normalizeValue(this, rawValue);
    }

    @Override
    public void clear() {
        values.clear();
    }
}
