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

/**
 * <pre>
 * 翻訳データの定義
 * </pre>
 */
public final class McdTranslation {
  private McdTranslation() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public interface TranslationOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The en.
     */
    String getEn();
    /**
     * @return The bytes for en.
     */
    ByteString
        getEnBytes();

    /**
     * @return The ja.
     */
    String getJa();
    /**
     * @return The bytes for ja.
     */
    ByteString
        getJaBytes();
  }
  /**
   * <pre>
   * 英語と日本語のテキスト
   * </pre>
   */
  public static final class Translation extends
      GeneratedMessageLite<
          Translation, Translation.Builder> implements
      TranslationOrBuilder {
    private Translation() {
      en_ = "";
      ja_ = "";
    }
    public static final int EN_FIELD_NUMBER = 1;
    private String en_;
    /**
     * @return The en.
     */
    @Override
    public String getEn() {
      return en_;
    }
    /**
     * @return The bytes for en.
     */
    @Override
    public ByteString
        getEnBytes() {
      return ByteString.copyFromUtf8(en_);
    }
    /**
     * @param value The en to set.
     */
    private void setEn(
        String value) {
      value.getClass();
  
      en_ = value;
    }
    private void clearEn() {
  
      en_ = getDefaultInstance().getEn();
    }
    /**
     * @param value The bytes for en to set.
     */
    private void setEnBytes(
        ByteString value) {
      // Check UTF-8 validity without actually creating an unused String.
      checkByteStringIsUtf8(value);
      en_ = value.toStringUtf8();
    }

    public static final int JA_FIELD_NUMBER = 2;
    private String ja_;
    /**
     * @return The ja.
     */
    @Override
    public String getJa() {
      return ja_;
    }
    /**
     * @return The bytes for ja.
     */
    @Override
    public ByteString
        getJaBytes() {
      return ByteString.copyFromUtf8(ja_);
    }
    /**
     * @param value The ja to set.
     */
    private void setJa(
        String value) {
      value.getClass();
  
      ja_ = value;
    }
    private void clearJa() {
  
      ja_ = getDefaultInstance().getJa();
    }
    /**
     * @param value The bytes for ja to set.
     */
    private void setJaBytes(
        ByteString value) {
      // Check UTF-8 validity without actually creating an unused String.
      checkByteStringIsUtf8(value);
      ja_ = value.toStringUtf8();
    }

    public static Translation parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Translation parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Translation parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Translation parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Translation parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Translation parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Translation parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Translation parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Translation parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Translation parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Translation parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Translation parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Translation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 英語と日本語のテキスト
     * </pre>
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          Translation, Builder> implements
        TranslationOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The en.
       */
      @Override
      public String getEn() {
        return instance.getEn();
      }
      /**
       * @return The bytes for en.
       */
      @Override
      public ByteString
          getEnBytes() {
        return instance.getEnBytes();
      }
      /**
       * @param value The en to set.
       * @return This builder for chaining.
       */
      public Builder setEn(
          String value) {
        copyOnWrite();
        instance.setEn(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEn() {
        copyOnWrite();
        instance.clearEn();
        return this;
      }
      /**
       * @param value The bytes for en to set.
       * @return This builder for chaining.
       */
      public Builder setEnBytes(
          ByteString value) {
        copyOnWrite();
        instance.setEnBytes(value);
        return this;
      }

      /**
       * @return The ja.
       */
      @Override
      public String getJa() {
        return instance.getJa();
      }
      /**
       * @return The bytes for ja.
       */
      @Override
      public ByteString
          getJaBytes() {
        return instance.getJaBytes();
      }
      /**
       * @param value The ja to set.
       * @return This builder for chaining.
       */
      public Builder setJa(
          String value) {
        copyOnWrite();
        instance.setJa(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearJa() {
        copyOnWrite();
        instance.clearJa();
        return this;
      }
      /**
       * @param value The bytes for ja to set.
       * @return This builder for chaining.
       */
      public Builder setJaBytes(
          ByteString value) {
        copyOnWrite();
        instance.setJaBytes(value);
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
          return new Translation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "en_",
              "ja_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Translation> parser = PARSER;
          if (parser == null) {
            synchronized (Translation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Translation>(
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


    private static final Translation DEFAULT_INSTANCE;
    static {
      Translation defaultInstance = new Translation();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Translation.class, defaultInstance);
    }

    public static Translation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Translation> PARSER;

    public static com.google.protobuf.Parser<Translation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
