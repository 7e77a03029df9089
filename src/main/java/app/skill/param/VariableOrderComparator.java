/*
 * Orders JewelMode values ascending by getLevel for VariableParamBuilder's sort; any argument that
 * is not a JewelMode fails the cast.
 */
package app.skill.param;

import java.util.Comparator;

import app.puzzle.JewelMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * [JewelMode] を level 順に比較する Comparator。
 */
public final class VariableOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Intrinsics.compare(((JewelMode) first).getLevel(), ((JewelMode) second).getLevel());
    }
}
