// Stand-in name for kotlin.enums.EnumEntries, as the project's code calls it.
package enums;

public interface EnumEntries<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
