/*
 * Holds a byte payload with its text, a value list, a label and an optional start/end range. It
 * also carries a bit length, a tag and two integer slots, which stay mutable after construction.
 */
package app.bits;

import java.util.List;

public final class DataSegment {
    private int bitLength;
    private final byte[] data;
    private Object tag;
    private final String text;
    private final int start;
    private final int end;
    private Integer primary;
    private Integer secondary;
    private final List values;
    private final String label;

    public DataSegment(byte[] data, String text, List values, String label) {
        // Passes -1 for both range ends, so hasRange reports false.
        this(data, text, values, label, -1, -1);
    }

    public List getValues() {
        return this.values;
    }

    public String getLabel() {
        return this.label;
    }

    public int getBitLength() {
        return this.bitLength;
    }

    public Object getTag() {
        return this.tag;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getStart() {
        return this.start;
    }

    public int getEnd() {
        return this.end;
    }

    public String getText() {
        return this.text;
    }

    /**
     * A range exists only when both ends are non-negative; -1 marks an absent end.
     */
    public boolean hasRange() {
        return this.start >= 0 && this.end >= 0;
    }

    public void setSecondary(Integer primary) {
        this.secondary = primary;
    }

    public void setPrimary(Integer primary) {
        this.primary = primary;
    }

    public void setBitLength(int n) {
        this.bitLength = n;
    }

    public void setTag(Object o) {
        this.tag = o;
    }

    /**
     * Takes end before start. The bit length starts at eight per byte, or 0 for null data, and
     * setBitLength can overwrite it.
     */
    public DataSegment(byte[] data, String text, List values, String label, int end, int start) {
        this.data = data;
        this.bitLength = (data == null ? 0 : data.length) * 8;
        this.text = text;
        this.values = values;
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
