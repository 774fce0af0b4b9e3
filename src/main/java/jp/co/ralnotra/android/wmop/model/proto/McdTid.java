package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class McdTid {
  private McdTid() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * トークン出力定義
   */
  public static final class GetUserPosIdTokenOutput extends
      GeneratedMessageLite<
          GetUserPosIdTokenOutput, GetUserPosIdTokenOutput.Builder> implements
      GetUserPosIdTokenOutputOrBuilder {
    private GetUserPosIdTokenOutput() {
      userPosIdToken_ = "";
    }
    public static final int USER_POS_ID_TOKEN_FIELD_NUMBER = 1;
    private String userPosIdToken_;
    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     *
     * @return The userPosIdToken.
     */
    @Override
    public String getUserPosIdToken() {
      return userPosIdToken_;
    }
    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     *
     * @return The bytes for userPosIdToken.
     */
    @Override
    public ByteString
        getUserPosIdTokenBytes() {
      return ByteString.copyFromUtf8(userPosIdToken_);
    }
    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     *
     * @param value The userPosIdToken to set.
     */
    private void setUserPosIdToken(
        String value) {
      value.getClass();
  
      userPosIdToken_ = value;
    }
    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     */
    private void clearUserPosIdToken() {
  
      userPosIdToken_ = getDefaultInstance().getUserPosIdToken();
    }
    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     *
     * @param value The bytes for userPosIdToken to set.
     */
    private void setUserPosIdTokenBytes(
        ByteString value) {
      // Check UTF-8 validity without actually creating an unused String.
      checkByteStringIsUtf8(value);
      userPosIdToken_ = value.toStringUtf8();
    }

    public static GetUserPosIdTokenOutput parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetUserPosIdTokenOutput parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetUserPosIdTokenOutput parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetUserPosIdTokenOutput parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetUserPosIdTokenOutput parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetUserPosIdTokenOutput parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetUserPosIdTokenOutput prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * トークン出力定義
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetUserPosIdTokenOutput, Builder> implements
        GetUserPosIdTokenOutputOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *ユーザーに紐づくトークンID
       * </pre>
       *
       * @return The userPosIdToken.
       */
      @Override
      public String getUserPosIdToken() {
        return instance.getUserPosIdToken();
      }
      /**
       * <pre>
       *ユーザーに紐づくトークンID
       * </pre>
       *
       * @return The bytes for userPosIdToken.
       */
      @Override
      public ByteString
          getUserPosIdTokenBytes() {
        return instance.getUserPosIdTokenBytes();
      }
      /**
       * <pre>
       *ユーザーに紐づくトークンID
       * </pre>
       *
       * @param value The userPosIdToken to set.
       * @return This builder for chaining.
       */
      public Builder setUserPosIdToken(
          String value) {
        copyOnWrite();
        instance.setUserPosIdToken(value);
        return this;
      }
      /**
       * <pre>
       *ユーザーに紐づくトークンID
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearUserPosIdToken() {
        copyOnWrite();
        instance.clearUserPosIdToken();
        return this;
      }
      /**
       * <pre>
       *ユーザーに紐づくトークンID
       * </pre>
       *
       * @param value The bytes for userPosIdToken to set.
       * @return This builder for chaining.
       */
      public Builder setUserPosIdTokenBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUserPosIdTokenBytes(value);
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetUserPosIdTokenOutput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "userPosIdToken_",
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetUserPosIdTokenOutput> parser = PARSER;
          if (parser == null) {
            synchronized (GetUserPosIdTokenOutput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetUserPosIdTokenOutput>(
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


    private static final GetUserPosIdTokenOutput DEFAULT_INSTANCE;
    static {
      GetUserPosIdTokenOutput defaultInstance = new GetUserPosIdTokenOutput();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        GetUserPosIdTokenOutput.class, defaultInstance);
    }

    public static GetUserPosIdTokenOutput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetUserPosIdTokenOutput> PARSER;

    public static com.google.protobuf.Parser<GetUserPosIdTokenOutput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface GetUserPosIdTokenOutputOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     *
     * @return The userPosIdToken.
     */
    String getUserPosIdToken();
    /**
     * <pre>
     *ユーザーに紐づくトークンID
     * </pre>
     *
     * @return The bytes for userPosIdToken.
     */
    ByteString
        getUserPosIdTokenBytes();
  }

  /**
   * <pre>
   * トークン入力定義(現状は入力する情報なし)
   * </pre>
   */
  public static final class GetUserPosIdTokenInput extends
      GeneratedMessageLite<
          GetUserPosIdTokenInput, GetUserPosIdTokenInput.Builder> implements
      GetUserPosIdTokenInputOrBuilder {
    private GetUserPosIdTokenInput() {
    }

    public static GetUserPosIdTokenInput parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetUserPosIdTokenInput parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetUserPosIdTokenInput parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetUserPosIdTokenInput parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetUserPosIdTokenInput parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static GetUserPosIdTokenInput parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GetUserPosIdTokenInput parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetUserPosIdTokenInput parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetUserPosIdTokenInput parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetUserPosIdTokenInput parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetUserPosIdTokenInput parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static GetUserPosIdTokenInput parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetUserPosIdTokenInput prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * トークン入力定義(現状は入力する情報なし)
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          GetUserPosIdTokenInput, Builder> implements
        GetUserPosIdTokenInputOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new GetUserPosIdTokenInput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = null;
            String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GetUserPosIdTokenInput> parser = PARSER;
          if (parser == null) {
            synchronized (GetUserPosIdTokenInput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GetUserPosIdTokenInput>(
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


    private static final GetUserPosIdTokenInput DEFAULT_INSTANCE;
    static {
      GetUserPosIdTokenInput defaultInstance = new GetUserPosIdTokenInput();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        GetUserPosIdTokenInput.class, defaultInstance);
    }

    public static GetUserPosIdTokenInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetUserPosIdTokenInput> PARSER;

    public static com.google.protobuf.Parser<GetUserPosIdTokenInput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface GetUserPosIdTokenInputOrBuilder extends
      MessageLiteOrBuilder {

  }
}
