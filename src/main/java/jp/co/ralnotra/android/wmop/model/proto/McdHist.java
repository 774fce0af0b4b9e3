package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class McdHist {
    private McdHist() {}
        public static void registerAllExtensions(
           ExtensionRegistryLite registry) {
        }

        /**
         * Protobuf type {@code GetHistoryOrderInput}
         */
        public  static final class GetHistoryOrderInput extends
                com.google.protobuf.GeneratedMessageLite<
        GetHistoryOrderInput, GetHistoryOrderInput.Builder> implements
                GetHistoryOrderInputOrBuilder {
            private GetHistoryOrderInput() {
                orderCode_ = "";
            }
            public static final int ORDER_CODE_FIELD_NUMBER = 1;
            private String orderCode_;

            @Override
            public String getOrderCode() {
                return orderCode_;
            }

            @Override
            public com.google.protobuf.ByteString
            getOrderCodeBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(orderCode_);
            }

            private void setOrderCode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                orderCode_ = value;
            }

            private void clearOrderCode() {

                orderCode_ = getDefaultInstance().getOrderCode();
            }

            private void setOrderCodeBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                orderCode_ = value.toStringUtf8();

            }

            // Static accessors for the builder
            static void clearOrderCodeOf(GetHistoryOrderInput input) {
                input.clearOrderCode();
            }

            static void setOrderCodeOf(GetHistoryOrderInput input, String value) {
                input.setOrderCode(value);
            }

            static void setOrderCodeBytesOf(GetHistoryOrderInput input, ByteString value) {
                input.setOrderCodeBytes(value);
            }

            static GetHistoryOrderInput defaultInstanceForBuilder() {
                return DEFAULT_INSTANCE;
            }

            public static GetHistoryOrderInput parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static GetHistoryOrderInput parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static GetHistoryOrderInput parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static GetHistoryOrderInput parseFrom(java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static GetHistoryOrderInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static GetHistoryOrderInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static GetHistoryOrderInput parseFrom(InputStream input) throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static GetHistoryOrderInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static GetHistoryOrderInput parseFrom(java.nio.ByteBuffer data,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Builder newBuilder(GetHistoryOrderInput prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }
            public static GetHistoryOrderInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }

            public static GetHistoryOrderInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static GetHistoryOrderInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            @Override
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new GetHistoryOrderInput();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "orderCode_",
                        };
                        String info =
                                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<GetHistoryOrderInput> parser = PARSER;
                        if (parser == null) {
                            synchronized (GetHistoryOrderInput.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<GetHistoryOrderInput>(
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


            private static final GetHistoryOrderInput DEFAULT_INSTANCE;
            static {
                GetHistoryOrderInput defaultInstance = new GetHistoryOrderInput();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        GetHistoryOrderInput.class, defaultInstance);
            }

            public static GetHistoryOrderInput getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<GetHistoryOrderInput> PARSER;

            public static com.google.protobuf.Parser<GetHistoryOrderInput> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public  static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
            GetHistoryOrderInput, Builder> implements
                    GetHistoryOrderInputOrBuilder {
                // Construct using GetHistoryOrderInput.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public String getOrderCode() {
                    return instance.getOrderCode();
                }

                @Override
                public com.google.protobuf.ByteString
                getOrderCodeBytes() {
                    return instance.getOrderCodeBytes();
                }

                public Builder setOrderCode(
                        String value) {
                    copyOnWrite();
                    instance.setOrderCode(value);
                    return this;
                }

                public Builder clearOrderCode() {
                    copyOnWrite();
                    instance.clearOrderCode();
                    return this;
                }

                public Builder setOrderCodeBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setOrderCodeBytes(value);
                    return this;
                }
            }
        }
        public interface GetHistoryOrderInputOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            String getOrderCode();

            com.google.protobuf.ByteString
            getOrderCodeBytes();
        }

        public  static final class GetHistoryOrderOutput extends
                com.google.protobuf.GeneratedMessageLite<
        GetHistoryOrderOutput, GetHistoryOrderOutput.Builder> implements
                GetHistoryOrderOutputOrBuilder {
            private GetHistoryOrderOutput() {
            }
            public static final int ORDER_FIELD_NUMBER = 1;
            private HistoryOrder order_;

            @Override
            public boolean hasOrder() {
                return order_ != null;
            }

            @Override
            public HistoryOrder getOrder() {
                return order_ == null ? HistoryOrder.getDefaultInstance() : order_;
            }

            private void setOrder(HistoryOrder value) {
                value.getClass();

                order_ = value;

            }

            private void clearOrder() {  order_ = null;

            }

            private void mergeOrder(HistoryOrder value) {
                value.getClass();

                HistoryOrder currentOrder = this.order_;
                if (currentOrder != null && currentOrder != HistoryOrder.getDefaultInstance()) {
                    this.order_ =
                            HistoryOrder.newBuilder(this.order_).mergeFrom(value).buildPartial();
                } else {
                    this.order_ = value;
                }

            }

            // Static accessors for the builder
            static void clearOrderOf(GetHistoryOrderOutput output) {
                output.clearOrder();
            }

            static void mergeOrderOf(GetHistoryOrderOutput output, HistoryOrder order) {
                output.mergeOrder(order);
            }

            static void setOrderOf(GetHistoryOrderOutput output, HistoryOrder order) {
                output.setOrder(order);
            }

            static GetHistoryOrderOutput defaultInstanceForBuilder() {
                return DEFAULT_INSTANCE;
            }

            public static GetHistoryOrderOutput parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static GetHistoryOrderOutput parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static GetHistoryOrderOutput parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static GetHistoryOrderOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Builder newBuilder(GetHistoryOrderOutput prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }
            public static GetHistoryOrderOutput parseDelimitedFrom(java.io.InputStream input,
                                                                   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static GetHistoryOrderOutput parseFrom(java.nio.ByteBuffer data,
                                                          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static GetHistoryOrderOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static GetHistoryOrderOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static GetHistoryOrderOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static GetHistoryOrderOutput parseFrom(InputStream input) throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static GetHistoryOrderOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static GetHistoryOrderOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static GetHistoryOrderOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            @Override
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new GetHistoryOrderOutput();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "order_",
                        };
                        String info =
                                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<GetHistoryOrderOutput> parser = PARSER;
                        if (parser == null) {
                            synchronized (GetHistoryOrderOutput.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<GetHistoryOrderOutput>(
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


            private static final GetHistoryOrderOutput DEFAULT_INSTANCE;

            static {
                GetHistoryOrderOutput defaultInstance = new GetHistoryOrderOutput();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        GetHistoryOrderOutput.class, defaultInstance);
            }

            public static GetHistoryOrderOutput getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<GetHistoryOrderOutput> PARSER;

            public static com.google.protobuf.Parser<GetHistoryOrderOutput> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public  static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
            GetHistoryOrderOutput, Builder> implements
                    GetHistoryOrderOutputOrBuilder {
                // Construct using GetHistoryOrderOutput.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public boolean hasOrder() {
                    return instance.hasOrder();
                }

                @Override
                public HistoryOrder getOrder() {
                    return instance.getOrder();
                }

                public Builder setOrder(HistoryOrder value) {
                    copyOnWrite();
                    instance.setOrder(value);
                    return this;
                }

                public Builder setOrder(
                        HistoryOrder.Builder builderForValue) {
                    copyOnWrite();
                    instance.setOrder(builderForValue.build());
                    return this;
                }

                public Builder clearOrder() {  copyOnWrite();
                    instance.clearOrder();
                    return this;
                }

                public Builder mergeOrder(HistoryOrder value) {
                    copyOnWrite();
                    instance.mergeOrder(value);
                    return this;
                }
            }
        }
        public interface GetHistoryOrderOutputOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            boolean hasOrder();

            HistoryOrder getOrder();
        }
}
