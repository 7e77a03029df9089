// Stand-in name for kotlin.enums.EnumEntriesKt, as the project's code calls it.
package D4;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class b_2 {
    private b_2() {
    }

    /** enumEntries: the real entries list, seen as an a_2 */
    public static <E extends Enum<E>> a_2<E> a(E[] entries) {
        return new Entries<>(EnumEntriesKt.enumEntries(entries));
    }

    private static final class Entries<E extends Enum<E>> extends AbstractList<E> implements a_2<E>, RandomAccess, Serializable {
        private final EnumEntries<E> entries;

        Entries(EnumEntries<E> entries) {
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
