/*
 * Immutable message payload holding either text or a byte array, plus an array of MessagePort
 * objects. The constructor used fixes the kind, and each payload accessor checks that kind first,
 * so reading the wrong payload throws IllegalStateException instead of returning null; getKind
 * lets callers pick the right accessor.
 */
package app.bridge;

import java.util.Objects;

public class MessageData {
    private final String text;
    private final byte[] bytes;
    private final MessagePort[] ports;
    private final int kind;

    // Data kinds
    private static final int KIND_STRING = 0;
    private static final int KIND_ARRAY_BUFFER = 1;

    /**
     * Text kind: neither text nor ports is checked, so both may be null.
     */
    public MessageData(String text, MessagePort[] ports) {
        this.text = text;
        this.bytes = null;
        this.ports = ports;
        this.kind = KIND_STRING;
    }

    /**
     * Byte kind: a null array is rejected here with NullPointerException, so getBytes never finds
     * null.
     */
    public MessageData(byte[] bytes, MessagePort[] ports) {
        this.bytes = Objects.requireNonNull(bytes);
        this.text = null;
        this.ports = ports;
        this.kind = KIND_ARRAY_BUFFER;
    }

    public String getText() {
        checkKind(KIND_STRING);
        return text;
    }

    public byte[] getBytes() {
        checkKind(KIND_ARRAY_BUFFER);
        // Returns the stored array itself, so changes made by a caller show through.
        return Objects.requireNonNull(bytes);
    }

    public MessagePort[] getPorts() {
        return ports;
    }

    public int getKind() {
        return kind;
    }

    private void checkKind(int expectedKind) {
        if (expectedKind != kind) {
            throw new IllegalStateException(
                    "Wrong data accessor type detected. " +
                            kindName(kind) + " expected, but got " + kindName(expectedKind)
            );
        }
    }

    private String kindName(int k) {
        switch (k) {
            case KIND_STRING:        return "String";
            case KIND_ARRAY_BUFFER:  return "ArrayBuffer";
            default:                 return "Unknown";
        }
    }
}
