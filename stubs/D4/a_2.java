// Stand-in name for kotlin.enums.EnumEntries, as the project's code calls it.
package D4;

import kotlin.enums.EnumEntries;

public interface a_2<E extends Enum<E>> extends EnumEntries<E> {
}
