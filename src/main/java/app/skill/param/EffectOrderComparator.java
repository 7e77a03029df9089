package app.skill.param;

import java.util.Comparator;

import ui.select.SelectItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * [ui.select.SelectItem] を phase 順に比較する Comparator。
 */
public final class EffectOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Ascending by getLevel. Any element that is not a SelectItem fails the cast.
        return Intrinsics.compare(((SelectItem) first).getLevel(), ((SelectItem) second).getLevel());
    }
}
