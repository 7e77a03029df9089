/*
 * Predicate that matches an integer id equal to one chain stage's base level, used to remove that
 * stage from an entry's ids.
 */
package app.evolution.match;

import app.skill.SkillChain;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IdMatcher extends Lambda implements Function1 {
    final SkillChain chain;

    IdMatcher(SkillChain skillChain) {
        super(1);
        this.chain = skillChain;
    }

    public final Boolean matchesId(int i) {
        return Boolean.valueOf(i == this.chain.getBaseLevel());
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes any Number, so the boxed Integer ids in the list compare by value.
        return matchesId(((Number) obj).intValue());
    }
}
