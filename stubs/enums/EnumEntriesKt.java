// Stand-in name for kotlin.enums.EnumEntriesKt, as the project's code calls it.
package enums;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class EnumEntriesKt {
    private EnumEntriesKt() {
    }

    /** enumEntries: the real entries list, seen as an EnumEntries of this package */
    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return new Entries<>(kotlin.enums.EnumEntriesKt.enumEntries(entries));
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E>, RandomAccess, Serializable {
        private final kotlin.enums.EnumEntries<E> entries;

        Entries(kotlin.enums.EnumEntries<E> entries) {
            this.entries = entries;
        }

        @Override
        public E get(int index) {
            return entries.get(index);
        }

        @Override
        public int size() {
            return entries.size();
        }

        @Override
        public boolean contains(Object element) {
            return entries.contains(element);
        }

        @Override
        public int indexOf(Object element) {
            return entries.indexOf(element);
        }

        @Override
        public int lastIndexOf(Object element) {
            return entries.lastIndexOf(element);
        }
    }
}
