/*
 * Immutable holder for a single signal string, set once at construction.
 */
package app.signal;

public final class SignalMessage {
    private final String signalString;

    public SignalMessage(String str) {
        this.signalString = str;
    }

    public final String getSignalString() {
        return this.signalString;
    }
}
