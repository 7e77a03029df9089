/*
 * Orders SlotType values by ascending getSlotWeight; both arguments are cast, so only SlotType
 * values may be compared.
 */
package app.monster;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SlotWeightComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((SlotType) obj).getSlotWeight(), ((SlotType) obj2).getSlotWeight());
    }
}
