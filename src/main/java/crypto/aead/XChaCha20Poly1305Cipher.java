/*
 * Variant whose createKey builds XChaCha20Key objects; the key-length check and the FIPS gate come
 * from ChaCha20Poly1305Base.
 */
package crypto.aead;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public final class XChaCha20Poly1305Cipher extends ChaCha20Poly1305Base {
    public XChaCha20Poly1305Cipher(byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    ChaCha20KeyBase createKey(byte[] key, int counter) throws InvalidKeyException {
        return new XChaCha20Key(key, counter);
    }
}
