// Stand-in name for kotlin.text.StringsKt (with split$default, which Java cannot call on the real class), as the project's code calls it.
package textsupport;

import java.util.List;

public final class StringsKt {
    private StringsKt() {
    }

    /** split$default(receiver, delimiters, ignoreCase, limit, mask, marker): mask bit 2 = ignoreCase, bit 4 = limit left at their defaults */
    public static List<String> split$default(CharSequence self, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return kotlin.text.StringsKt.split(self, delimiters, ignoreCase, limit);
    }

    public static Double toDoubleOrNull(String self) {
        return kotlin.text.StringsKt.toDoubleOrNull(self);
    }

    public static Integer toIntOrNull(String self) {
        return kotlin.text.StringsKt.toIntOrNull(self);
    }
}
