/*
 * Checked exception pairing a message with the Throwable that caused it.
 */
package app.bridge;

public class WrappedException extends Exception {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }
}
