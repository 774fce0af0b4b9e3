package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class McdInterval {
  private McdInterval() {
  }

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public  static final class Interval extends
      GeneratedMessageLite<
          Interval, Interval.Builder> implements
      IntervalOrBuilder {
    private Interval() {
    }
    public static final int START_FIELD_NUMBER = 1;
    private int start_;
    @java.lang.Override
    public int getStart() {
      return start_;
    }
    private void setStart(int value) {
      
      start_ = value;
    }
    private void clearStart() {
      
      start_ = 0;
    }

    public static final int END_FIELD_NUMBER = 2;
    private int end_;
    @java.lang.Override
    public int getEnd() {
      return end_;
    }
    private void setEnd(int value) {
      
      end_ = value;
    }
    private void clearEnd() {
      
      end_ = 0;
    }

    public static Interval parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Interval parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Interval parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Interval parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Interval parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Interval parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Interval parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Interval parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Interval parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Interval parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Interval parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Interval parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Interval prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Interval, Builder> implements
        IntervalOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getStart() {
        return instance.getStart();
      }
      public Builder setStart(int value) {
        copyOnWrite();
        instance.setStart(value);
        return this;
      }
      public Builder clearStart() {
        copyOnWrite();
        instance.clearStart();
        return this;
      }

      @Override
      public int getEnd() {
        return instance.getEnd();
      }
      public Builder setEnd(int value) {
        copyOnWrite();
        instance.setEnd(value);
        return this;
      }
      public Builder clearEnd() {
        copyOnWrite();
        instance.clearEnd();
        return this;
      }
    }
    @SuppressWarnings({"unchecked", "fallthrough"})
    @java.lang.Override
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Interval();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "start_",
              "end_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Interval> parser = PARSER;
          if (parser == null) {
            synchronized (Interval.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Interval>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final Interval DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new Interval();
      GeneratedMessageLite.registerDefaultInstance(
        Interval.class, DEFAULT_INSTANCE);
    }

    public static Interval getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Interval> PARSER;

    public static com.google.protobuf.Parser<Interval> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface IntervalOrBuilder extends
      MessageLiteOrBuilder {

    int getStart();

    int getEnd();
  }
}
