/*
 * A one-argument predicate that is true only for the exact Target given at construction, compared
 * by reference. matchPositionEffects passes it to removeAll to strip that position from friend
 * lists.
 */
package app.effects;

import app.puzzle.Target;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Functional interfaceを直接実装し、保持データをconstructorで受け取る
final class PositionMatcher extends Lambda implements Function1 {
    final Target target;

    PositionMatcher(Target target) {
        super(1);
        this.target = target;
    }

    public final Boolean matches(Target it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it == target;
    }

    @Override
    public Object invoke(Object p1) {
        return this.matches((Target) p1);
    }
}
