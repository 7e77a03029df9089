// Stand-in name for kotlin.enums.EnumEntries, as the project's code calls it (also seen as D4.a_2).
package enums;

public interface EnumEntries<E extends Enum<E>> extends D4.a_2<E> {
}
