package app.common;

import java.util.Random;

/**
 * Derives key and iv text for CipherKeys. No key text is stored: the constructor's seed shuffles
 * the letters and digits, and part picks characters from that shuffled table. The same seed and
 * part arguments always give the same text.
 */
public final class Cipher2 {
    /**
     * Every part is 16 characters, which is 16 bytes in UTF-8: an AES-128 key or a CBC iv.
     */
    private static final int PART_LENGTH = 16;

    private final char[] table;

    public Cipher2(int seed) {
        char[] chars = new char[10 + 26 + 26];
        int count = 0;
        for (char c = '0'; c <= '9'; c++) {
            chars[count++] = c;
        }
        for (char c = 'A'; c <= 'Z'; c++) {
            chars[count++] = c;
        }
        for (char c = 'a'; c <= 'z'; c++) {
            chars[count++] = c;
        }
        // java.util.Random's sequence is fixed by its specification, so the shuffle is the same
        // on every runtime.
        Random random = new Random(seed);
        for (int i = chars.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char swap = chars[i];
            chars[i] = chars[j];
            chars[j] = swap;
        }
        this.table = chars;
    }

    /**
     * Takes 16 characters from the table, starting at offset and moving step places each time,
     * wrapping at the end of the table.
     */
    public String part(int offset, int step) {
        char[] out = new char[PART_LENGTH];
        for (int i = 0; i < PART_LENGTH; i++) {
            out[i] = this.table[Math.floorMod(offset + i * step, this.table.length)];
        }
        return new String(out);
    }
}
