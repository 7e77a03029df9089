/*
 * Turns byte arrays into int arrays, reading four bytes at a time in little-endian order.
 */
package crypto.aead;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

abstract class IntArrayCodec {
    // little-endian words of the "expand 32-byte k" constant
    private static final int[] constants = toIntArrayLE(new byte[]{'e', 'x', 'p', 'a', 'n', 'd', ' ', '3', '2', '-', 'b', 'y', 't', 'e', ' ', 'k'});

    static int[] toIntArrayLE(byte[] key) {
        // The length must be a multiple of 4: 32 bytes give 8 ints, and the bytes 01 00 00 00 give
        // the int 1. Other lengths throw IllegalArgumentException, and an empty array gives an
        // empty result.
        if (key.length % 4 != 0) {
            throw new IllegalArgumentException("invalid input length");
        } else {
            IntBuffer intBuffer = ByteBuffer.wrap(key)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .asIntBuffer();
            int[] intArray = new int[intBuffer.remaining()];
            intBuffer.get(intArray);
            return intArray;
        }
    }

}
