/*
 * Protobuf-lite message holding a map from string keys to ConstrainedValues messages. Callers
 * parse it from a stream with parseFrom or start from newBuilder, and read the map through
 * getFlagsMap. dynamicMethod serves the protobuf runtime as in ConstrainedValues; here the message
 * info names the map field and its entry defaults.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public final class FlagMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private FlagMessage() {}

  private static abstract class FlagsDefaults {
    /**
     * Map entry defaults: an empty string key and the default ConstrainedValues value, with their
     * wire field types. Holding them in a nested class defers their creation until message info is
     * first built.
     */
    static final MapEntryLite flagsEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "",
        WireFormat.FieldType.MESSAGE, ConstrainedValues.getDefaultInstance());
  }
  /**
   * Starts as the shared empty map field, so a message with no flags still returns an empty map.
   */
  private MapFieldLite flags = MapFieldLite.emptyMapField();

  private MapFieldLite internalGetFlags() {
    return flags;
  }
  private static final FlagMessage DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new FlagMessage();
    GeneratedMessageLite.registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
  }

  static FlagMessage getDefaultInstanceInternal() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // Builders start from the shared default instance.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static FlagMessage parseFrom(
      InputStream data) throws InvalidProtocolBufferException {
    return (FlagMessage) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  private static volatile Parser PARSER;

  public Map getFlagsMap() {
    // Read-only view over the map; attempts to modify it throw UnsupportedOperationException.
    return Collections.unmodifiableMap(
        internalGetFlags());
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new FlagMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"flags_", FlagsDefaults.flagsEntry};
        String info = "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field creates the parser only once, even when
        // threads race here.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (FlagMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        // Always reports the message as initialized.
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    // Any request not handled above throws.
    throw new UnsupportedOperationException();
  }

  public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
}
