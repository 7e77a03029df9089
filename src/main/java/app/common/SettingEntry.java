/*
 * Mutable pairing of a fixed SettingKey with its raw text value, which stays null until setValue
 * is called; SettingKey.parseSettings fills it and DungeonSettingsStore.setFromList reads it.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class SettingEntry {
    private final SettingKey param;
    private String value;

    public SettingEntry(SettingKey settingKey) {
        Intrinsics.checkNotNullParameter(settingKey, "params");
        this.param = settingKey;
    }

    public final SettingKey getParam() {
        return this.param;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
