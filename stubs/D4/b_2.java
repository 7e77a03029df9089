// Stand-in name for kotlin.enums.EnumEntriesKt, as the project's code calls it: enums.EnumEntriesKt holds the entries.
package D4;

public final class b_2 {
    private b_2() {
    }

    /** enumEntries: the real entries list, seen as an a_2 */
    public static <E extends Enum<E>> a_2<E> a(E[] entries) {
        return enums.EnumEntriesKt.enumEntries(entries);
    }
}
