package app.settings.dialog;

/**
 * Told when a settings dialog has closed. changed is the presenter's flag at that moment.
 */
public interface SettingsDialogListener {
    void onPresenterReleased(SettingsPresenter presenter, boolean changed);
}
