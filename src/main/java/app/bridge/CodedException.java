/*
 * Checked BridgeException that adds a public, immutable int code alongside the message.
 */
package app.bridge;

public class CodedException extends BridgeException {

    public final int code;

    public CodedException(String str, int code) {
        super(str);
        this.code = code;
    }
}
