/*
 * Lets an enum's companion resolve constants from stored integer ids or their string forms. The
 * implementer supplies only getColumnType, the array of all constants. The default methods
 * delegate to EnumLookupHelper, which scans that array comparing each constant's getLevel, so
 * constants must also implement IdProvider. DefaultImpls offers the same helpers as static methods
 * under several alias names.
 */
package com.teltatec.damage2;

import app.common.IdProvider;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public interface EnumLookup<T extends Enum> {
    T[] getColumnType();

    default T findByValue(Integer num) {
        return EnumLookupHelper.findByIntValue(this, num);
    }

    default T fromCode(Integer num) {
        return EnumLookupHelper.findByIntValue(this, num);
    }

    default T fromName(String str) {
        return EnumLookupHelper.parseEnum(this, str);
    }

    /**
     * The helpers under the names that Kotlin gives an interface's default bodies.
     */
    public abstract class DefaultImpls {
        public static <T extends Enum> T findByIntValue(EnumLookup<T> enumLookup, Integer num) {
            return EnumLookupHelper.findByIntValue(enumLookup, num);
        }

        public static <T extends Enum> T findByValue(EnumLookup<T> enumLookup, Integer num) {
            return EnumLookupHelper.findByIntValue(enumLookup, num);
        }

        public static <T extends Enum> T fromCode(EnumLookup<T> enumLookup, Integer num) {
            return EnumLookupHelper.findByIntValue(enumLookup, num);
        }

        public static <T extends Enum> T find(EnumLookup<T> enumLookup, Integer num) {
            return EnumLookupHelper.findByIntValue(enumLookup, num);
        }

        public static <T extends Enum> T parseEnum(EnumLookup<T> enumLookup, String str) {
            return EnumLookupHelper.parseEnum(enumLookup, str);
        }

        public static <T extends Enum> T fromName(EnumLookup<T> enumLookup, String str) {
            return EnumLookupHelper.parseEnum(enumLookup, str);
        }

        public static <T extends Enum> T findByName(EnumLookup<T> enumLookup, String str) {
            return EnumLookupHelper.parseEnum(enumLookup, str);
        }

        public static <T extends Enum> T parse(EnumLookup<T> enumLookup, String str) {
            return EnumLookupHelper.parseEnum(enumLookup, str);
        }
    }

    public abstract class EnumLookupHelper {
        public static <T extends Enum> T findByIntValue(EnumLookup<T> enumLookup, Integer num) {
            int level;
            // Each constant is cast to IdProvider, so a constant that does not implement it throws
            // ClassCastException. The first match in array order wins if ids repeat. A null num
            // never matches and ends in null.
            for (T entry : enumLookup.getColumnType()) {
                level = ((IdProvider) entry).getLevel();
                if (num != null && level == num.intValue()) {
                    return entry;
                }
            }
            return null;
        }

        public static <T extends Enum> T parseEnum(EnumLookup<T> enumLookup, String str) {
            Integer parsed;
            // "7" becomes 7 and is looked up through findByValue, so an override of that method is
            // honoured. A null or non-numeric string gives null.
            if (!(str == null || (parsed = StringsKt.toIntOrNull(str)) == null)) {
                return enumLookup.findByValue(parsed);
            }
            return null;
        }

        /**
         * Keeps list order and drops entries that do not parse or have no matching id. For
         * example, ["0", "x", "9"] with CompareOperator's lookup gives [greater]. The list
         * elements must be Strings.
         */
        public static List parseEnumList(EnumLookup enumLookup, List list) {
            ArrayList arrayList = new ArrayList();
            for (String idStr : (List<String>) list) {
                Enum findByValue = enumLookup.findByValue(StringsKt.toIntOrNull(idStr));
                if (findByValue != null) {
                    arrayList.add(findByValue);
                }
            }
            return arrayList;
        }
    }
}
