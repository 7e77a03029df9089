/*
 * Declares two enum constants and keeps a cached list of its entries.
 */
package ads2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdSize {
    normal,
    adaptive;

    private static final EnumEntries<AdSize> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
