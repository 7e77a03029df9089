/*
 * Shared, stateless predicate that is true for an EvolutionEntry whose clearIds list is empty;
 * removeFinished uses it.
 */
package app.evolution.match;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsFinishedMatcher extends Lambda implements Function1 {
    public static final IsFinishedMatcher INSTANCE = new IsFinishedMatcher();

    IsFinishedMatcher() {
        super(1);
    }

    public final Boolean isFinished(EvolutionTracker.EvolutionEntry evolutionEntry) {
        return Boolean.valueOf(evolutionEntry.getClearIds().isEmpty());
    }

    @Override
    public Object invoke(Object obj) {
        return isFinished((EvolutionTracker.EvolutionEntry) obj);
    }
}
