/*
 * Orders ConvertMode values ascending by getLevel for ConvertParamBuilder's sort; any argument
 * that is not a ConvertMode fails the cast.
 */
package app.skill.param;

import java.util.Comparator;

import app.puzzle.ConvertMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * [ConvertMode] を level 順に比較する Comparator。
 */
public final class ConvertOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return Intrinsics.compare(((ConvertMode) first).getLevel(), ((ConvertMode) second).getLevel());
    }
}
