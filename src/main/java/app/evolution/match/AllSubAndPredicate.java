/*
 * Kotlin-style one-argument predicate, shared as the singleton INSTANCE, that returns true only
 * for Target.allSub. DamageLimitMatcher passes it to CollectionsKt.removeAll to strip allSub from
 * AND condition targets.
 */
package app.evolution.match;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.puzzle.Target;

final class AllSubAndPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final AllSubAndPredicate INSTANCE = new AllSubAndPredicate();

    AllSubAndPredicate() {
        super(1);
    }

    @NotNull
    public final Boolean invoke(@NotNull Target it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it == Target.allSub;
    }

    @Override
    public Object invoke(Object item) {
        return invoke((Target) item);
    }
}
