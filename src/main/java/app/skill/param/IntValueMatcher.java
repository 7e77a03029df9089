/*
 * Kotlin function object that tests whether a SkillOption is intValue. CureParamBuilder passes its
 * shared instance to removeAll. A null argument fails checkNotNullParameter.
 */
package app.skill.param;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.skill.data.SkillOption;

/**
 * [SkillOption.intValue] かを判定する述語。
 */
final class IntValueMatcher extends Lambda implements Function1 {
    public static final IntValueMatcher instance = new IntValueMatcher();

    IntValueMatcher() {
        super(1);
    }

    public final Boolean matchesIntValue(SkillOption option) {
        Intrinsics.checkNotNullParameter(option, "it");
        return option == SkillOption.intValue;
    }

    @Override
    public Object invoke(Object p) {
        // A non-SkillOption argument fails this cast.
        return matchesIntValue((SkillOption) p);
    }
}
