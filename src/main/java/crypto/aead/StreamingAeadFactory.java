/*
 * Wraps a key into an HKDF primitive plus two stored values. create accepts only keys whose
 * parameters give a salt size from 8 to 12 inclusive. It then passes the key bytes, the key's
 * output prefix and that salt size to the constructor, which builds the HKDF primitive with
 * parameters sized to the key length.
 */
package crypto.aead;

import primitives.AeadPrimitive;
import primitives.ShapeConversionCache;

import aeadkeys.AeadKey;

import hkdf.HkdfKey;
import hkdf.HkdfParameters;
import hkdf.HkdfPrimitive;

import ciphers.HkdfPrimitives;

import bytesutil.Bytes;
import bytesutil.SecretBytes;

import java.security.GeneralSecurityException;

public final class StreamingAeadFactory implements AeadPrimitive {
    private final HkdfPrimitive streamingPrimitive;
    private final byte[] derivedKey;
    private final int segmentSize;

    public static AeadPrimitive create(AeadKey params) throws GeneralSecurityException {
        // For example, a salt size of 12 passes, while 7 or 13 throws GeneralSecurityException.
        if (params.getParameters().getSaltSize() >= 8 && params.getParameters().getSaltSize() <= 12) {
            return new StreamingAeadFactory(params.getKeyBytes().toByteArray(ShapeConversionCache.get()), params.getOutputPrefix(), params.getParameters().getSaltSize());
        } else {
            throw new GeneralSecurityException("invalid salt size");
        }
    }

    private StreamingAeadFactory(byte[] ikm, Bytes salt, int segmentSize) throws GeneralSecurityException {
        this.streamingPrimitive = createHkdfPrimitive(ikm);
        this.derivedKey = salt.toByteArray();
        this.segmentSize = segmentSize;
    }

    private static HkdfPrimitive createHkdfPrimitive(byte[] ikm)
            throws GeneralSecurityException {
        return HkdfPrimitives.create(HkdfKey.create(HkdfParameters.forKeySize(ikm.length), SecretBytes.copyOf(ikm, ShapeConversionCache.get())));
    }
}
