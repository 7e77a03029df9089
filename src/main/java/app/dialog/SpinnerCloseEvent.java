package app.dialog;

/**
 * Asks every open DialogSpinner dialog to close. Posted while the skill data is not ready.
 */
public final class SpinnerCloseEvent {
}
