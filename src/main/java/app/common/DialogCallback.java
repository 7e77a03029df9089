package app.common;

import K4.m_2;

import androidx.fragment.app.DialogFragment;

public interface DialogCallback {
    void showDialog(DialogFragment dialog);

    void showMessageDialog(String title, String message, String buttonText);

    /**
     * Argument check for showMessageDialog: all three texts are required.
     */
    public static abstract class DialogHelper {
        public static void validateArgs(DialogCallback callback, String title, String message, String buttonText) {
            m_2.e(title, "title");
            m_2.e(message, "message");
            m_2.e(buttonText, "buttonText");
        }
    }
}
