/*
 * Singleton predicate that returns true only for Target.all. DamageLimitMatcher hands it to
 * CollectionsKt.removeAll to drop all from OR condition targets once the effect is found not to
 * cover the whole team.
 */
package app.evolution.match;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.puzzle.Target;

final class AllTargetPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final AllTargetPredicate INSTANCE = new AllTargetPredicate();

    AllTargetPredicate() {
        super(1);
    }

    @NotNull
    public final Boolean invoke(@NotNull Target it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it == Target.all;
    }

    @Override
    public Object invoke(Object item) {
        return invoke((Target) item);
    }
}
