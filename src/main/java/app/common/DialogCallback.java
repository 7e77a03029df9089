/*
 * Contract for hosts that show a DialogFragment or a message dialog with a title, a message and a
 * button text; DialogHelper.validateArgs throws if any of those three strings is null.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.DialogFragment;

public interface DialogCallback {
    void showDialog(DialogFragment dialog);

    void showMessageDialog(String title, String message, String buttonText);

    public static abstract class DialogHelper {
        public static void validateArgs(DialogCallback callback, String title, String message, String buttonText) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        }
    }
}
