/*
 * Builds an AeadPrimitive from a keyset entry and keeps the output prefix bytes that go with it.
 * create reads the entry from evolutionRule using ShapeConversionCache.get(), and KakuseiInfo's
 * manager for the key type turns the key data into the inner primitive. The prefix is derived from
 * the entry's OutputPrefixType and the rule's key id.
 */
package crypto.aead;

import primitives.AeadPrimitive;
import primitives.ShapeConversionCache;

import registry.EvolutionRule;
import registry.KakuseiInfo;
import registry.KeysetEntry;
import registry.OutputPrefixes;

import app.keys.OutputPrefixType;

import bytesutil.Bytes;

import java.security.GeneralSecurityException;

public class KeysetAeadWrapper implements AeadPrimitive {
    private final AeadPrimitive primitive;
    private final byte[] identifier;

    private KeysetAeadWrapper(AeadPrimitive primitive, byte[] identifier) {
        this.primitive = primitive;
        // Only a 0-byte or 5-byte prefix passes, so each prefix helper used by create must return
        // one of those lengths.
        if (identifier.length != 0 && identifier.length != 5) {
            throw new IllegalArgumentException("identifier has an invalid length");
        }
        this.identifier = identifier;
    }

    public static AeadPrimitive create(EvolutionRule evolutionRule) throws GeneralSecurityException {
        KeysetEntry keysetInfo = evolutionRule.getKeyEntry(ShapeConversionCache.get());
        AeadPrimitive primitive = (AeadPrimitive) KakuseiInfo.getInstance().getManager(keysetInfo.getKeyType(), AeadPrimitive.class).getPrimitive(keysetInfo.getKeyData());
        OutputPrefixType outputPrefixType = keysetInfo.getOutputPrefixType();

        Bytes ai;
        switch (outputPrefixType) {
            case LEGACY:
            case CRUNCHY:
                ai = OutputPrefixes.legacyPrefix(evolutionRule.getKeyId());
                break;
            case RAW:
                ai = OutputPrefixes.EMPTY;
                break;
            case TINK:
                ai = OutputPrefixes.tinkPrefix(evolutionRule.getKeyId());
                break;
            default:
                // A prefix type outside the four handled ones ends create with
                // GeneralSecurityException before any wrapper exists.
                throw new GeneralSecurityException("unknown output prefix type " + outputPrefixType);
        }
        byte[] prefixBytes = ai.toByteArray();
        return new KeysetAeadWrapper(primitive, prefixBytes);
    }
}
