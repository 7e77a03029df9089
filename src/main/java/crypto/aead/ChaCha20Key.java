/*
 * ChaCha20 key type with no behaviour beyond ChaCha20KeyBase.
 */
package crypto.aead;

import java.security.InvalidKeyException;

public class ChaCha20Key extends ChaCha20KeyBase {
    public ChaCha20Key(byte[] key, int counter) throws InvalidKeyException {
        super(key, counter);
    }
}
