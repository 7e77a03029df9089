/*
 * Callbacks SettingsAdapter fires for taps, toggles, segment picks and slider moves on a row.
 */
package app.settings;

public interface SettingsListener {
    void onLabelClicked(SettingsItem item);

    void onOnOffChanged(SettingsItem item, boolean isOn);

    void onSegmentChanged(SettingsItem item, int index);

    void onSliderValueChanged(SettingsItem item, int value);
}
