package com.teltatec.damage2;

import app.common.IdProvider;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Enum lookup keyed by an integer id. Entries must implement IdProvider.
 */
public interface EnumLookup {
    Enum[] getColumnType();

    Enum findByValue(Integer num);

    public abstract class EnumLookupHelper {
        /**
         * Returns the first entry whose level equals num. A null num matches nothing.
         */
        public static Enum findByIntValue(EnumLookup enumLookup, Integer num) {
            int level;
            for (Enum entry : enumLookup.getColumnType()) {
                level = ((IdProvider) entry).getLevel();
                if (num != null && level == num.intValue()) {
                    return entry;
                }
            }
            return null;
        }

        /**
         * Non-numeric or null text gives null instead of throwing.
         */
        public static Enum parseEnum(EnumLookup enumLookup, String str) {
            Integer parsed;
            if (!(str == null || (parsed = StringsKt.toIntOrNull(str)) == null)) {
                return enumLookup.findByValue(parsed);
            }
            return null;
        }

        /**
         * Unparseable and unknown ids are dropped. Order and duplicates of the valid ids are kept.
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
