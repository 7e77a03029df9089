// Stand-in name for kotlin.collections.AbstractList (field a = Companion, c() = size), as the project's code calls it.
package x4;

import kotlin.collections.AbstractList;

public abstract class b_2<E> extends AbstractList<E> {
    public static final a_2 a = new a_2();

    /** size */
    public abstract int c();

    @Override
    public int getSize() {
        return c();
    }

    public static final class a_2 {
        private a_2() {
        }

        /** checkElementIndex */
        public final void b(int index, int size) {
            AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, size);
        }
    }
}
