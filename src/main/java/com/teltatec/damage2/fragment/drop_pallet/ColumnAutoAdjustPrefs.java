package com.teltatec.damage2.fragment.drop_pallet;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.text.StringsKt;

/**
 * Holds the per-column auto-adjust flags in memory, backed by SharedPreferences.
 * isAutoAdjustEnabled reads only the in-memory map, never the preferences.
 */
public final class ColumnAutoAdjustPrefs {
    public static final ColumnAutoAdjustPrefs INSTANCE = new ColumnAutoAdjustPrefs();
    private static final String PREFS_NAME = "com.example.pdc.dpo";
    /**
     * Filled only by load and save. Before load runs, every option reads as its default.
     */
    private static final Map<ColumnOption, String> optionValues = new LinkedHashMap<>();

    public enum ColumnOption {
        columnAutoAdjust0;

        private static final EnumEntries<ColumnOption> ENTRIES = EnumEntriesKt.enumEntries(values());

        public final String getValue() {
            if (this == columnAutoAdjust0) {
                // Default is "0", so auto-adjust stays off until "1" is saved.
                return "0";
            }
            throw new NoWhenBranchMatchedException();
        }

        public final String getPrefKey() {
            if (this == columnAutoAdjust0) {
                return "com.example.pdc.dp.caa0";
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    private ColumnAutoAdjustPrefs() {
    }

    public final boolean isAutoAdjustEnabled(ColumnOption option) {
        String str = optionValues.get(option);
        // Stored values are "1" or "0". A non-numeric string falls back to the default, and
        // anything above 0 counts as enabled.
        Integer storedValue = str != null ? StringsKt.toIntOrNull(str) : null;
        int value;
        if (storedValue != null) {
            value = storedValue.intValue();
        } else {
            // Fall back to the option's default when nothing usable is stored
            Integer defaultValue = StringsKt.toIntOrNull(option.getValue());
            value = defaultValue != null ? defaultValue.intValue() : 0;
        }
        return value > 0;
    }

    public final void load(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        Map<ColumnOption, String> map = optionValues;
        for (ColumnOption columnOption : ColumnOption.values()) {
            String string = sharedPreferences.getString(columnOption.getPrefKey(), null);
            // A missing key leaves any cached entry unchanged.
            if (string != null) {
                map.put(columnOption, string);
            }
        }
    }

    public final void save(Context context, ColumnOption option, boolean enabled) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        String str = enabled ? "1" : "0";
        // apply() writes in the background. Updating the cache right after lets reads see the new
        // value without waiting for the write.
        sharedPreferences.edit().putString(option.getPrefKey(), str).apply();
        optionValues.put(option, str);
    }
}
