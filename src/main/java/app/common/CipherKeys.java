/*
 * Supplies the key and IV string pair used for encryption, each pair built from two parts taken
 * from a Cipher2 instance. Companion holds six alternative sets. getKeyPair, and through it
 * getKeys and the three static forms, always return set 1, so the other sets are reached only by
 * calling getKeySetN directly. Each call builds a new Cipher2 and a new KeyPair, with nothing
 * cached.
 */
package app.common;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CipherKeys {

    /**
     * Immutable holder of a key and an IV, both checked non-null at construction.
     */
    public static final class KeyPair {

        private final String iv;

        private final String key;

        public KeyPair(String key, String iv) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(iv, "iv");
            this.key = key;
            this.iv = iv;
        }

        public final String getIv() {
            return this.iv;
        }

        public final String getKey() {
            return this.key;
        }
    }

    /**
     * Single Companion instance that the static accessors delegate to.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Static forms of Companion.getKeyPair, under the names the Kotlin callers use.
     */
    public static KeyPair getKeyPair() {
        return Companion.getKeyPair();
    }

    public static KeyPair current() {
        return Companion.getKeyPair();
    }

    public static KeyPair defaultKeys() {
        return Companion.getKeyPair();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker parameter only selects this overload; it forwards to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The Cipher2 argument and the two part arguments together fix both the key and the IV.
         * Changing any of them changes what getKeyPair returns, so data encrypted with the old
         * pair would no longer match.
         */
        public final KeyPair getKeySet1() {
            Cipher2 obfuscator = new Cipher2(3);
            return new KeyPair(obfuscator.part(7, 2), obfuscator.part(5, 4));
        }

        public final KeyPair getKeySet2() {
            Cipher2 obfuscator = new Cipher2(5);
            return new KeyPair(obfuscator.part(5, 3), obfuscator.part(7, 5));
        }

        public final KeyPair getKeySet3() {
            Cipher2 obfuscator = new Cipher2(6);
            return new KeyPair(obfuscator.part(7, 4), obfuscator.part(2, 9));
        }

        public final KeyPair getKeySet4() {
            Cipher2 obfuscator = new Cipher2(5);
            return new KeyPair(obfuscator.part(4, 3), obfuscator.part(38, 17));
        }

        public final KeyPair getKeySet5() {
            Cipher2 obfuscator = new Cipher2(4);
            return new KeyPair(obfuscator.part(4, 7), obfuscator.part(5, 2));
        }

        /**
         * The key set the app encrypts and decrypts with: the master-data columns, the saved timer
         * and backups all use it. getKeys is the same accessor under another name.
         */
        public final KeyPair getKeyPair() {
            return getKeySet1();
        }

        public final KeyPair getKeys() {
            return getKeyPair();
        }

        /**
         * getKeyPair does not use this set; it is built the same way as sets 2 to 5.
         */
        public final KeyPair getKeySet6() {
            Cipher2 obfuscator = new Cipher2(4);
            return new KeyPair(obfuscator.part(5, 7), obfuscator.part(11, 7));
        }
    }
}
