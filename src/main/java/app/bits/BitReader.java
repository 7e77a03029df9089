/*
 * Reads big-endian bit fields from a byte array using a byte index and a bit offset within that
 * byte. Each readBits call consumes bits and advances the cursor, so successive calls return
 * consecutive fields.
 */
package app.bits;

public final class BitReader {
    private int bytePos;
    private int bitPos;
    private final byte[] data;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int getRemainingBits() {
        // Counts unread bits: with 4 bytes, bytePos 1 and bitPos 3, this gives 3*8-3 = 21.
        return (this.data.length - this.bytePos) * 8 - this.bitPos;
    }

    public final int getBitOffset() {
        return this.bitPos;
    }

    public int getBytePos() {
        return this.bytePos;
    }

    // Reads up to 32 bits, most significant bit first.
    public int readBits(int bitCount) {
        // Counts outside 1..32, or larger than what remains, throw with the count as the message
        // before the cursor moves.
        if (bitCount > 0 && bitCount <= 32 && bitCount <= this.getRemainingBits()) {
            int accumulator = 0;
            int remainingBits = bitCount;

            // Drains the rest of a partly read byte first. At bitPos 3, reading 7 bits takes that
            // byte's low 5 bits and steps to the next byte.
            if (this.bitPos > 0) {
                int bitsInCurrentByte = 8 - this.bitPos;
                int bitsToUse = remainingBits < bitsInCurrentByte ? remainingBits : bitsInCurrentByte;
                int shiftValue = bitsInCurrentByte - bitsToUse;
                int bitmask = (255 >> (8 - bitsToUse)) << shiftValue;
                int maskedValue = bitmask & this.data[this.bytePos];
                accumulator = maskedValue >> shiftValue;
                remainingBits -= bitsToUse;
                this.bitPos += bitsToUse;
                if (this.bitPos == 8) {
                    this.bitPos = 0;
                    this.bytePos++;
                }
            }

            if (remainingBits > 0) {
                while (remainingBits >= 8) {
                    accumulator = (accumulator << 8) | (this.data[this.bytePos] & 255);
                    this.bytePos++;
                    remainingBits -= 8;
                }

                // bitPos is 0 here, so the last 1 to 7 bits come from the top of the next byte. In
                // the example, 2 bits are taken and bitPos becomes 2.
                if (remainingBits > 0) {
                    int nextShift = 8 - remainingBits;
                    accumulator = (accumulator << remainingBits) | ((255 >> nextShift << nextShift) & this.data[this.bytePos]) >> nextShift;
                    this.bitPos += remainingBits;
                }
            }

            return accumulator;
        } else {
            throw new IllegalArgumentException(String.valueOf(bitCount));
        }
    }
}
