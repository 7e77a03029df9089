/*
 * Base for the ChaCha20-Poly1305 ciphers. The constructor throws unless FIPS_MODE.isCompatible()
 * is true, then has the subclass's createKey build two keys from the same bytes, with counters 1
 * and 0.
 */
package crypto.aead;

import game.flags.FeatureFlags2;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

abstract class ChaCha20Poly1305Base {
    public static final FeatureFlags2.FipsCompatibility FIPS_MODE;
    private final ChaCha20KeyBase primaryKey;
    private final ChaCha20KeyBase rawKey;

    public ChaCha20Poly1305Base(byte[] key) throws GeneralSecurityException {
        if (!FIPS_MODE.isCompatible()) {
            throw new GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.");
        } else {
            // This runs before the subclass constructor body, so createKey must not read subclass
            // fields.
            this.primaryKey = this.createKey(key, 1);
            this.rawKey = this.createKey(key, 0);
        }
    }

    abstract ChaCha20KeyBase createKey(byte[] key, int counter) throws InvalidKeyException;

    static {
        FIPS_MODE = FeatureFlags2.FipsCompatibility.ALGORITHM_NOT_FIPS;
    }
}
