/*
 * A one-argument function object that ExceptDropText passes to CollectionsKt.removeAll to strip
 * matching level ids from a list.
 */
package app.lorrania;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Matches ids equal to the captured one.
final class ElementEqualsPredicate extends Lambda implements Function1 {
    final String $expect;

    ElementEqualsPredicate(String str) {
        super(1);
        this.$expect = str;
    }

    public final Boolean invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(Intrinsics.areEqual(it, this.$expect));
    }

    /**
     * This bridge overload casts its argument to String, so a non-String argument throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }
}
