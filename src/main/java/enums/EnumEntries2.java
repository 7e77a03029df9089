package enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import x4.h_2;

final class EnumEntries2 extends x4.b_2 implements EnumEntries, Serializable {
    private final Enum[] entries;

    public EnumEntries2(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    @Override
    public int c() {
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
        // An element counts only if the entry at its ordinal is that very instance, so a different
        // enum with the same ordinal is rejected.
        return ((Enum) h_2.z(entries, element.ordinal())) == element;
    }

    @Override
    public Enum get(int index) {
        x4.b_2.a.b(index, entries.length);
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

    public int indexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        if (((Enum) h_2.z(entries, ordinal)) != element) {
            return -1;
        }
        return ordinal;
    }

    public int lastIndexOfEntry(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // Entries are looked up by ordinal, so an element has at most one index and the last index
        // equals the first.
        return indexOf(element);
    }
}
