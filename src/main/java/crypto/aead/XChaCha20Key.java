/*
 * XChaCha20 key type with no behaviour beyond ChaCha20KeyBase.
 */
package crypto.aead;

import java.security.InvalidKeyException;

public class XChaCha20Key extends ChaCha20KeyBase {
    public XChaCha20Key(byte[] key, int counter) throws InvalidKeyException {
        super(key, counter);
    }
}
