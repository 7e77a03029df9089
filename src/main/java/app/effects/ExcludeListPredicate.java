/*
 * A one-argument predicate that is true for any Target missing from the list given at
 * construction. setPtMode passes it to removeAll to drop positions that are no longer among the
 * candidates.
 */
package app.effects;

import app.puzzle.Target;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

// Functional interfaceを直接実装し、保持データをconstructorで受け取る
final class ExcludeListPredicate extends Lambda implements Function1 {
    final List children;

    ExcludeListPredicate(List children) {
        super(1);
        this.children = children;
    }

    public final Boolean isNotIn(Target it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !children.contains(it);
    }

    @Override
    public Object invoke(Object p1) {
        return this.isNotIn((Target) p1);
    }
}
