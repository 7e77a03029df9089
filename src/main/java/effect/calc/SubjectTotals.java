/*
 * Collects raw option values into one running total per SkillOption, then reduces them to a single
 * long for the subject's PowerType. accumulate routes each value through findOrCreateEntry, and
 * the matching Entry scales it (Guard as 1 − v/100, the three power options as v/100, Combo and
 * SecondFixedAttack raw). Power and Guard totals are combined by multiplying, Combo and
 * SecondFixedAttack totals by adding. evaluate looks up the entry named by the first element of
 * getSubjectType().toDropPalletElement() and chooses a reduction by the subject's ordinal and the
 * operator. The entries list is the only mutable state, and clear empties it so the instance can
 * be reused.
 */
package effect.calc;

import app.common.ExtensionsKt;

import app.effect.SkillOption;

import app.search.PowerType;

import com.teltatec.damage2.CompareOperator;

import com.teltatec.damage2.ls.LsType;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubjectTotals implements OptionTotals {

    @NotNull
    private final PowerType subjectType;

    /**
     * Holds at most one Entry per option, because findOrCreateEntry reuses any entry it finds
     * before adding a new one.
     */
    @NotNull
    private List<Entry> entries;
    @Override
    public Long evaluate(CompareOperator inequalities) {
        Intrinsics.checkNotNullParameter(inequalities, "inequalities");
        long result;
        // Branches on the subject type's ordinal; ordinals 0 and 1 always yield 0, and any ordinal
        // outside 0–9 throws.
        switch (getSubjectType().ordinal()) {
            case 0:
            case 1:
                return 0L;
            case 2:
            case 3:
            case 4:
            {
                // findTotal returns null when nothing has been accumulated for the option, and
                // applyInequality then returns its fallback of 100.
                Double total = findTotal((SkillOption) getSubjectType().toDropPalletElement().get(0));

                result = applyInequality(total, inequalities, 100);
                break;
            }
            case 8:
            case 9:
            {
                Double subTotal = findTotal((SkillOption) getSubjectType().toDropPalletElement().get(0));
                // A missing power total counts as 1.0, and a Guard total divides it: power 1.5
                // with one Guard value of 20 (scaled to 0.8) gives 1.5 / 0.8 = 1.875.
                double powerTotal = (subTotal != null) ? (double) subTotal : 1.0;
                Double guardTotal = findTotal(SkillOption.Guard);
                double guardMultiplier = 1.0;
                if (guardTotal != null) {
                    guardMultiplier = 1.0 / guardTotal;
                }
                powerTotal *= guardMultiplier;
                ExtensionsKt.roundAsLong(powerTotal);
                result = applyInequality(powerTotal, inequalities, 100);
                break;
            }
            case 5:
            {
                // findOrCreateEntry adds an empty entry when none exists, so an untouched option
                // still reports isFirst and returns 0.
                Entry entry = findOrCreateEntry((SkillOption) getSubjectType().toDropPalletElement().get(0));
                if (entry.isFirst()) {
                    return 0L;
                }
                // The Entry total is turned into 1 − total before applying the operator, and the
                // fallback passed here is 0 rather than 100.
                result = applyInequality(1.0 - entry.getTotal(), inequalities, 0);
                break;

            }
            case 6:
            case 7:
            {
                Entry entry = findOrCreateEntry((SkillOption) getSubjectType().toDropPalletElement().get(0));
                if (entry.isFirst()) {
                    return 0L;
                }
                // The cast truncates toward zero, so a total of 3.9 becomes 3; the operator is not
                // used on this path.
                result = (long) entry.getTotal();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return result;
    }
    @Override
    public void accumulate(LsType lsType, SkillOption option, long value, int count) {
        Intrinsics.checkNotNullParameter(lsType, "lsType");
        Intrinsics.checkNotNullParameter(option, "option");

        // A zero or negative count adds nothing and creates no entry.
        if (count <= 0) return;

        // The entry is created before the option is checked, so an option that reaches the default
        // branch below still leaves an empty entry behind.
        Entry entry = findOrCreateEntry(option);
        if (count > 1) {
            long addend;
            switch (option) {
                case attackPowerFloatIntForSearch:
                case curePowerFloatIntForSearch:
                case hpPowerFloatIntForSearch:
                    switch (lsType) {
                        // MultipleSimple folds all copies into one additive value: value 20 with
                        // count 3 gives 100 + 60 = 160, scaled to 1.6 by a single add.
                        case MultipleSimple:
                            addend = 100;
                            break;
                        default:
                            // Other lsTypes multiply each copy in: value 120 with count 2 gives
                            // 1.2 × 1.2 = 1.44.
                            for (int i = 0; i < count; i++) {
                                entry.add(value);
                            }
                            return;
                    }
                    break;
                case Guard:
                    for (int i = 0; i < count; i++) {
                        entry.add(value);
                    }
                    return;
                case Combo:
                case SecondFixedAttack:
                    // Additive options sum the copies first: value 5 with count 3 adds 15 in one
                    // call.
                    addend = 0;
                    break;
                default:
                    return;
            }

            for (int i = 0; i < count; i++) {
                addend += value;
            }

            entry.add(addend);

        } else {
            entry.add(value);
        }
    }
    @Override
    public void clear() {
        entries.clear();
    }

    @NotNull
    public PowerType getSubjectType() {
        return subjectType;
    }

    public SubjectTotals(@NotNull PowerType subjectType) {
        Intrinsics.checkNotNullParameter(subjectType, "subjectType");
        this.subjectType = subjectType;
        this.entries = new ArrayList<>();
    }

    /**
     * A null total returns the fallback unchanged; greater goes through ceilAsLong, less through
     * floorAsLong, and equal returns the fallback whatever the total is.
     */
    private final long applyInequality(Double multiplier, CompareOperator inequalities, long valueIn100Scale) {
        if (multiplier == null) {
            return valueIn100Scale;
        }

        double totalValue = multiplier;
        switch (inequalities) {
            case greater:
                return ExtensionsKt.ceilAsLong(totalValue);
            case less:
                return ExtensionsKt.floorAsLong(totalValue);
            case equal:
                return valueIn100Scale;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    private final Entry findOrCreateEntry(@NotNull SkillOption option) {
        Entry existing = null;
        for (Entry e : entries) {
            if (e.getOption() == option) {
                existing = e;
                break;
            }
        }
        if (existing != null) return existing;

        Entry newEntry = new Entry(option);
        entries.add(newEntry);
        return newEntry;
    }

    @Nullable
    private final Double findTotal(@NotNull SkillOption option) {
        Entry entry = null;
        for (Entry e : entries) {
            if (e.getOption() == option) {
                entry = e;
                break;
            }
        }
        return entry != null ? entry.getTotal() : null;
    }

    /**
     * Running total for one option; the first flag makes the first value replace the total instead
     * of being combined with it.
     */
    public static final class Entry {
        @NotNull
        private final SkillOption option;

        private double total;
        private boolean first;      // True until the first value is added

        public Entry(@NotNull SkillOption option) {
            Intrinsics.checkNotNullParameter(option, "option");
            this.option = option;
            this.first = true;
        }

        private final double scale(long value) {
            switch (option) {
                case Guard:
                    // Guard values act as reductions: 20 becomes a multiplier of 0.8.
                    return 1.0 - (value / 100.0);
                case attackPowerFloatIntForSearch:
                case curePowerFloatIntForSearch:
                case hpPowerFloatIntForSearch:
                    return value / 100.0;
                case SecondFixedAttack:
                case Combo:
                    return (double) value;
                // Any other option scales to 0.0, and add never combines later values for it.
                default:
                    return 0.0;
            }
        }

        public final void add(long rawValue) {
            double multiplier = scale(rawValue);
            if (first) {
                // The first value is stored as is, because multiplying an initial total of 0.0
                // would keep every product at zero.
                total = multiplier;
                first = false;
                return;
            }
            switch (option) {
                case Guard:
                case attackPowerFloatIntForSearch:
                case curePowerFloatIntForSearch:
                case hpPowerFloatIntForSearch:
                    total *= multiplier;
                    break;
                case Combo:
                case SecondFixedAttack:
                    total += multiplier;
                    break;
                default:
                    // No-op / unhandled options
                    break;
            }
        }

        @NotNull
        public final SkillOption getOption() {
            return option;
        }

        public final double getTotal() {
            return total;
        }

        public final boolean isFirst() {
            return first;
        }
    }
}
