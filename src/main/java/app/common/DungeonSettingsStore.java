/*
 * Holds dungeon settings as a map from SettingKey to a raw string value. The whole map is replaced
 * from serialized text or from a SettingEntry list, and the you and inn flags are set from the
 * lodging selection. Flag settings count by presence alone and store "". Readers get a value as a
 * string, as an int or, for dungeonDebuf, as a double chosen by target status.
 */
package app.common;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.damage.LodgingType;
import app.selrelor.DamageCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DungeonSettingsStore {
    private Map settings = new LinkedHashMap();

    public final void setYouInnSelection(List list) {
        Intrinsics.checkNotNullParameter(list, "innYouSelectedList");
        // Each lodging type is synced on its own: when present its key is added with "", when
        // absent it is removed, so a list holding only inn clears you.
        if (list.contains(LodgingType.you)) {
            this.settings.put(SettingKey.you, "");
        } else {
            this.settings.remove(SettingKey.you);
        }
        if (list.contains(LodgingType.inn)) {
            this.settings.put(SettingKey.inn, "");
            return;
        }
        this.settings.remove(SettingKey.inn);
    }

    public final void clear() {
        this.settings.clear();
    }

    /**
     * Compares keys by identity, which for enum constants gives the same answer as a map lookup.
     */
    public final boolean containsKey(SettingKey settingKey) {
        Intrinsics.checkNotNullParameter(settingKey, "param");
        Iterator it = this.settings.keySet().iterator();
        while (it.hasNext()) {
            if (((SettingKey) it.next()) == settingKey) {
                return true;
            }
        }
        return false;
    }

    public final Double getDebuffValue(DamageCalculator.TargetStatus targetStatus) {
        Intrinsics.checkNotNullParameter(targetStatus, "status");
        String value = getStringSetting(SettingKey.dungeonDebuf);
        if (value == null) {
            return null;
        }
        List list = ExtensionsKt.parseDoubleList(value);
        // A single value applies to every status; otherwise the value at the status index is used,
        // and the result is null when the list is shorter.
        if (ExtensionsKt.sizeOf(list) == 1) {
            return (Double) list.get(0);
        }
        return (Double) CollectionsKt.getOrNull(list, targetStatus.getIndex());
    }

    public final kotlin.Pair getDebuffPair(DamageCalculator.TargetStatus targetStatus) {
        Intrinsics.checkNotNullParameter(targetStatus, "status");
        String value = getStringSetting(SettingKey.dungeonDebuf);
        if (value == null) {
            return null;
        }
        // Splits on "," here so the matching text can be returned with its number; "1.5,2" with
        // status index 1 gives ("2", 2.0).
        List listSplit = StringsKt.split(value, new String[]{","}, false, 0);
        Iterable<String> iterable = listSplit;
        ArrayList arrayList = new ArrayList();
        for (String part : iterable) {
            Double doubleOrNull = StringsKt.toDoubleOrNull(part);
            if (doubleOrNull != null) {
                arrayList.add(doubleOrNull);
            }
        }
        // One non-numeric part, as in "1.5,x", voids the whole setting and gives null.
        if (ExtensionsKt.sizeOf((List) listSplit) != ExtensionsKt.sizeOf((List) arrayList)) {
            return null;
        }
        // A single value serves every status and is paired with its own text.
        if (ExtensionsKt.sizeOf((List) arrayList) == 1) {
            return new kotlin.Pair(listSplit.get(0), (Double) arrayList.get(0));
        }
        String label = (String) CollectionsKt.getOrNull(listSplit, targetStatus.getIndex());
        if (label == null) {
            return null;
        }
        Double d = (Double) CollectionsKt.getOrNull(arrayList, targetStatus.getIndex());
        if (d != null) {
            return new kotlin.Pair(label, d);
        }
        return null;
    }

    public final Integer getIntSetting(SettingKey settingKey) {
        Intrinsics.checkNotNullParameter(settingKey, "param");
        String value = getStringSetting(settingKey);
        if (value != null) {
            // Null for an absent key and for text that is not a whole number, such as "1.5".
            return StringsKt.toIntOrNull(value);
        }
        return null;
    }

    public final Integer getManualBreakPartsMaxCount() {
        return getIntSetting(SettingKey.manualBreakPartsMaxCount);
    }

    public final String getStringSetting(SettingKey settingKey) {
        Intrinsics.checkNotNullParameter(settingKey, "param");
        return (String) this.settings.get(settingKey);
    }

    /**
     * Clears first, then reads "]["-separated id:value pieces, so "1:0.8][3:" stores dungeonDebuf
     * as "0.8" and you as "". Empty pieces and non-numeric or unknown ids are skipped, a later
     * duplicate id overwrites an earlier one, and only the text between the first and second colon
     * is kept.
     */
    public final void parseFromString(String text) {
        clear();
        if (text == null) {
            return;
        }
        Iterator it = StringsKt.split(text, new String[]{SettingKey.Companion.getSeparator()}, false, 0).iterator();
        while (it.hasNext()) {
            String entry = (String) it.next();
            if (!Intrinsics.areEqual(entry, "")) {
                List parts = StringsKt.split(entry, new String[]{":"}, false, 0);
                String idText = (String) CollectionsKt.getOrNull(parts, 0);
                Integer intOrNull;
                if (idText != null && (intOrNull = StringsKt.toIntOrNull(idText)) != null) {
                    int iIntValue = intOrNull.intValue();
                    SettingKey settingKeyFindById = SettingKey.Companion.findById(iIntValue);
                    if (settingKeyFindById != null) {
                        String value = (String) CollectionsKt.getOrNull(parts, 1);
                        if (value == null) {
                            value = "";
                        }
                        this.settings.put(settingKeyFindById, value);
                    }
                }
            }
        }
    }

    /**
     * Also replaces all content; null values become "" so flag entries still register in
     * containsKey, and a repeated key keeps its last value.
     */
    public final void setFromList(List list) {
        Intrinsics.checkNotNullParameter(list, "setList");
        clear();
        for (SettingEntry settingEntry : (List<SettingEntry>) list) {
            Map map = this.settings;
            SettingKey param = settingEntry.getParam();
            String value = settingEntry.getValue();
            if (value == null) {
                value = "";
            }
            map.put(param, value);
        }
    }
}
