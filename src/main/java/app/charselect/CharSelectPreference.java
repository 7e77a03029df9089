/*
 * Defines the options on the character-select settings screen and keeps their values in a private
 * SharedPreferences file. The nested enum fixes each option's title, cell type, default and
 * storage key, and holds no state of its own. The outer class wraps one enum constant with a
 * mutable on flag and segment index. It fills them first from the enum defaults and then from
 * stored values, and it moves the old boolean key for baseCharDefaultPlus into the newer segment
 * key. getAllOptions makes one wrapper per enum constant in declaration order.
 */
package app.charselect;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.common.Utils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import app.settings.CellType;
import app.settings.SettingsItem;

public final class CharSelectPreference implements SettingsItem {
    public static final Companion Companion = new Companion();
    /**
     * Name of the preferences file, opened with mode 0, which is Context.MODE_PRIVATE.
     */
    private static final String prefsName = "com.example.charSelectOptions.sp";
    private boolean enabled = true;
    private final CharSelectSetting option;
    /**
     * Holds the selected segment index; getSegmentCount returns it and setSegmentIndex writes it.
     */
    private int value;

    public enum CharSelectSetting implements SettingsItem {
        assistParamaters,
        leaderSkillVisible,
        baseCharDefaultPlus;

        public static final Companion Companion = new Companion();
        /**
         * Older boolean key, read only by the migration in the constructor and removed once
         * converted.
         */
        private static final String baseKey = "com.example.pdc.charselect.baseCharDefaultPlus";

        public static final class Companion {
            private Companion() {
            }

            public final String getBaseKey() {
                return CharSelectSetting.baseKey;
            }
        }

        @Override
        public boolean isChecked() {
            // Defaults used to seed a wrapper's on flag before any stored value is read.
            switch (this) {
                case assistParamaters:
                case leaderSkillVisible:
                    return true;
                case baseCharDefaultPlus:
                    return false;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public void setOn(boolean z) {
        }

        @Override
        public boolean isOn() {
            return SettingsItem.SettingsItemDefaults.defaultChecked(this);
        }

        @Override
        public List<String> getOptions() {
            return SettingsItem.SettingsItemDefaults.defaultOptions(this);
        }

        @Override
        public int getSegmentCount() {
            // Read by the wrapper constructor as its starting segment index, so every wrapper
            // starts at index 0.
            return 0;
        }

        @Override
        public void setSegmentIndex(int i) {
        }

        @Override
        public List<String> getSegmentLabels() {
            return SettingsItem.SettingsItemDefaults.emptyOptions(this);
        }

        @Override
        public int getSliderStep() {
            return 0;
        }

        @Override
        public void setSliderValue(int i) {
        }

        @Override
        public int getMinValue() {
            return SettingsItem.SettingsItemDefaults.defaultMin(this);
        }

        @Override
        public int getMaxValue() {
            return SettingsItem.SettingsItemDefaults.defaultMax(this);
        }

        @Override
        public String getTitle() {
            switch (this) {
                case assistParamaters:
                    return "アシストの基本ステータス設定";
                case leaderSkillVisible:
                    return "リーダースキルを表示する";
                case baseCharDefaultPlus:
                    return "ベースキャラの初期＋値";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public CellType getType() {
            switch (this) {
                case assistParamaters:
                    return CellType.simpleSelect;
                case leaderSkillVisible:
                    return CellType.simpleOnOff;
                case baseCharDefaultPlus:
                    return CellType.simpleSegment;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        public final String getPrefKey() {
            switch (this) {
                case assistParamaters:
                    // With no key, assistParamaters is never read from or written to the
                    // preferences here.
                    return null;
                case leaderSkillVisible:
                    return "com.example.pdc.charselect.lsvisible";
                case baseCharDefaultPlus:
                    return "com.example.pdc.charselect.baseCharDefaultPlusSegment";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<CharSelectPreference> getAllOptions(Context context) {
            CharSelectSetting[] settings = CharSelectSetting.values();
            List<CharSelectPreference> options = new ArrayList<>(settings.length);
            for (CharSelectSetting setting : settings) {
                options.add(new CharSelectPreference(context, setting));
            }
            return options;
        }

        public final SharedPreferences getPreferences(Context context) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(CharSelectPreference.prefsName, 0);
            return sharedPreferences;
        }
    }

    public CharSelectPreference(Context context, CharSelectSetting option) {
        this.option = option;
        // Starts from the enum defaults; the stored values read below override them.
        setOn(option.isChecked());
        setSegmentIndex(option.getSegmentCount());
        SharedPreferences sp = Companion.getPreferences(context);
        String key = this.option.getPrefKey();
        // Only leaderSkillVisible is simpleOnOff with a key, so only it reads a stored boolean,
        // falling back to the default true.
        if (!(this.option.getType() != CellType.simpleOnOff || key == null)) {
            setOn(sp.getBoolean(key, isChecked()));
        }
        if (this.option == CharSelectSetting.baseCharDefaultPlus) {
            int i = 0;
            // With no old key present, the index comes from the new key, defaulting to 0.
            if (this.option.getType() != CellType.simpleSegment || !sp.contains(CharSelectSetting.Companion.getBaseKey())) {
                key = this.option.getPrefKey();
                Objects.requireNonNull(key);
                setSegmentIndex(sp.getInt(key, i));
                return;
            }
            // Migrates the former on/off value to a segment index under the new key.
            if (sp.getBoolean(CharSelectSetting.Companion.getBaseKey(), false)) {
                // An old true becomes index 2, which selects "+891" from the labels below, and an
                // old false becomes index 0, which selects "+297".
                i = 2;
            }
            setSegmentIndex(i);
            String key2 = this.option.getPrefKey();
            if (key2 != null) {
                // Deletes the old key in the same edit that writes the new one, so the conversion
                // runs only once; apply writes in the background.
                sp.edit().remove(CharSelectSetting.Companion.getBaseKey()).putInt(key2, i).apply();
                Utils.log("old convert");
            }
        }
    }

    @Override
    public boolean isChecked() {
        return this.enabled;
    }

    @Override
    public void setOn(boolean z) {
        this.enabled = z;
    }

    @Override
    public boolean isOn() {
        // Returns true only for baseCharDefaultPlus.
        switch (this.option) {
            case baseCharDefaultPlus:
                return true;
            default:
                return false;
        }
    }

    @Override
    public List<String> getOptions() {
        switch (this.option) {
            case baseCharDefaultPlus:
                // The three labels are indexed by the stored segment index, from 0 to 2.
                return CollectionsKt.listOf(new String[]{"+297", "+300", "+891"});
            default:
                return this.option.getOptions();
        }
    }

    @Override
    public int getSegmentCount() {
        return this.value;
    }

    @Override
    public void setSegmentIndex(int i) {
        this.value = i;
    }

    @Override
    public List<String> getSegmentLabels() {
        return this.option.getSegmentLabels();
    }

    @Override
    public int getSliderStep() {
        return this.option.getSliderStep();
    }

    @Override
    public void setSliderValue(int i) {
    }

    @Override
    public int getMinValue() {
        return SettingsItem.SettingsItemDefaults.defaultMin(this);
    }

    @Override
    public int getMaxValue() {
        return SettingsItem.SettingsItemDefaults.defaultMax(this);
    }

    @Override
    public String getTitle() {
        return this.option.getTitle();
    }

    @Override
    public CellType getType() {
        return this.option.getType();
    }

    public final String getOptionKey() {
        return this.option.getPrefKey();
    }

    public final CharSelectSetting getOption() {
        return this.option;
    }
}
