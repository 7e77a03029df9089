// Stand-in name for kotlin.text.StringsKt, as the project's code calls it.
package U4;

import java.util.List;

import kotlin.text.StringsKt;

public final class m_2 {
    private m_2() {
    }

    /** replace$default(receiver, oldValue, newValue, ignoreCase, mask, marker): mask bit 4 = ignoreCase left at its default */
    public static String C(String self, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.replace(self, oldValue, newValue, ignoreCase);
    }

    /** last */
    public static char M0(CharSequence self) {
        return StringsKt.last(self);
    }

    /** lastIndex */
    public static int P(CharSequence self) {
        return StringsKt.getLastIndex(self);
    }

    /** clear */
    public static StringBuilder i(StringBuilder self) {
        return StringsKt.clear(self);
    }

    /** toDoubleOrNull */
    public static Double k(String self) {
        return StringsKt.toDoubleOrNull(self);
    }

    /** toFloatOrNull */
    public static Float l(String self) {
        return StringsKt.toFloatOrNull(self);
    }

    /** toIntOrNull */
    public static Integer m(String self) {
        return StringsKt.toIntOrNull(self);
    }

    /** toIntOrNull, also called by its real name */
    public static Integer toIntOrNull(String self) {
        return StringsKt.toIntOrNull(self);
    }

    /** toLongOrNull */
    public static Long o(String self) {
        return StringsKt.toLongOrNull(self);
    }

    /** split$default(receiver, delimiters, ignoreCase, limit, mask, marker): mask bit 2 = ignoreCase, bit 4 = limit left at their defaults */
    public static List<String> t0(CharSequence self, String[] delimiters, boolean ignoreCase, int limit, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return StringsKt.split(self, delimiters, ignoreCase, limit);
    }
}
