/*
 * Kotlin two-argument function that orders BattleSkill entries by kind, largest first.
 * compareCountDesc returns the second kind minus the first, and invoke casts both arguments before
 * calling it.
 */
package com.teltatec.damage2;

import kotlin.jvm.functions.Function2;

final class CountDescSorter extends kotlin.jvm.internal.Lambda implements Function2 {
    public static final CountDescSorter INSTANCE = new CountDescSorter();

    public final Integer compareCountDesc(BattleSkill ex, BattleSkill ex2) {
        return Integer.valueOf(ex2.getKind() - ex.getKind());
    }

    CountDescSorter() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return compareCountDesc((BattleSkill) obj, (BattleSkill) obj2);
    }
}
