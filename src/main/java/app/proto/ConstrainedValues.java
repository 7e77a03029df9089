/*
 * Protobuf-lite message holding one repeated field of ConstraintsBase messages. A shared default
 * instance is created and registered when the class loads. dynamicMethod answers the protobuf
 * runtime's requests for new instances, builders, message info, the default instance and a parser.
 * The message info lists the field name together with its element class.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class ConstrainedValues extends GeneratedMessageLite implements MessageLiteOrBuilder {
  private ConstrainedValues() {
    // Starting from an empty protobuf list keeps getConstrainedValuesList from returning null.
    this.constrainedValues = emptyProtobufList();
  }

  public static abstract class ConstraintsBase extends GeneratedMessageLite implements MessageLiteOrBuilder {}

  private Internal.ProtobufList constrainedValues;

  private static final ConstrainedValues DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ConstrainedValues();
    GeneratedMessageLite.registerDefaultInstance(ConstrainedValues.class, DEFAULT_INSTANCE);
  }

  static ConstrainedValues getDefaultInstanceInternal() {
    return DEFAULT_INSTANCE;
  }

  public static ConstrainedValues getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public List getConstrainedValuesList() {
    return constrainedValues;
  }

  @Override
  protected final Object dynamicMethod(MethodToInvoke method, Object arg1, Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ConstrainedValues();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{"constrainedValues_", ConstraintsBase.class};
        String info = "";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile field builds the parser once from the default
        // instance, even under concurrent calls.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (ConstrainedValues.class) {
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
