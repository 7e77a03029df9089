/*
 * Describes one settings row to SettingsAdapter: getType picks the cell kind, and the other
 * members supply or receive the title, labels, options, on/off flags, slider range and step, and
 * segment index. SettingsItemDefaults holds static fallbacks taking the item as $this: zero
 * bounds, false, On/Off, or no options.
 */
package app.settings;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface SettingsItem {
    abstract class SettingsItemDefaults {
        public static int defaultMax(SettingsItem $this) {
            return 0;
        }

        public static int defaultMin(SettingsItem $this) {
            return 0;
        }

        public static boolean defaultChecked(SettingsItem $this) {
            return false;
        }

        public static List defaultOptions(SettingsItem $this) {
            return CollectionsKt.listOf(new String[]{"On", "Off"});
        }

        /**
         * No labels: the cell keeps its own texts.
         */
        public static List emptyOptions(SettingsItem $this) {
            return CollectionsKt.emptyList();
        }
    }

    int getMaxValue();

    int getMinValue();

    String getTitle();

    List getOptions();

    List getSegmentLabels();

    int getSegmentCount();

    boolean isOn();

    void setOn(boolean flag);

    boolean isChecked();

    int getSliderStep();

    void setSliderValue(int i);

    void setSegmentIndex(int i);

    CellType getType();
}
