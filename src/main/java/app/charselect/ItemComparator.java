/*
 * Compares solvavik by getSortOrder through compareValues. bindItem uses it to order its icon and
 * count pairs.
 */
package app.charselect;

import com.teltatec.damage2.SolvavikInfo;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders solvavik by their sort order, ascending.
 */
public final class ItemComparator implements Comparator<SolvavikInfo> {
    @Override
    public final int compare(SolvavikInfo data1, SolvavikInfo data2) {
        return ComparisonsKt.compareValues(data1.getSortOrder(), data2.getSortOrder());
    }
}
