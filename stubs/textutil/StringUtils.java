// Stand-in name for kotlin.text.StringsKt (split with mask and marker = split$default), as the project's code calls it.
package textutil;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** split$default(receiver, delimiters, ignoreCase, limit, mask, marker): mask bit 2 = ignoreCase, bit 4 = limit left at their defaults */
    public static List<String> split(CharSequence self, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(self, delimiters, ignoreCase, limit);
    }

    public static Double toDoubleOrNull(String self) {
        return StringsKt.toDoubleOrNull(self);
    }

    public static Integer toIntOrNull(String self) {
        return StringsKt.toIntOrNull(self);
    }
}
