/*
 * Converts a 32-byte key into eight little-endian int words, kept in state, and stores the block
 * counter; any other key length throws InvalidKeyException.
 */
package crypto.aead;

import java.security.InvalidKeyException;

abstract class ChaCha20KeyBase {

    int[] state;
    private final int counter;

    public ChaCha20KeyBase(byte[] key, int counter) throws InvalidKeyException {
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        state = IntArrayCodec.toIntArrayLE(key);
        this.counter = counter;
    }
}
