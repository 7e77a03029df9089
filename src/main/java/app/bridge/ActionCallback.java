/*
 * Reports an operation's outcome: plain success, or failure with a WrappedException.
 */
package app.bridge;

public interface ActionCallback {
    void onSuccess();

    void onFailure(WrappedException error);
}
