package app.charselect;

import com.teltatec.damage2.Solvavik;
import z4.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders solvavik by their sort order, ascending.
 */
public final class ItemComparator implements Comparator<Solvavik> {
    @Override
    public final int compare(Solvavik data1, Solvavik data2) {
        return ComparisonsKt.compareValues(data1.getSortOrder(), data2.getSortOrder());
    }
}
