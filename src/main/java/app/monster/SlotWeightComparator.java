package app.monster;

import java.util.Comparator;

/**
 * Compares getSlotWeight only, so two slots with equal weight tie whatever their codes.
 */
public final class SlotWeightComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return z4.a_2.d(((SlotType) obj).getSlotWeight(), ((SlotType) obj2).getSlotWeight());
    }
}
