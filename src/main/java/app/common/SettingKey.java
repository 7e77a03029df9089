/*
 * Setting keys with fixed numeric ids used in serialized text, where each entry is "id:value" and
 * entries are joined by the "][" separator. findById maps an id back to its constant, and
 * parseSettings turns such text into SettingEntry objects. DungeonSettingsStore.parseFromString
 * reads the same format into its map.
 */
package app.common;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum SettingKey {

    LS無効(0),
    dungeonDebuf(1),
    invalidSolvavik(2),
    you(3),
    inn(4),
    manualBreakPartsMaxCount(5),
    disableLsOnlyLeader(6),
    disableLsOnlyFriend(7)
    ;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final int id;

    public static final class Companion {

        private Companion() {
        }

        /**
         * Returns a new list, empty for null text; a piece with a non-numeric or unknown id is
         * dropped, so "5:3][9:x" gives a single manualBreakPartsMaxCount entry holding "3". A
         * piece with no colon keeps a null value, and text after a second colon is lost.
         */
        public final List parseSettings(String text) {
            ArrayList arrayList = new ArrayList();
            if (text == null) {
                return arrayList;
            }
            Iterator it = StringsKt.split(text, new String[]{getSeparator()}, false, 0).iterator();
            while (it.hasNext()) {
                List parts = StringsKt.split((String) it.next(), new String[]{":"}, false, 0);
                String idText = (String) CollectionsKt.getOrNull(parts, 0);
                if (idText != null) {
                    Integer intOrNull = StringsKt.toIntOrNull(idText);
                    if (intOrNull != null) {
                        SettingKey settingKeyFindById = findById(intOrNull.intValue());
                        if (settingKeyFindById != null) {
                            SettingEntry settingEntry = new SettingEntry(settingKeyFindById);
                            String value = (String) CollectionsKt.getOrNull(parts, 1);
                            if (value != null) {
                                settingEntry.setValue(value);
                            }
                            ExtensionsKt.addToList(arrayList, settingEntry);
                        }
                    }
                }
            }
            return arrayList;
        }

        public final String getSeparator() {
            return SettingKey.separator();
        }

        /**
         * Scans every constant in turn; ids outside 0 to 7 give null.
         */
        public final SettingKey findById(int id) {
            for (SettingKey settingKey : SettingKey.values()) {
                if (settingKey.getId() == id) {
                    return settingKey;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final String separator = "][";

    /**
     * The id is what appears in serialized text, so changing one makes existing text map to a
     * different key.
     */
    SettingKey(int id) {
        this.id = id;
    }

    public static final String separator() {
        return separator;
    }

    public final int getId() {
        return this.id;
    }
}
