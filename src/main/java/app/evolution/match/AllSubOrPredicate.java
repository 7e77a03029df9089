/*
 * Singleton predicate that returns true only for Target.allSub. DamageLimitMatcher hands it to
 * CollectionsKt.removeAll to drop allSub from OR condition targets when the effect's targets don't
 * cover all subs.
 */
package app.evolution.match;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.puzzle.Target;

final class AllSubOrPredicate extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final AllSubOrPredicate INSTANCE = new AllSubOrPredicate();

    AllSubOrPredicate() {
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
