/*
 * Protobuf-lite message holding a version number, a KeyParams message and raw key bytes as fields
 * 1, 2 and 3. Callers change nothing directly: edits go through Builder, whose copyOnWrite copies
 * the instance before the private setters run. The runtime drives creation, parsing and schema
 * lookup through dynamicMethod, which returns the single default instance, new builders or a
 * lazily created shared parser.
 */
package app.keys;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class VersionedKeyMessage extends GeneratedMessageLite<VersionedKeyMessage, VersionedKeyMessage.Builder> implements MessageLiteOrBuilder {
    /**
     * The single empty instance, registered with the runtime in the static block; builders start
     * from it and parsing uses it as the prototype.
     */
    private static final VersionedKeyMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Created lazily in the GET_PARSER case; volatile so that a parser stored by one thread is
     * fully visible to threads reading it without the lock.
     */
    private static volatile Parser<VersionedKeyMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    // Field names are looked up by name through the message info in dynamicMethod
    private int bitField0_;
    /**
     * Starts as the empty byte string rather than null, so getKeyValue never returns null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private KeyParams params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyMessage, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(VersionedKeyMessage.DEFAULT_INSTANCE);
        }

        /**
         * copyOnWrite copies the instance first, so messages already built from this builder keep
         * their old params.
         */
        public Builder setParams(KeyParams params) {
            copyOnWrite();
            ((VersionedKeyMessage) this.instance).setParams(params);
            return this;
        }

        public Builder setKeyValue(ByteString keyValue) {
            copyOnWrite();
            ((VersionedKeyMessage) this.instance).setKeyValue(keyValue);
            return this;
        }
    }

    static {
        VersionedKeyMessage versionedKeyMessage = new VersionedKeyMessage();
        DEFAULT_INSTANCE = versionedKeyMessage;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyMessage.class, versionedKeyMessage);
    }

    private VersionedKeyMessage() {
    }

    public static VersionedKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (VersionedKeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Parser<VersionedKeyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setKeyValue(ByteString keyValue) {
        // getClass() throws NullPointerException on a null argument before the field is changed.
        keyValue.getClass();
        this.keyValue_ = keyValue;
    }

    private void setParams(KeyParams params) {
        params.getClass();
        this.params_ = params;
        // Only params sets a presence bit; the key bytes have none, so an empty value cannot be
        // told apart from an unset one.
        this.bitField0_ |= 1;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public KeyParams getParams() {
        KeyParams params = this.params_;
        // An unset params reads as KeyParams' default instance, never null.
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKeyMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The runtime binds the schema to these backing field names, so renaming a listed
                // field without updating this array breaks parsing and serialization.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "version_", "params_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VersionedKeyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyMessage.class) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from each creating a parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // There are no required fields, so every instance reports itself as initialized.
                return (byte) 1;
            default:
                // throw null raises a NullPointerException for any method kind not handled above.
                throw null;
        }
    }
}
