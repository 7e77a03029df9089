/*
 * Orders DamageType values ascending by getLevel for AttackParamBuilder's sort; any argument that
 * is not a DamageType fails the cast.
 */
package app.skill.param;

import java.util.Comparator;

import app.puzzle.DamageType;
import kotlin.jvm.internal.Intrinsics;

/**
 * [DamageType] を level 順に比較する Comparator。
 */
public final class PhaseOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Intrinsics.compare(((DamageType) first).getLevel(), ((DamageType) second).getLevel());
    }
}
