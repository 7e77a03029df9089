/*
 * Persists boolean display options in the app's "ptshow_options" SharedPreferences file. Each
 * OptionKey entry supplies the preference key under which its value is read and written.
 */
package com.teltatec.damage2;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OptionStore {

    public static final Companion Companion = new Companion(null);

    private final SharedPreferences prefs;

    /**
     * Returns defaultValue while nothing has been stored under the option's key, so each caller
     * decides what an unset option means.
     */
    public final boolean getOption(OptionKey option, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(option, "option");
        return this.prefs.getBoolean(option.getKey(), defaultValue);
    }

    public final void setOption(OptionKey option, boolean value) {
        Intrinsics.checkNotNullParameter(option, "option");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getOption right after this already sees the new value.
        this.prefs.edit().putBoolean(option.getKey(), value).apply();
    }

    public enum OptionKey {
        qrCodeVisible;

        private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

        /**
         * The returned string is the persisted key; changing it makes previously saved values
         * unreachable, and lookups then fall back to their defaults.
         */
        public String getKey() {
            switch (this) {
                case qrCodeVisible:
                    return "com.example.ptshow.qrvisible";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public OptionStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("ptshow_options", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
