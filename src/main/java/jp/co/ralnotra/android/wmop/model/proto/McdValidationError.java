package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class McdValidationError {
  private McdValidationError() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class ValidationError extends
      com.google.protobuf.GeneratedMessageLite<
          ValidationError, ValidationError.Builder> implements
      ValidationErrorOrBuilder {
    private ValidationError() {
      code_ = "";
      msg_ = "";
      defaultViewMsg_ = "";
      fieldViolations_ = emptyProtobufList();
    }
    public interface FieldViolationOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      String getField();
      com.google.protobuf.ByteString getFieldBytes();

      String getCode();
      com.google.protobuf.ByteString getCodeBytes();

      String getParam();
      com.google.protobuf.ByteString getParamBytes();

      String getMsg();
      com.google.protobuf.ByteString getMsgBytes();

      boolean hasPayload();
      com.google.protobuf.Any getPayload();

      String getDefaultViewMsg();
      com.google.protobuf.ByteString getDefaultViewMsgBytes();
    }
    public static final class FieldViolation extends
        com.google.protobuf.GeneratedMessageLite<
            FieldViolation, FieldViolation.Builder> implements
        FieldViolationOrBuilder {
      private FieldViolation() {
        field_ = "";
        code_ = "";
        param_ = "";
        msg_ = "";
        defaultViewMsg_ = "";
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      protected final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new FieldViolation();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            // フィールド名とエンコード済みスキーマからメッセージ定義を組み立てる
            Object[] objects = {"field_", "code_", "param_", "msg_", "payload_", "defaultViewMsg_"};
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\0\u0006\0\0\u0001\u0006\u0006\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\t\u0006\u0208",
                objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {    synchronized (FieldViolation.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser<FieldViolation>(DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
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


      public static final int FIELD_FIELD_NUMBER = 1;
      private String field_;
      @Override
      public String getField() {
        return field_;
      }
      @Override
      public com.google.protobuf.ByteString
          getFieldBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(field_);
      }
      private void setField(
          String value) {
        value.getClass();

        field_ = value;
      }
      private void clearField() {

        field_ = getDefaultInstance().getField();
      }
      private void setFieldBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        field_ = value.toStringUtf8();

      }

      public static final int CODE_FIELD_NUMBER = 2;
      private String code_;
      @Override
      public String getCode() {
        return code_;
      }
      @Override
      public com.google.protobuf.ByteString
          getCodeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(code_);
      }
      private void setCode(
          String value) {
        value.getClass();

        code_ = value;
      }
      private void clearCode() {

        code_ = getDefaultInstance().getCode();
      }
      private void setCodeBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        code_ = value.toStringUtf8();

      }

      public static final int PARAM_FIELD_NUMBER = 3;
      private String param_;
      @Override
      public String getParam() {
        return param_;
      }
      @Override
      public com.google.protobuf.ByteString
          getParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(param_);
      }
      private void setParam(
          String value) {
        value.getClass();

        param_ = value;
      }
      private void clearParam() {

        param_ = getDefaultInstance().getParam();
      }
      private void setParamBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        param_ = value.toStringUtf8();

      }

      public static final int MSG_FIELD_NUMBER = 4;
      private String msg_;
      @Override
      public String getMsg() {
        return msg_;
      }
      @Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(msg_);
      }
      private void setMsg(
          String value) {
        value.getClass();

        msg_ = value;
      }
      private void clearMsg() {

        msg_ = getDefaultInstance().getMsg();
      }
      private void setMsgBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        msg_ = value.toStringUtf8();

      }

      public static final int PAYLOAD_FIELD_NUMBER = 5;
      private com.google.protobuf.Any payload_;
      @Override
      public boolean hasPayload() {
        return payload_ != null;
      }
      @Override
      public com.google.protobuf.Any getPayload() {
        return payload_ == null ? com.google.protobuf.Any.getDefaultInstance() : payload_;
      }
      private void setPayload(com.google.protobuf.Any value) {
        value.getClass();
      payload_ = value;

        }
      private void mergePayload(com.google.protobuf.Any value) {
        value.getClass();
      if (payload_ != null &&
          payload_ != com.google.protobuf.Any.getDefaultInstance()) {
        payload_ =
          com.google.protobuf.Any.newBuilder(payload_).mergeFrom(value).buildPartial();
      } else {
        payload_ = value;
      }

      }
      private void clearPayload() {  payload_ = null;

      }

      public static final int DEFAULT_VIEW_MSG_FIELD_NUMBER = 6;
      private String defaultViewMsg_;
      @Override
      public String getDefaultViewMsg() {
        return defaultViewMsg_;
      }
      @Override
      public com.google.protobuf.ByteString
          getDefaultViewMsgBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(defaultViewMsg_);
      }
      private void setDefaultViewMsg(
          String value) {
        value.getClass();

        defaultViewMsg_ = value;
      }
      private void clearDefaultViewMsg() {

        defaultViewMsg_ = getDefaultInstance().getDefaultViewMsg();
      }
      private void setDefaultViewMsgBytes(
          com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        defaultViewMsg_ = value.toStringUtf8();

      }

      public static FieldViolation parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static FieldViolation parseFrom(
          ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FieldViolation parseFrom(
          com.google.protobuf.ByteString data)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static FieldViolation parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FieldViolation parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static FieldViolation parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static FieldViolation parseFrom(InputStream input)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static FieldViolation parseFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static FieldViolation parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static FieldViolation parseDelimitedFrom(
          InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static FieldViolation parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static FieldViolation parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(FieldViolation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }


      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
              FieldViolation, Builder> implements
          FieldViolationOrBuilder {
        // Construct using McdValidationError.ValidationError.FieldViolation.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public String getField() {
          return instance.getField();
        }
        @Override
        public com.google.protobuf.ByteString
            getFieldBytes() {
          return instance.getFieldBytes();
        }
        public Builder setField(
            String value) {
          copyOnWrite();
          instance.setField(value);
          return this;
        }
        public Builder clearField() {
          copyOnWrite();
          instance.clearField();
          return this;
        }
        public Builder setFieldBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setFieldBytes(value);
          return this;
        }

        @Override
        public String getCode() {
          return instance.getCode();
        }
        @Override
        public com.google.protobuf.ByteString
            getCodeBytes() {
          return instance.getCodeBytes();
        }
        public Builder setCode(
            String value) {
          copyOnWrite();
          instance.setCode(value);
          return this;
        }
        public Builder clearCode() {
          copyOnWrite();
          instance.clearCode();
          return this;
        }
        public Builder setCodeBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setCodeBytes(value);
          return this;
        }

        @Override
        public String getParam() {
          return instance.getParam();
        }
        @Override
        public com.google.protobuf.ByteString
            getParamBytes() {
          return instance.getParamBytes();
        }
        public Builder setParam(
            String value) {
          copyOnWrite();
          instance.setParam(value);
          return this;
        }
        public Builder clearParam() {
          copyOnWrite();
          instance.clearParam();
          return this;
        }
        public Builder setParamBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setParamBytes(value);
          return this;
        }

        @Override
        public String getMsg() {
          return instance.getMsg();
        }
        @Override
        public com.google.protobuf.ByteString
            getMsgBytes() {
          return instance.getMsgBytes();
        }
        public Builder setMsg(
            String value) {
          copyOnWrite();
          instance.setMsg(value);
          return this;
        }
        public Builder clearMsg() {
          copyOnWrite();
          instance.clearMsg();
          return this;
        }
        public Builder setMsgBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setMsgBytes(value);
          return this;
        }

        @Override
        public boolean hasPayload() {
          return instance.hasPayload();
        }
        @Override
        public com.google.protobuf.Any getPayload() {
          return instance.getPayload();
        }
        public Builder setPayload(com.google.protobuf.Any value) {
          copyOnWrite();
          instance.setPayload(value);
          return this;
          }
        public Builder setPayload(
            com.google.protobuf.Any.Builder builderForValue) {
          copyOnWrite();
          instance.setPayload(builderForValue.build());
          return this;
        }
        public Builder mergePayload(com.google.protobuf.Any value) {
          copyOnWrite();
          instance.mergePayload(value);
          return this;
        }
        public Builder clearPayload() {  copyOnWrite();
          instance.clearPayload();
          return this;
        }

        @Override
        public String getDefaultViewMsg() {
          return instance.getDefaultViewMsg();
        }
        @Override
        public com.google.protobuf.ByteString
            getDefaultViewMsgBytes() {
          return instance.getDefaultViewMsgBytes();
        }
        public Builder setDefaultViewMsg(
            String value) {
          copyOnWrite();
          instance.setDefaultViewMsg(value);
          return this;
        }
        public Builder clearDefaultViewMsg() {
          copyOnWrite();
          instance.clearDefaultViewMsg();
          return this;
        }
        public Builder setDefaultViewMsgBytes(
            com.google.protobuf.ByteString value) {
          copyOnWrite();
          instance.setDefaultViewMsgBytes(value);
          return this;
        }

      }
      private static final FieldViolation DEFAULT_INSTANCE;
      static {
        FieldViolation defaultInstance = new FieldViolation();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          FieldViolation.class, defaultInstance);
      }

      public static FieldViolation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<FieldViolation> PARSER;

      public static com.google.protobuf.Parser<FieldViolation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
    public static final int CODE_FIELD_NUMBER = 1;
    private String code_;
    @Override
    public String getCode() {
      return code_;
    }
    @Override
    public com.google.protobuf.ByteString
        getCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(code_);
    }
    private void setCode(
        String value) {
      value.getClass();

      code_ = value;
    }
    private void clearCode() {

      code_ = getDefaultInstance().getCode();
    }
    private void setCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      code_ = value.toStringUtf8();

    }

    public static final int MSG_FIELD_NUMBER = 2;
    private String msg_;
    @Override
    public String getMsg() {
      return msg_;
    }
    @Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    private void setMsg(
        String value) {
      value.getClass();

      msg_ = value;
    }
    private void clearMsg() {

      msg_ = getDefaultInstance().getMsg();
    }
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      msg_ = value.toStringUtf8();

    }

    public static final int FIELD_VIOLATIONS_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<FieldViolation> fieldViolations_;
    @Override
    public java.util.List<FieldViolation> getFieldViolationsList() {
      return fieldViolations_;
    }
    public java.util.List<? extends FieldViolationOrBuilder>
        getFieldViolationsOrBuilderList() {
      return fieldViolations_;
    }
    @Override
    public int getFieldViolationsCount() {
      return fieldViolations_.size();
    }
    @Override
    public FieldViolation getFieldViolations(int index) {
      return fieldViolations_.get(index);
    }
    public FieldViolationOrBuilder getFieldViolationsOrBuilder(
        int index) {
      return fieldViolations_.get(index);
    }
    private void ensureFieldViolationsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<FieldViolation> tmp = fieldViolations_;
      if (!tmp.isModifiable()) {
        fieldViolations_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setFieldViolations(
        int index, FieldViolation value) {
      value.getClass();
    ensureFieldViolationsIsMutable();
      fieldViolations_.set(index, value);
    }
    private void addFieldViolations(FieldViolation value) {
      value.getClass();
    ensureFieldViolationsIsMutable();
      fieldViolations_.add(value);
    }
    private void addFieldViolations(
        int index, FieldViolation value) {
      value.getClass();
    ensureFieldViolationsIsMutable();
      fieldViolations_.add(index, value);
    }
    private void addAllFieldViolations(
        Iterable<? extends FieldViolation> values) {
      ensureFieldViolationsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, fieldViolations_);
    }
    private void clearFieldViolations() {
      fieldViolations_ = emptyProtobufList();
    }
    private void removeFieldViolations(
        int index) {
      ensureFieldViolationsIsMutable();
      fieldViolations_.remove(index);
    }

    public static final int DEFAULT_VIEW_MSG_FIELD_NUMBER = 4;
    private String defaultViewMsg_;
    @Override
    public String getDefaultViewMsg() {
      return defaultViewMsg_;
    }
    @Override
    public com.google.protobuf.ByteString
        getDefaultViewMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(defaultViewMsg_);
    }
    private void setDefaultViewMsg(
        String value) {
      value.getClass();

      defaultViewMsg_ = value;
    }
    private void clearDefaultViewMsg() {

      defaultViewMsg_ = getDefaultInstance().getDefaultViewMsg();
    }
    private void setDefaultViewMsgBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      defaultViewMsg_ = value.toStringUtf8();

    }

    public static ValidationError parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ValidationError parseFrom(
        ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValidationError parseFrom(
        com.google.protobuf.ByteString data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ValidationError parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValidationError parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ValidationError parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ValidationError parseFrom(InputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ValidationError parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ValidationError parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ValidationError parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ValidationError parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ValidationError parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ValidationError prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }


    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          ValidationError, Builder> implements
        ValidationErrorOrBuilder {
      // Construct using McdValidationError.ValidationError.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public String getCode() {
        return instance.getCode();
      }
      @Override
      public com.google.protobuf.ByteString
          getCodeBytes() {
        return instance.getCodeBytes();
      }
      public Builder setCode(
          String value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }
      public Builder setCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCodeBytes(value);
        return this;
      }

      @Override
      public String getMsg() {
        return instance.getMsg();
      }
      @Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      public Builder setMsg(
          String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      @Override
      public java.util.List<FieldViolation> getFieldViolationsList() {
        return java.util.Collections.unmodifiableList(
            instance.getFieldViolationsList());
      }
      @Override
      public int getFieldViolationsCount() {
        return instance.getFieldViolationsCount();
      }
      @Override
      public FieldViolation getFieldViolations(int index) {
        return instance.getFieldViolations(index);
      }
      public Builder setFieldViolations(
          int index, FieldViolation value) {
        copyOnWrite();
        instance.setFieldViolations(index, value);
        return this;
      }
      public Builder setFieldViolations(
          int index, FieldViolation.Builder builderForValue) {
        copyOnWrite();
        instance.setFieldViolations(index, builderForValue.build());
        return this;
      }
      public Builder addFieldViolations(FieldViolation value) {
        copyOnWrite();
        instance.addFieldViolations(value);
        return this;
      }
      public Builder addFieldViolations(
          int index, FieldViolation value) {
        copyOnWrite();
        instance.addFieldViolations(index, value);
        return this;
      }
      public Builder addFieldViolations(
          FieldViolation.Builder builderForValue) {
        copyOnWrite();
        instance.addFieldViolations(builderForValue.build());
        return this;
      }
      public Builder addFieldViolations(
          int index, FieldViolation.Builder builderForValue) {
        copyOnWrite();
        instance.addFieldViolations(index, builderForValue.build());
        return this;
      }
      public Builder addAllFieldViolations(
          Iterable<? extends FieldViolation> values) {
        copyOnWrite();
        instance.addAllFieldViolations(values);
        return this;
      }
      public Builder clearFieldViolations() {
        copyOnWrite();
        instance.clearFieldViolations();
        return this;
      }
      public Builder removeFieldViolations(
          int index) {
        copyOnWrite();
        instance.removeFieldViolations(index);
        return this;
      }

      @Override
      public String getDefaultViewMsg() {
        return instance.getDefaultViewMsg();
      }
      @Override
      public com.google.protobuf.ByteString
          getDefaultViewMsgBytes() {
        return instance.getDefaultViewMsgBytes();
      }
      public Builder setDefaultViewMsg(
          String value) {
        copyOnWrite();
        instance.setDefaultViewMsg(value);
        return this;
      }
      public Builder clearDefaultViewMsg() {
        copyOnWrite();
        instance.clearDefaultViewMsg();
        return this;
      }
      public Builder setDefaultViewMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDefaultViewMsgBytes(value);
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ValidationError();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          // フィールド名とエンコード済みスキーマからメッセージ定義を組み立てる
          Object[] objects = {"code_", "msg_", "fieldViolations_", FieldViolation.class, "defaultViewMsg_"};
          return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
              "\0\u0004\0\0\u0001\u0004\u0004\0\u0001\0\u0001\u0208\u0002\u0208\u0003\u001b\u0004\u0208",
              objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (ValidationError.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<ValidationError>(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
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


    private static final ValidationError DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ValidationError();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ValidationError.class, DEFAULT_INSTANCE);
    }

    public static ValidationError getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ValidationError> PARSER;

    public static com.google.protobuf.Parser<ValidationError> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ValidationErrorOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getCode();
    com.google.protobuf.ByteString getCodeBytes();

    String getMsg();
    com.google.protobuf.ByteString getMsgBytes();

    java.util.List<ValidationError.FieldViolation> 
        getFieldViolationsList();
    ValidationError.FieldViolation getFieldViolations(int index);
    int getFieldViolationsCount();

    String getDefaultViewMsg();
    com.google.protobuf.ByteString getDefaultViewMsgBytes();
  }

}
