/*
 * Read-only list view over an enum array whose lookups trust ordinals: an entry is found only when
 * the array slot at its ordinal holds that same instance.
 */
package enums;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

final class EnumEntries2 extends AbstractList implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntries2(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        return containsEntry((Enum) element);
    }

    public boolean containsEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // getOrNull returns null for an ordinal outside the array, so a constant whose ordinal
        // exceeds the array gives false instead of throwing.
        return ((Enum) ArraysKt.getOrNull(entries, element.ordinal())) == element;
    }

    @Override
    public Enum get(int index) {
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, entries.length);
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return indexOfEntry((Enum) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        return lastIndexOfEntry((Enum) element);
    }

    /**
     * With entries [A, B, C], C has ordinal 2 and entries[2] is C, so the result is 2; a constant
     * of another enum with ordinal 2 fails the identity test and gives -1.
     */
    public int indexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        if (((Enum) ArraysKt.getOrNull(entries, ordinal)) != element) {
            return -1;
        }
        return ordinal;
    }

    public int lastIndexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Each slot is checked only against its own ordinal, so a constant can match at most one
        // index and the first index is also the last.
        return indexOf(element);
    }
}
