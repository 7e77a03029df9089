/*
 * A one-argument Kotlin function object used as the removeAll predicate in the condition text.
 */
package app.selravex;

import app.skill.Attribute;

import kotlin.jvm.functions.Function1;

// Matches only the very attribute instance it was created with
final class IdentityMatcher extends kotlin.jvm.internal.Lambda implements Function1 {
    final Attribute type;

    IdentityMatcher(Attribute type) {
        super(1);

        this.type = type;
    }

    public final Boolean matches(Attribute it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it == this.type;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Attribute, so any other type fails with ClassCastException.
        return matches((Attribute) obj);
    }
}
