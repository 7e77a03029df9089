/*
 * Checked exception carrying only a message string; base of CodedException.
 */
package app.bridge;

public class BridgeException extends Exception {
    public BridgeException(String str) {
        super(str);
    }
}
