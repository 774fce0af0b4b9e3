package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class McdPay {
    private McdPay() {}

    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * Protobuf type {@code GetAddCardWithThreeDSResultInput}
     */
    public  static final class GetAddCardWithThreeDSResultInput extends
            GeneratedMessageLite<
                    GetAddCardWithThreeDSResultInput, GetAddCardWithThreeDSResultInput.Builder> implements
            GetAddCardWithThreeDSResultInputOrBuilder {
        private GetAddCardWithThreeDSResultInput() {
            threedsId_ = "";
        }
        public static final int THREEDS_ID_FIELD_NUMBER = 1;
        private String threedsId_;
        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         * @return The threedsId.
         */
        @Override
        public String getThreedsId() {
            return threedsId_;
        }
        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         * @return The bytes for threedsId.
         */
        @Override
        public ByteString
        getThreedsIdBytes() {
            return ByteString.copyFromUtf8(threedsId_);
        }
        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         * @param value The threedsId to set.
         */
        private void setThreedsId(
                String value) {
            value.getClass();
            threedsId_ = value;
        }
        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         */
        private void clearThreedsId() {

            threedsId_ = getDefaultInstance().getThreedsId();
        }
        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         * @param value The bytes for threedsId to set.
         */
        private void setThreedsIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            threedsId_ = value.toStringUtf8();

        }

        public static GetAddCardWithThreeDSResultInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static GetAddCardWithThreeDSResultInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAddCardWithThreeDSResultInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAddCardWithThreeDSResultInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetAddCardWithThreeDSResultInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code GetAddCardWithThreeDSResultInput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetAddCardWithThreeDSResultInput, Builder> implements
                GetAddCardWithThreeDSResultInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 3DS PayId
             *
             * <pre>
             * 3DS PayId
             * </pre>
             *
             * <code>string threeds_id = 1;</code>
             * @return The threedsId.
             */
            @Override
            public String getThreedsId() {
                return instance.getThreedsId();
            }
            /**
             * 3DS PayId
             *
             * <pre>
             * 3DS PayId
             * </pre>
             *
             * <code>string threeds_id = 1;</code>
             * @return The bytes for threedsId.
             */
            @Override
            public ByteString
            getThreedsIdBytes() {
                return instance.getThreedsIdBytes();
            }
            /**
             * 3DS PayId
             *
             * <pre>
             * 3DS PayId
             * </pre>
             *
             * <code>string threeds_id = 1;</code>
             * @param value The threedsId to set.
             * @return This builder for chaining.
             */
            public Builder setThreedsId(
                    String value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultInput.runSetThreedsId(instance, value);
                return this;
            }
            /**
             * 3DS PayId
             *
             * <pre>
             * 3DS PayId
             * </pre>
             *
             * <code>string threeds_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearThreedsId() {
                copyOnWrite();
                GetAddCardWithThreeDSResultInput.runClearThreedsId(instance);
                return this;
            }
            /**
             * 3DS PayId
             *
             * <pre>
             * 3DS PayId
             * </pre>
             *
             * <code>string threeds_id = 1;</code>
             * @param value The bytes for threedsId to set.
             * @return This builder for chaining.
             */
            public Builder setThreedsIdBytes(
                    ByteString value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultInput.runSetThreedsIdBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GetAddCardWithThreeDSResultInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "threedsId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<GetAddCardWithThreeDSResultInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetAddCardWithThreeDSResultInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GetAddCardWithThreeDSResultInput>(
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


        private static final GetAddCardWithThreeDSResultInput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetAddCardWithThreeDSResultInput();
            GeneratedMessageLite.registerDefaultInstance(GetAddCardWithThreeDSResultInput.class, DEFAULT_INSTANCE);
        }

        public static GetAddCardWithThreeDSResultInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetAddCardWithThreeDSResultInput> PARSER;

        public static Parser<GetAddCardWithThreeDSResultInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearThreedsId(GetAddCardWithThreeDSResultInput instance) {
            instance.clearThreedsId();
        }

        static void runSetThreedsId(GetAddCardWithThreeDSResultInput instance, String value) {
            instance.setThreedsId(value);
        }

        static void runSetThreedsIdBytes(GetAddCardWithThreeDSResultInput instance, ByteString value) {
            instance.setThreedsIdBytes(value);
        }

        static GetAddCardWithThreeDSResultInput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface GetAddCardWithThreeDSResultInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         * @return The threedsId.
         */
        String getThreedsId();
        /**
         * 3DS PayId
         *
         * <pre>
         * 3DS PayId
         * </pre>
         *
         * <code>string threeds_id = 1;</code>
         * @return The bytes for threedsId.
         */
        ByteString
        getThreedsIdBytes();
    }

    /**
     * Protobuf type {@code GetAddCardWithThreeDSResultOutput}
     */
    public  static final class GetAddCardWithThreeDSResultOutput extends
            GeneratedMessageLite<
                    GetAddCardWithThreeDSResultOutput, GetAddCardWithThreeDSResultOutput.Builder> implements
            GetAddCardWithThreeDSResultOutputOrBuilder {
        private GetAddCardWithThreeDSResultOutput() {
            cardId_ = "";
        }
        private int bitField0_;
        public static final int IS_SETTLED_FIELD_NUMBER = 1;
        private boolean isSettled_;
        /**
         * 成功か
         *
         * <pre>
         * 成功か
         * </pre>
         *
         * <code>bool is_settled = 1;</code>
         * @return The isSettled.
         */
        @Override
        public boolean getIsSettled() {
            return isSettled_;
        }
        /**
         * 成功か
         *
         * <pre>
         * 成功か
         * </pre>
         *
         * <code>bool is_settled = 1;</code>
         * @param value The isSettled to set.
         */
        private void setIsSettled(boolean value) {

            isSettled_ = value;
        }
        /**
         * 成功か
         *
         * <pre>
         * 成功か
         * </pre>
         *
         * <code>bool is_settled = 1;</code>
         */
        private void clearIsSettled() {

            isSettled_ = false;
        }

        public static final int CARD_ID_FIELD_NUMBER = 2;
        private String cardId_;
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @return Whether the cardId field is set.
         */
        @Override
        public boolean hasCardId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @return The cardId.
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @return The bytes for cardId.
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @param value The cardId to set.
         */
        private void setCardId(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            cardId_ = value;
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         */
        private void clearCardId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @param value The bytes for cardId to set.
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int CARD_ERROR_FIELD_NUMBER = 3;
        private CardError cardError_;
        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        @Override
        public boolean hasCardError() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        @Override
        public CardError getCardError() {
            return cardError_ == null ? CardError.getDefaultInstance() : cardError_;
        }
        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        private void setCardError(CardError value) {
            value.getClass();
            cardError_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        private void mergeCardError(CardError value) {
            value.getClass();
            if (cardError_ != null &&
                    cardError_ != CardError.getDefaultInstance()) {
                cardError_ =
                        CardError.newBuilder(cardError_).mergeFrom(value).buildPartial();
            } else {
                cardError_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        private void clearCardError() {
            cardError_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static GetAddCardWithThreeDSResultOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static GetAddCardWithThreeDSResultOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAddCardWithThreeDSResultOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetAddCardWithThreeDSResultOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetAddCardWithThreeDSResultOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code GetAddCardWithThreeDSResultOutput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetAddCardWithThreeDSResultOutput, Builder> implements
                GetAddCardWithThreeDSResultOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 成功か
             *
             * <pre>
             * 成功か
             * </pre>
             *
             * <code>bool is_settled = 1;</code>
             * @return The isSettled.
             */
            @Override
            public boolean getIsSettled() {
                return instance.getIsSettled();
            }
            /**
             * 成功か
             *
             * <pre>
             * 成功か
             * </pre>
             *
             * <code>bool is_settled = 1;</code>
             * @param value The isSettled to set.
             * @return This builder for chaining.
             */
            public Builder setIsSettled(boolean value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runSetIsSettled(instance, value);
                return this;
            }
            /**
             * 成功か
             *
             * <pre>
             * 成功か
             * </pre>
             *
             * <code>bool is_settled = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsSettled() {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runClearIsSettled(instance);
                return this;
            }

            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>optional string card_id = 2;</code>
             * @return Whether the cardId field is set.
             */
            @Override
            public boolean hasCardId() {
                return instance.hasCardId();
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>optional string card_id = 2;</code>
             * @return The cardId.
             */
            @Override
            public String getCardId() {
                return instance.getCardId();
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>optional string card_id = 2;</code>
             * @return The bytes for cardId.
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return instance.getCardIdBytes();
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>optional string card_id = 2;</code>
             * @param value The cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runSetCardId(instance, value);
                return this;
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>optional string card_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardId() {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runClearCardId(instance);
                return this;
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>optional string card_id = 2;</code>
             * @param value The bytes for cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runSetCardIdBytes(instance, value);
                return this;
            }

            /**
             * Card Error
             *
             * <pre>
             * Card Error
             * </pre>
             *
             * <code>.CardError card_error = 3;</code>
             */
            @Override
            public boolean hasCardError() {
                return instance.hasCardError();
            }
            /**
             * Card Error
             *
             * <pre>
             * Card Error
             * </pre>
             *
             * <code>.CardError card_error = 3;</code>
             */
            @Override
            public CardError getCardError() {
                return instance.getCardError();
            }
            /**
             * Card Error
             *
             * <pre>
             * Card Error
             * </pre>
             *
             * <code>.CardError card_error = 3;</code>
             */
            public Builder setCardError(CardError value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runSetCardError(instance, value);
                return this;
            }
            /**
             * Card Error
             *
             * <pre>
             * Card Error
             * </pre>
             *
             * <code>.CardError card_error = 3;</code>
             */
            public Builder setCardError(
                    CardError.Builder builderForValue) {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runSetCardError(instance, builderForValue.build());
                return this;
            }
            /**
             * Card Error
             *
             * <pre>
             * Card Error
             * </pre>
             *
             * <code>.CardError card_error = 3;</code>
             */
            public Builder mergeCardError(CardError value) {
                copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runMergeCardError(instance, value);
                return this;
            }
            /**
             * Card Error
             *
             * <pre>
             * Card Error
             * </pre>
             *
             * <code>.CardError card_error = 3;</code>
             */
            public Builder clearCardError() {  copyOnWrite();
                GetAddCardWithThreeDSResultOutput.runClearCardError(instance);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GetAddCardWithThreeDSResultOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "isSettled_",
                            "cardId_",
                            "cardError_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002"
                                    + "\u1208\u0000\u0003\u1009\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<GetAddCardWithThreeDSResultOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetAddCardWithThreeDSResultOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GetAddCardWithThreeDSResultOutput>(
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


        private static final GetAddCardWithThreeDSResultOutput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetAddCardWithThreeDSResultOutput();
            GeneratedMessageLite.registerDefaultInstance(GetAddCardWithThreeDSResultOutput.class, DEFAULT_INSTANCE);
        }

        public static GetAddCardWithThreeDSResultOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetAddCardWithThreeDSResultOutput> PARSER;

        public static Parser<GetAddCardWithThreeDSResultOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // -------------------------------------------------------------------------------- 以下は各 Setter メソッドへの中継メソッド

        static void runClearCardError(GetAddCardWithThreeDSResultOutput instance) {
            instance.clearCardError();
        }

        static void runClearCardId(GetAddCardWithThreeDSResultOutput instance) {
            instance.clearCardId();
        }

        static void runClearIsSettled(GetAddCardWithThreeDSResultOutput instance) {
            instance.clearIsSettled();
        }

        static void runMergeCardError(GetAddCardWithThreeDSResultOutput instance, CardError value) {
            instance.mergeCardError(value);
        }

        static void runSetCardError(GetAddCardWithThreeDSResultOutput instance, CardError value) {
            instance.setCardError(value);
        }

        static void runSetCardId(GetAddCardWithThreeDSResultOutput instance, String value) {
            instance.setCardId(value);
        }

        static void runSetCardIdBytes(GetAddCardWithThreeDSResultOutput instance, ByteString value) {
            instance.setCardIdBytes(value);
        }

        static void runSetIsSettled(GetAddCardWithThreeDSResultOutput instance, boolean value) {
            instance.setIsSettled(value);
        }

        static GetAddCardWithThreeDSResultOutput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface GetAddCardWithThreeDSResultOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * 成功か
         *
         * <pre>
         * 成功か
         * </pre>
         *
         * <code>bool is_settled = 1;</code>
         * @return The isSettled.
         */
        boolean getIsSettled();

        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @return Whether the cardId field is set.
         */
        boolean hasCardId();
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @return The cardId.
         */
        String getCardId();
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>optional string card_id = 2;</code>
         * @return The bytes for cardId.
         */
        ByteString
        getCardIdBytes();

        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        boolean hasCardError();
        /**
         * Card Error
         *
         * <pre>
         * Card Error
         * </pre>
         *
         * <code>.CardError card_error = 3;</code>
         */
        CardError getCardError();
    }

    /**
     * Protobuf type {@code AddCardWithThreeDSInput}
     */
    public  static final class AddCardWithThreeDSInput extends
            GeneratedMessageLite<
                    AddCardWithThreeDSInput, AddCardWithThreeDSInput.Builder> implements
            AddCardWithThreeDSInputOrBuilder {
        private AddCardWithThreeDSInput() {
            cardToken_ = "";
            callbackUrl_ = "";
        }
        public static final int CARD_TOKEN_FIELD_NUMBER = 1;
        private String cardToken_;
        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         * @return The cardToken.
         */
        @Override
        public String getCardToken() {
            return cardToken_;
        }
        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         * @return The bytes for cardToken.
         */
        @Override
        public ByteString
        getCardTokenBytes() {
            return ByteString.copyFromUtf8(cardToken_);
        }
        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         * @param value The cardToken to set.
         */
        private void setCardToken(
                String value) {
            value.getClass();
            cardToken_ = value;
        }
        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         */
        private void clearCardToken() {

            cardToken_ = getDefaultInstance().getCardToken();
        }
        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         * @param value The bytes for cardToken to set.
         */
        private void setCardTokenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardToken_ = value.toStringUtf8();

        }

        public static final int CALLBACK_URL_FIELD_NUMBER = 2;
        private String callbackUrl_;
        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         * @return The callbackUrl.
         */
        @Override
        public String getCallbackUrl() {
            return callbackUrl_;
        }
        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         * @return The bytes for callbackUrl.
         */
        @Override
        public ByteString
        getCallbackUrlBytes() {
            return ByteString.copyFromUtf8(callbackUrl_);
        }
        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         * @param value The callbackUrl to set.
         */
        private void setCallbackUrl(
                String value) {
            value.getClass();
            callbackUrl_ = value;
        }
        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         */
        private void clearCallbackUrl() {

            callbackUrl_ = getDefaultInstance().getCallbackUrl();
        }
        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         * @param value The bytes for callbackUrl to set.
         */
        private void setCallbackUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            callbackUrl_ = value.toStringUtf8();

        }

        public static AddCardWithThreeDSInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AddCardWithThreeDSInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AddCardWithThreeDSInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AddCardWithThreeDSInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AddCardWithThreeDSInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AddCardWithThreeDSInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AddCardWithThreeDSInput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AddCardWithThreeDSInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static AddCardWithThreeDSInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AddCardWithThreeDSInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AddCardWithThreeDSInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AddCardWithThreeDSInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AddCardWithThreeDSInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code AddCardWithThreeDSInput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AddCardWithThreeDSInput, Builder> implements
                AddCardWithThreeDSInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * カードトークン
             *
             * <pre>
             * カードトークン
             * </pre>
             *
             * <code>string card_token = 1;</code>
             * @return The cardToken.
             */
            @Override
            public String getCardToken() {
                return instance.getCardToken();
            }
            /**
             * カードトークン
             *
             * <pre>
             * カードトークン
             * </pre>
             *
             * <code>string card_token = 1;</code>
             * @return The bytes for cardToken.
             */
            @Override
            public ByteString
            getCardTokenBytes() {
                return instance.getCardTokenBytes();
            }
            /**
             * カードトークン
             *
             * <pre>
             * カードトークン
             * </pre>
             *
             * <code>string card_token = 1;</code>
             * @param value The cardToken to set.
             * @return This builder for chaining.
             */
            public Builder setCardToken(
                    String value) {
                copyOnWrite();
                AddCardWithThreeDSInput.runSetCardToken(instance, value);
                return this;
            }
            /**
             * カードトークン
             *
             * <pre>
             * カードトークン
             * </pre>
             *
             * <code>string card_token = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardToken() {
                copyOnWrite();
                AddCardWithThreeDSInput.runClearCardToken(instance);
                return this;
            }
            /**
             * カードトークン
             *
             * <pre>
             * カードトークン
             * </pre>
             *
             * <code>string card_token = 1;</code>
             * @param value The bytes for cardToken to set.
             * @return This builder for chaining.
             */
            public Builder setCardTokenBytes(
                    ByteString value) {
                copyOnWrite();
                AddCardWithThreeDSInput.runSetCardTokenBytes(instance, value);
                return this;
            }

            /**
             * コールバックURL
             *
             * <pre>
             * コールバックURL
             * </pre>
             *
             * <code>string callback_url = 2;</code>
             * @return The callbackUrl.
             */
            @Override
            public String getCallbackUrl() {
                return instance.getCallbackUrl();
            }
            /**
             * コールバックURL
             *
             * <pre>
             * コールバックURL
             * </pre>
             *
             * <code>string callback_url = 2;</code>
             * @return The bytes for callbackUrl.
             */
            @Override
            public ByteString
            getCallbackUrlBytes() {
                return instance.getCallbackUrlBytes();
            }
            /**
             * コールバックURL
             *
             * <pre>
             * コールバックURL
             * </pre>
             *
             * <code>string callback_url = 2;</code>
             * @param value The callbackUrl to set.
             * @return This builder for chaining.
             */
            public Builder setCallbackUrl(
                    String value) {
                copyOnWrite();
                AddCardWithThreeDSInput.runSetCallbackUrl(instance, value);
                return this;
            }
            /**
             * コールバックURL
             *
             * <pre>
             * コールバックURL
             * </pre>
             *
             * <code>string callback_url = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCallbackUrl() {
                copyOnWrite();
                AddCardWithThreeDSInput.runClearCallbackUrl(instance);
                return this;
            }
            /**
             * コールバックURL
             *
             * <pre>
             * コールバックURL
             * </pre>
             *
             * <code>string callback_url = 2;</code>
             * @param value The bytes for callbackUrl to set.
             * @return This builder for chaining.
             */
            public Builder setCallbackUrlBytes(
                    ByteString value) {
                copyOnWrite();
                AddCardWithThreeDSInput.runSetCallbackUrlBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AddCardWithThreeDSInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardToken_",
                            "callbackUrl_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
                                    + "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AddCardWithThreeDSInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (AddCardWithThreeDSInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AddCardWithThreeDSInput>(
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


        private static final AddCardWithThreeDSInput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AddCardWithThreeDSInput();
            GeneratedMessageLite.registerDefaultInstance(AddCardWithThreeDSInput.class, DEFAULT_INSTANCE);
        }

        public static AddCardWithThreeDSInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AddCardWithThreeDSInput> PARSER;

        public static Parser<AddCardWithThreeDSInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearCallbackUrl(AddCardWithThreeDSInput instance) {
            instance.clearCallbackUrl();
        }

        static void runClearCardToken(AddCardWithThreeDSInput instance) {
            instance.clearCardToken();
        }

        static void runSetCallbackUrl(AddCardWithThreeDSInput instance, String value) {
            instance.setCallbackUrl(value);
        }

        static void runSetCallbackUrlBytes(AddCardWithThreeDSInput instance, ByteString value) {
            instance.setCallbackUrlBytes(value);
        }

        static void runSetCardToken(AddCardWithThreeDSInput instance, String value) {
            instance.setCardToken(value);
        }

        static void runSetCardTokenBytes(AddCardWithThreeDSInput instance, ByteString value) {
            instance.setCardTokenBytes(value);
        }

        static AddCardWithThreeDSInput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface AddCardWithThreeDSInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         * @return The cardToken.
         */
        String getCardToken();
        /**
         * カードトークン
         *
         * <pre>
         * カードトークン
         * </pre>
         *
         * <code>string card_token = 1;</code>
         * @return The bytes for cardToken.
         */
        ByteString
        getCardTokenBytes();

        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         * @return The callbackUrl.
         */
        String getCallbackUrl();
        /**
         * コールバックURL
         *
         * <pre>
         * コールバックURL
         * </pre>
         *
         * <code>string callback_url = 2;</code>
         * @return The bytes for callbackUrl.
         */
        ByteString
        getCallbackUrlBytes();
    }

    /**
     * Protobuf type {@code CardError}
     */
    public  static final class CardError extends
            GeneratedMessageLite<
                    CardError, CardError.Builder> implements
            CardErrorOrBuilder {
        private CardError() {
            msg_ = "";
        }
        /**
         * Protobuf enum {@code CardError.ErrorCode}
         */
        public enum ErrorCode
                implements Internal.EnumLite {
            /**
             * 不明なエラー
             *
             * <pre>
             * 不明なエラー
             * </pre>
             *
             * <code>SYSTEM = 0;</code>
             */
            SYSTEM(0),
            /**
             * 決済ゲートウェイのシステムエラー
             *
             * <pre>
             * 決済ゲートウェイのシステムエラー
             * </pre>
             *
             * <code>PAYMENT_GATEWAY_SYSTEM = 1;</code>
             */
            PAYMENT_GATEWAY_SYSTEM(1),
            /**
             * タイムアウト
             *
             * <pre>
             * タイムアウト
             * </pre>
             *
             * <code>PAYMENT_GATEWAY_TIMEOUT = 2;</code>
             */
            PAYMENT_GATEWAY_TIMEOUT(2),
            /**
             * カード情報不正
             *
             * <pre>
             * カード情報不正
             * </pre>
             *
             * <code>CARD_INFO_INCORRECT = 3;</code>
             */
            CARD_INFO_INCORRECT(3),
            /**
             * カード不正（その他カードエラー）
             *
             * <pre>
             * カード不正（その他カードエラー）
             * </pre>
             *
             * <code>CARD_CANNOT_BE_USED = 4;</code>
             */
            CARD_CANNOT_BE_USED(4),
            /**
             * 限度額オーバー（残高不足）
             *
             * <pre>
             * 限度額オーバー（残高不足）
             * </pre>
             *
             * <code>CARD_INSUFFICIENT_FUNDS = 5;</code>
             */
            CARD_INSUFFICIENT_FUNDS(5),
            /**
             * 発行会社がみつからない
             *
             * <pre>
             * 発行会社がみつからない
             * </pre>
             *
             * <code>CARD_COMPANY_NOT_FIND = 6;</code>
             */
            CARD_COMPANY_NOT_FIND(6),
            /**
             * カード保持者の名前が設定されていない
             *
             * <pre>
             * カード保持者の名前が設定されていない
             * </pre>
             *
             * <code>CARDHOLDER_NAME_NOT_SET = 7;</code>
             */
            CARDHOLDER_NAME_NOT_SET(7),
            /**
             * 3DSに対応していないカード
             *
             * <pre>
             * 3DSに対応していないカード
             * </pre>
             *
             * <code>CARD_NOT_SUPPORT_THREEDS = 8;</code>
             */
            CARD_NOT_SUPPORT_THREEDS(8),
            /**
             * 3DS認証失敗
             *
             * <pre>
             * 3DS認証失敗
             * </pre>
             *
             * <code>THREEDS_AUTHENTICATION_FAILED = 9;</code>
             */
            THREEDS_AUTHENTICATION_FAILED(9),
            /**
             * 3DS認証タイムアウト
             *
             * <pre>
             * 3DS認証タイムアウト
             * </pre>
             *
             * <code>THREEDS_AUTHENTICATION_TIMEOUT = 10;</code>
             */
            THREEDS_AUTHENTICATION_TIMEOUT(10),
            /**
             * すでにカード登録済み
             *
             * <pre>
             * すでにカード登録済み
             * </pre>
             *
             * <code>CARD_HAS_ALREADY_BEEN_ADDED = 11;</code>
             */
            CARD_HAS_ALREADY_BEEN_ADDED(11),
            /**
             * 無効なカードトークン
             *
             * <pre>
             * 無効なカードトークン
             * </pre>
             *
             * <code>CARD_TOKEN_INVALID = 12;</code>
             */
            CARD_TOKEN_INVALID(12),
            UNRECOGNIZED(-1),
            ;

            /**
             * 不明なエラー
             *
             * <pre>
             * 不明なエラー
             * </pre>
             *
             * <code>SYSTEM = 0;</code>
             */
            public static final int SYSTEM_VALUE = 0;
            /**
             * 決済ゲートウェイのシステムエラー
             *
             * <pre>
             * 決済ゲートウェイのシステムエラー
             * </pre>
             *
             * <code>PAYMENT_GATEWAY_SYSTEM = 1;</code>
             */
            public static final int PAYMENT_GATEWAY_SYSTEM_VALUE = 1;
            /**
             * タイムアウト
             *
             * <pre>
             * タイムアウト
             * </pre>
             *
             * <code>PAYMENT_GATEWAY_TIMEOUT = 2;</code>
             */
            public static final int PAYMENT_GATEWAY_TIMEOUT_VALUE = 2;
            /**
             * カード情報不正
             *
             * <pre>
             * カード情報不正
             * </pre>
             *
             * <code>CARD_INFO_INCORRECT = 3;</code>
             */
            public static final int CARD_INFO_INCORRECT_VALUE = 3;
            /**
             * カード不正（その他カードエラー）
             *
             * <pre>
             * カード不正（その他カードエラー）
             * </pre>
             *
             * <code>CARD_CANNOT_BE_USED = 4;</code>
             */
            public static final int CARD_CANNOT_BE_USED_VALUE = 4;
            /**
             * 限度額オーバー（残高不足）
             *
             * <pre>
             * 限度額オーバー（残高不足）
             * </pre>
             *
             * <code>CARD_INSUFFICIENT_FUNDS = 5;</code>
             */
            public static final int CARD_INSUFFICIENT_FUNDS_VALUE = 5;
            /**
             * 発行会社がみつからない
             *
             * <pre>
             * 発行会社がみつからない
             * </pre>
             *
             * <code>CARD_COMPANY_NOT_FIND = 6;</code>
             */
            public static final int CARD_COMPANY_NOT_FIND_VALUE = 6;
            /**
             * カード保持者の名前が設定されていない
             *
             * <pre>
             * カード保持者の名前が設定されていない
             * </pre>
             *
             * <code>CARDHOLDER_NAME_NOT_SET = 7;</code>
             */
            public static final int CARDHOLDER_NAME_NOT_SET_VALUE = 7;
            /**
             * 3DSに対応していないカード
             *
             * <pre>
             * 3DSに対応していないカード
             * </pre>
             *
             * <code>CARD_NOT_SUPPORT_THREEDS = 8;</code>
             */
            public static final int CARD_NOT_SUPPORT_THREEDS_VALUE = 8;
            /**
             * 3DS認証失敗
             *
             * <pre>
             * 3DS認証失敗
             * </pre>
             *
             * <code>THREEDS_AUTHENTICATION_FAILED = 9;</code>
             */
            public static final int THREEDS_AUTHENTICATION_FAILED_VALUE = 9;
            /**
             * 3DS認証タイムアウト
             *
             * <pre>
             * 3DS認証タイムアウト
             * </pre>
             *
             * <code>THREEDS_AUTHENTICATION_TIMEOUT = 10;</code>
             */
            public static final int THREEDS_AUTHENTICATION_TIMEOUT_VALUE = 10;
            /**
             * すでにカード登録済み
             *
             * <pre>
             * すでにカード登録済み
             * </pre>
             *
             * <code>CARD_HAS_ALREADY_BEEN_ADDED = 11;</code>
             */
            public static final int CARD_HAS_ALREADY_BEEN_ADDED_VALUE = 11;
            /**
             * 無効なカードトークン
             *
             * <pre>
             * 無効なカードトークン
             * </pre>
             *
             * <code>CARD_TOKEN_INVALID = 12;</code>
             */
            public static final int CARD_TOKEN_INVALID_VALUE = 12;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static ErrorCode valueOf(int value) {
                return forNumber(value);
            }

            public static ErrorCode forNumber(int value) {
                switch (value) {
                    case 0: return SYSTEM;
                    case 1: return PAYMENT_GATEWAY_SYSTEM;
                    case 2: return PAYMENT_GATEWAY_TIMEOUT;
                    case 3: return CARD_INFO_INCORRECT;
                    case 4: return CARD_CANNOT_BE_USED;
                    case 5: return CARD_INSUFFICIENT_FUNDS;
                    case 6: return CARD_COMPANY_NOT_FIND;
                    case 7: return CARDHOLDER_NAME_NOT_SET;
                    case 8: return CARD_NOT_SUPPORT_THREEDS;
                    case 9: return THREEDS_AUTHENTICATION_FAILED;
                    case 10: return THREEDS_AUTHENTICATION_TIMEOUT;
                    case 11: return CARD_HAS_ALREADY_BEEN_ADDED;
                    case 12: return CARD_TOKEN_INVALID;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ErrorCode>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final Internal.EnumLiteMap<
                    ErrorCode> internalValueMap =
                    new Internal.EnumLiteMap<ErrorCode>() {
                        @Override
                        public ErrorCode findValueByNumber(int number) {
                            return ErrorCode.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return ErrorCodeVerifier.INSTANCE;
            }

            private static final class ErrorCodeVerifier implements
                    Internal.EnumVerifier {
                static final Internal.EnumVerifier           INSTANCE = new ErrorCodeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return ErrorCode.forNumber(number) != null;
                }
            };

            private final int value;

            private ErrorCode(int value) {
                this.value = value;
            }

        }

        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;
        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         * @return The enum numeric value on the wire for code.
         */
        @Override
        public int getCodeValue() {
            return code_;
        }
        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         * @return The code.
         */
        @Override
        public ErrorCode getCode() {
            ErrorCode result = ErrorCode.forNumber(code_);
            return result == null ? ErrorCode.UNRECOGNIZED : result;
        }
        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         * @param value The enum numeric value on the wire for code to set.
         */
        private void setCodeValue(int value) {
            code_ = value;
        }
        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         * @param value The code to set.
         */
        private void setCode(ErrorCode value) {
            code_ = value.getNumber();
        }
        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         */
        private void clearCode() {

            code_ = 0;
        }

        public static final int MSG_FIELD_NUMBER = 2;
        private String msg_;
        /**
         * <code>string msg = 2;</code>
         * @return The msg.
         */
        @Override
        public String getMsg() {
            return msg_;
        }
        /**
         * <code>string msg = 2;</code>
         * @return The bytes for msg.
         */
        @Override
        public ByteString
        getMsgBytes() {
            return ByteString.copyFromUtf8(msg_);
        }
        /**
         * <code>string msg = 2;</code>
         * @param value The msg to set.
         */
        private void setMsg(
                String value) {
            value.getClass();
            msg_ = value;
        }
        /**
         * <code>string msg = 2;</code>
         */
        private void clearMsg() {

            msg_ = getDefaultInstance().getMsg();
        }
        /**
         * <code>string msg = 2;</code>
         * @param value The bytes for msg to set.
         */
        private void setMsgBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            msg_ = value.toStringUtf8();

        }

        public static CardError parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CardError parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CardError parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CardError parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CardError parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CardError parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CardError parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CardError parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static CardError parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CardError parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CardError parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CardError parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CardError prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code CardError}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CardError, Builder> implements
                CardErrorOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.CardError.ErrorCode code = 1;</code>
             * @return The enum numeric value on the wire for code.
             */
            @Override
            public int getCodeValue() {
                return instance.getCodeValue();
            }
            /**
             * <code>.CardError.ErrorCode code = 1;</code>
             * @param value The enum numeric value on the wire for code to set.
             * @return This builder for chaining.
             */
            public Builder setCodeValue(int value) {
                copyOnWrite();
                CardError.runSetCodeValue(instance, value);
                return this;
            }
            /**
             * <code>.CardError.ErrorCode code = 1;</code>
             * @return The code.
             */
            @Override
            public ErrorCode getCode() {
                return instance.getCode();
            }
            /**
             * <code>.CardError.ErrorCode code = 1;</code>
             * @param value The code to set.
             * @return This builder for chaining.
             */
            public Builder setCode(ErrorCode value) {
                copyOnWrite();
                CardError.runSetCode(instance, value);
                return this;
            }
            /**
             * <code>.CardError.ErrorCode code = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCode() {
                copyOnWrite();
                CardError.runClearCode(instance);
                return this;
            }

            /**
             * <code>string msg = 2;</code>
             * @return The msg.
             */
            @Override
            public String getMsg() {
                return instance.getMsg();
            }
            /**
             * <code>string msg = 2;</code>
             * @return The bytes for msg.
             */
            @Override
            public ByteString
            getMsgBytes() {
                return instance.getMsgBytes();
            }
            /**
             * <code>string msg = 2;</code>
             * @param value The msg to set.
             * @return This builder for chaining.
             */
            public Builder setMsg(
                    String value) {
                copyOnWrite();
                CardError.runSetMsg(instance, value);
                return this;
            }
            /**
             * <code>string msg = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsg() {
                copyOnWrite();
                CardError.runClearMsg(instance);
                return this;
            }
            /**
             * <code>string msg = 2;</code>
             * @param value The bytes for msg to set.
             * @return This builder for chaining.
             */
            public Builder setMsgBytes(
                    ByteString value) {
                copyOnWrite();
                CardError.runSetMsgBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CardError();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "code_",
                            "msg_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002"
                                    + "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CardError> parser = PARSER;
                    if (parser == null) {
                        synchronized (CardError.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CardError>(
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


        private static final CardError DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CardError();
            GeneratedMessageLite.registerDefaultInstance(CardError.class, DEFAULT_INSTANCE);
        }

        public static CardError getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CardError> PARSER;

        public static Parser<CardError> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearCode(CardError instance) {
            instance.clearCode();
        }

        static void runClearMsg(CardError instance) {
            instance.clearMsg();
        }

        static void runSetCode(CardError instance, ErrorCode value) {
            instance.setCode(value);
        }

        static void runSetCodeValue(CardError instance, int value) {
            instance.setCodeValue(value);
        }

        static void runSetMsg(CardError instance, String value) {
            instance.setMsg(value);
        }

        static void runSetMsgBytes(CardError instance, ByteString value) {
            instance.setMsgBytes(value);
        }

        static CardError defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface CardErrorOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         * @return The enum numeric value on the wire for code.
         */
        int getCodeValue();
        /**
         * <code>.CardError.ErrorCode code = 1;</code>
         * @return The code.
         */
        CardError.ErrorCode getCode();

        /**
         * <code>string msg = 2;</code>
         * @return The msg.
         */
        String getMsg();
        /**
         * <code>string msg = 2;</code>
         * @return The bytes for msg.
         */
        ByteString
        getMsgBytes();
    }

    /**
     * Protobuf type {@code ThreeDSInfo}
     */
    public  static final class ThreeDSInfo extends
            GeneratedMessageLite<
                    ThreeDSInfo, ThreeDSInfo.Builder> implements
            ThreeDSInfoOrBuilder {
        private ThreeDSInfo() {
            threedsId_ = "";
            redirectUrl_ = "";
        }
        public static final int THREEDS_ID_FIELD_NUMBER = 1;
        private String threedsId_;
        /**
         * <code>string threeds_id = 1;</code>
         * @return The threedsId.
         */
        @Override
        public String getThreedsId() {
            return threedsId_;
        }
        /**
         * <code>string threeds_id = 1;</code>
         * @return The bytes for threedsId.
         */
        @Override
        public ByteString
        getThreedsIdBytes() {
            return ByteString.copyFromUtf8(threedsId_);
        }
        /**
         * <code>string threeds_id = 1;</code>
         * @param value The threedsId to set.
         */
        private void setThreedsId(
                String value) {
            value.getClass();
            threedsId_ = value;
        }
        /**
         * <code>string threeds_id = 1;</code>
         */
        private void clearThreedsId() {

            threedsId_ = getDefaultInstance().getThreedsId();
        }
        /**
         * <code>string threeds_id = 1;</code>
         * @param value The bytes for threedsId to set.
         */
        private void setThreedsIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            threedsId_ = value.toStringUtf8();

        }

        public static final int REDIRECT_URL_FIELD_NUMBER = 2;
        private String redirectUrl_;
        /**
         * <code>string redirect_url = 2;</code>
         * @return The redirectUrl.
         */
        @Override
        public String getRedirectUrl() {
            return redirectUrl_;
        }
        /**
         * <code>string redirect_url = 2;</code>
         * @return The bytes for redirectUrl.
         */
        @Override
        public ByteString
        getRedirectUrlBytes() {
            return ByteString.copyFromUtf8(redirectUrl_);
        }
        /**
         * <code>string redirect_url = 2;</code>
         * @param value The redirectUrl to set.
         */
        private void setRedirectUrl(
                String value) {
            value.getClass();
            redirectUrl_ = value;
        }
        /**
         * <code>string redirect_url = 2;</code>
         */
        private void clearRedirectUrl() {

            redirectUrl_ = getDefaultInstance().getRedirectUrl();
        }
        /**
         * <code>string redirect_url = 2;</code>
         * @param value The bytes for redirectUrl to set.
         */
        private void setRedirectUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            redirectUrl_ = value.toStringUtf8();

        }

        public static ThreeDSInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ThreeDSInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ThreeDSInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ThreeDSInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ThreeDSInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ThreeDSInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ThreeDSInfo parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ThreeDSInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static ThreeDSInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ThreeDSInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ThreeDSInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ThreeDSInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ThreeDSInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code ThreeDSInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ThreeDSInfo, Builder> implements
                ThreeDSInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string threeds_id = 1;</code>
             * @return The threedsId.
             */
            @Override
            public String getThreedsId() {
                return instance.getThreedsId();
            }
            /**
             * <code>string threeds_id = 1;</code>
             * @return The bytes for threedsId.
             */
            @Override
            public ByteString
            getThreedsIdBytes() {
                return instance.getThreedsIdBytes();
            }
            /**
             * <code>string threeds_id = 1;</code>
             * @param value The threedsId to set.
             * @return This builder for chaining.
             */
            public Builder setThreedsId(
                    String value) {
                copyOnWrite();
                ThreeDSInfo.runSetThreedsId(instance, value);
                return this;
            }
            /**
             * <code>string threeds_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearThreedsId() {
                copyOnWrite();
                ThreeDSInfo.runClearThreedsId(instance);
                return this;
            }
            /**
             * <code>string threeds_id = 1;</code>
             * @param value The bytes for threedsId to set.
             * @return This builder for chaining.
             */
            public Builder setThreedsIdBytes(
                    ByteString value) {
                copyOnWrite();
                ThreeDSInfo.runSetThreedsIdBytes(instance, value);
                return this;
            }

            /**
             * <code>string redirect_url = 2;</code>
             * @return The redirectUrl.
             */
            @Override
            public String getRedirectUrl() {
                return instance.getRedirectUrl();
            }
            /**
             * <code>string redirect_url = 2;</code>
             * @return The bytes for redirectUrl.
             */
            @Override
            public ByteString
            getRedirectUrlBytes() {
                return instance.getRedirectUrlBytes();
            }
            /**
             * <code>string redirect_url = 2;</code>
             * @param value The redirectUrl to set.
             * @return This builder for chaining.
             */
            public Builder setRedirectUrl(
                    String value) {
                copyOnWrite();
                ThreeDSInfo.runSetRedirectUrl(instance, value);
                return this;
            }
            /**
             * <code>string redirect_url = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearRedirectUrl() {
                copyOnWrite();
                ThreeDSInfo.runClearRedirectUrl(instance);
                return this;
            }
            /**
             * <code>string redirect_url = 2;</code>
             * @param value The bytes for redirectUrl to set.
             * @return This builder for chaining.
             */
            public Builder setRedirectUrlBytes(
                    ByteString value) {
                copyOnWrite();
                ThreeDSInfo.runSetRedirectUrlBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ThreeDSInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "threedsId_",
                            "redirectUrl_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002"
                                    + "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ThreeDSInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ThreeDSInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ThreeDSInfo>(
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


        private static final ThreeDSInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ThreeDSInfo();
            GeneratedMessageLite.registerDefaultInstance(ThreeDSInfo.class, DEFAULT_INSTANCE);
        }

        public static ThreeDSInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<ThreeDSInfo> PARSER;

        public static Parser<ThreeDSInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearRedirectUrl(ThreeDSInfo instance) {
            instance.clearRedirectUrl();
        }

        static void runClearThreedsId(ThreeDSInfo instance) {
            instance.clearThreedsId();
        }

        static void runSetRedirectUrl(ThreeDSInfo instance, String value) {
            instance.setRedirectUrl(value);
        }

        static void runSetRedirectUrlBytes(ThreeDSInfo instance, ByteString value) {
            instance.setRedirectUrlBytes(value);
        }

        static void runSetThreedsId(ThreeDSInfo instance, String value) {
            instance.setThreedsId(value);
        }

        static void runSetThreedsIdBytes(ThreeDSInfo instance, ByteString value) {
            instance.setThreedsIdBytes(value);
        }

        static ThreeDSInfo defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface ThreeDSInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string threeds_id = 1;</code>
         * @return The threedsId.
         */
        String getThreedsId();
        /**
         * <code>string threeds_id = 1;</code>
         * @return The bytes for threedsId.
         */
        ByteString
        getThreedsIdBytes();

        /**
         * <code>string redirect_url = 2;</code>
         * @return The redirectUrl.
         */
        String getRedirectUrl();
        /**
         * <code>string redirect_url = 2;</code>
         * @return The bytes for redirectUrl.
         */
        ByteString
        getRedirectUrlBytes();
    }

    /**
     * Protobuf type {@code AddCardWithThreeDSOutput}
     */
    public  static final class AddCardWithThreeDSOutput extends
            GeneratedMessageLite<
                    AddCardWithThreeDSOutput, AddCardWithThreeDSOutput.Builder> implements
            AddCardWithThreeDSOutputOrBuilder {
        private AddCardWithThreeDSOutput() {
        }
        private int bitField0_;
        public static final int THREEDS_INFO_FIELD_NUMBER = 1;
        private ThreeDSInfo threedsInfo_;
        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        @Override
        public boolean hasThreedsInfo() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        @Override
        public ThreeDSInfo getThreedsInfo() {
            return threedsInfo_ == null ? ThreeDSInfo.getDefaultInstance() : threedsInfo_;
        }
        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        private void setThreedsInfo(ThreeDSInfo value) {
            value.getClass();
            threedsInfo_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        private void mergeThreedsInfo(ThreeDSInfo value) {
            value.getClass();
            if (threedsInfo_ != null &&
                    threedsInfo_ != ThreeDSInfo.getDefaultInstance()) {
                threedsInfo_ =
                        ThreeDSInfo.newBuilder(threedsInfo_).mergeFrom(value).buildPartial();
            } else {
                threedsInfo_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        private void clearThreedsInfo() {
            threedsInfo_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int CARD_ERROR_FIELD_NUMBER = 2;
        private CardError cardError_;
        /**
         * <code>.CardError card_error = 2;</code>
         */
        @Override
        public boolean hasCardError() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.CardError card_error = 2;</code>
         */
        @Override
        public CardError getCardError() {
            return cardError_ == null ? CardError.getDefaultInstance() : cardError_;
        }
        /**
         * <code>.CardError card_error = 2;</code>
         */
        private void setCardError(CardError value) {
            value.getClass();
            cardError_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.CardError card_error = 2;</code>
         */
        private void mergeCardError(CardError value) {
            value.getClass();
            if (cardError_ != null &&
                    cardError_ != CardError.getDefaultInstance()) {
                cardError_ =
                        CardError.newBuilder(cardError_).mergeFrom(value).buildPartial();
            } else {
                cardError_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>.CardError card_error = 2;</code>
         */
        private void clearCardError() {
            cardError_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static AddCardWithThreeDSOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AddCardWithThreeDSOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static AddCardWithThreeDSOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AddCardWithThreeDSOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static AddCardWithThreeDSOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AddCardWithThreeDSOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code AddCardWithThreeDSOutput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AddCardWithThreeDSOutput, Builder> implements
                AddCardWithThreeDSOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.ThreeDSInfo threeds_info = 1;</code>
             */
            @Override
            public boolean hasThreedsInfo() {
                return instance.hasThreedsInfo();
            }
            /**
             * <code>.ThreeDSInfo threeds_info = 1;</code>
             */
            @Override
            public ThreeDSInfo getThreedsInfo() {
                return instance.getThreedsInfo();
            }
            /**
             * <code>.ThreeDSInfo threeds_info = 1;</code>
             */
            public Builder setThreedsInfo(ThreeDSInfo value) {
                copyOnWrite();
                AddCardWithThreeDSOutput.runSetThreedsInfo(instance, value);
                return this;
            }
            /**
             * <code>.ThreeDSInfo threeds_info = 1;</code>
             */
            public Builder setThreedsInfo(
                    ThreeDSInfo.Builder builderForValue) {
                copyOnWrite();
                AddCardWithThreeDSOutput.runSetThreedsInfo(instance, builderForValue.build());
                return this;
            }
            /**
             * <code>.ThreeDSInfo threeds_info = 1;</code>
             */
            public Builder mergeThreedsInfo(ThreeDSInfo value) {
                copyOnWrite();
                AddCardWithThreeDSOutput.runMergeThreedsInfo(instance, value);
                return this;
            }
            /**
             * <code>.ThreeDSInfo threeds_info = 1;</code>
             */
            public Builder clearThreedsInfo() {  copyOnWrite();
                AddCardWithThreeDSOutput.runClearThreedsInfo(instance);
                return this;
            }

            /**
             * <code>.CardError card_error = 2;</code>
             */
            @Override
            public boolean hasCardError() {
                return instance.hasCardError();
            }
            /**
             * <code>.CardError card_error = 2;</code>
             */
            @Override
            public CardError getCardError() {
                return instance.getCardError();
            }
            /**
             * <code>.CardError card_error = 2;</code>
             */
            public Builder setCardError(CardError value) {
                copyOnWrite();
                AddCardWithThreeDSOutput.runSetCardError(instance, value);
                return this;
            }
            /**
             * <code>.CardError card_error = 2;</code>
             */
            public Builder setCardError(
                    CardError.Builder builderForValue) {
                copyOnWrite();
                AddCardWithThreeDSOutput.runSetCardError(instance, builderForValue.build());
                return this;
            }
            /**
             * <code>.CardError card_error = 2;</code>
             */
            public Builder mergeCardError(CardError value) {
                copyOnWrite();
                AddCardWithThreeDSOutput.runMergeCardError(instance, value);
                return this;
            }
            /**
             * <code>.CardError card_error = 2;</code>
             */
            public Builder clearCardError() {  copyOnWrite();
                AddCardWithThreeDSOutput.runClearCardError(instance);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AddCardWithThreeDSOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "threedsInfo_",
                            "cardError_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000"
                                    + "\u0002\u1009\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AddCardWithThreeDSOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (AddCardWithThreeDSOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AddCardWithThreeDSOutput>(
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


        private static final AddCardWithThreeDSOutput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new AddCardWithThreeDSOutput();
            GeneratedMessageLite.registerDefaultInstance(AddCardWithThreeDSOutput.class, DEFAULT_INSTANCE);
        }

        public static AddCardWithThreeDSOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AddCardWithThreeDSOutput> PARSER;

        public static Parser<AddCardWithThreeDSOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // -------------------------------------------------------------------------------- 以下は各 Setter メソッドへの中継メソッド

        static void runClearCardError(AddCardWithThreeDSOutput instance) {
            instance.clearCardError();
        }

        static void runClearThreedsInfo(AddCardWithThreeDSOutput instance) {
            instance.clearThreedsInfo();
        }

        static void runMergeCardError(AddCardWithThreeDSOutput instance, CardError value) {
            instance.mergeCardError(value);
        }

        static void runMergeThreedsInfo(AddCardWithThreeDSOutput instance, ThreeDSInfo value) {
            instance.mergeThreedsInfo(value);
        }

        static void runSetCardError(AddCardWithThreeDSOutput instance, CardError value) {
            instance.setCardError(value);
        }

        static void runSetThreedsInfo(AddCardWithThreeDSOutput instance, ThreeDSInfo value) {
            instance.setThreedsInfo(value);
        }

        static AddCardWithThreeDSOutput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface AddCardWithThreeDSOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        boolean hasThreedsInfo();
        /**
         * <code>.ThreeDSInfo threeds_info = 1;</code>
         */
        ThreeDSInfo getThreedsInfo();

        /**
         * <code>.CardError card_error = 2;</code>
         */
        boolean hasCardError();
        /**
         * <code>.CardError card_error = 2;</code>
         */
        CardError getCardError();
    }

    /**
     * Protobuf type {@code UpdateCardInfoOutput}
     */
    public  static final class UpdateCardInfoOutput extends
            GeneratedMessageLite<
                    UpdateCardInfoOutput, UpdateCardInfoOutput.Builder> implements
            UpdateCardInfoOutputOrBuilder {
        private UpdateCardInfoOutput() {
        }
        public static final int CARD_INFO_FIELD_NUMBER = 1;
        private CardInfo cardInfo_;
        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        @Override
        public boolean hasCardInfo() {
            return cardInfo_ != null;
        }
        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        @Override
        public CardInfo getCardInfo() {
            return cardInfo_ == null ? CardInfo.getDefaultInstance() : cardInfo_;
        }
        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        private void setCardInfo(CardInfo value) {
            value.getClass();
            cardInfo_ = value;
        }
        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        private void mergeCardInfo(CardInfo value) {
            value.getClass();
            if (cardInfo_ != null &&
                    cardInfo_ != CardInfo.getDefaultInstance()) {
                cardInfo_ =
                        CardInfo.newBuilder(cardInfo_).mergeFrom(value).buildPartial();
            } else {
                cardInfo_ = value;
            }
        }
        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        private void clearCardInfo() {  cardInfo_ = null;
        }

        public static UpdateCardInfoOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UpdateCardInfoOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateCardInfoOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UpdateCardInfoOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateCardInfoOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UpdateCardInfoOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateCardInfoOutput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateCardInfoOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static UpdateCardInfoOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateCardInfoOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UpdateCardInfoOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateCardInfoOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UpdateCardInfoOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UpdateCardInfoOutput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UpdateCardInfoOutput, Builder> implements
                UpdateCardInfoOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>.CardInfo card_info = 1;</code>
             */
            @Override
            public boolean hasCardInfo() {
                return instance.hasCardInfo();
            }
            /**
             * <code>.CardInfo card_info = 1;</code>
             */
            @Override
            public CardInfo getCardInfo() {
                return instance.getCardInfo();
            }
            /**
             * <code>.CardInfo card_info = 1;</code>
             */
            public Builder setCardInfo(CardInfo value) {
                copyOnWrite();
                UpdateCardInfoOutput.runSetCardInfo(instance, value);
                return this;
            }
            /**
             * <code>.CardInfo card_info = 1;</code>
             */
            public Builder setCardInfo(
                    CardInfo.Builder builderForValue) {
                copyOnWrite();
                UpdateCardInfoOutput.runSetCardInfo(instance, builderForValue.build());
                return this;
            }
            /**
             * <code>.CardInfo card_info = 1;</code>
             */
            public Builder mergeCardInfo(CardInfo value) {
                copyOnWrite();
                UpdateCardInfoOutput.runMergeCardInfo(instance, value);
                return this;
            }
            /**
             * <code>.CardInfo card_info = 1;</code>
             */
            public Builder clearCardInfo() {  copyOnWrite();
                UpdateCardInfoOutput.runClearCardInfo(instance);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UpdateCardInfoOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardInfo_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UpdateCardInfoOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdateCardInfoOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UpdateCardInfoOutput>(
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


        private static final UpdateCardInfoOutput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UpdateCardInfoOutput();
            GeneratedMessageLite.registerDefaultInstance(UpdateCardInfoOutput.class, DEFAULT_INSTANCE);
        }

        public static UpdateCardInfoOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UpdateCardInfoOutput> PARSER;

        public static Parser<UpdateCardInfoOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearCardInfo(UpdateCardInfoOutput instance) {
            instance.clearCardInfo();
        }

        static void runMergeCardInfo(UpdateCardInfoOutput instance, CardInfo value) {
            instance.mergeCardInfo(value);
        }

        static void runSetCardInfo(UpdateCardInfoOutput instance, CardInfo value) {
            instance.setCardInfo(value);
        }

        static UpdateCardInfoOutput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface UpdateCardInfoOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        boolean hasCardInfo();
        /**
         * <code>.CardInfo card_info = 1;</code>
         */
        CardInfo getCardInfo();
    }

    /**
     * Protobuf type {@code UpdateCardInfoInput}
     */
    public  static final class UpdateCardInfoInput extends
            GeneratedMessageLite<
                    UpdateCardInfoInput, UpdateCardInfoInput.Builder> implements
            UpdateCardInfoInputOrBuilder {
        private UpdateCardInfoInput() {
            cardId_ = "";
            cardSecurityCode_ = "";
            cardExpiry_ = "";
            cardholderName_ = "";
        }
        public static final int CARD_ID_FIELD_NUMBER = 1;
        private String cardId_;
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The cardId.
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The bytes for cardId.
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @param value The cardId to set.
         */
        private void setCardId(
                String value) {
            value.getClass();
            cardId_ = value;
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         */
        private void clearCardId() {

            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @param value The bytes for cardId to set.
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();

        }

        public static final int CARD_SECURITY_CODE_FIELD_NUMBER = 2;
        private String cardSecurityCode_;
        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         * @return The cardSecurityCode.
         */
        @Override
        public String getCardSecurityCode() {
            return cardSecurityCode_;
        }
        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         * @return The bytes for cardSecurityCode.
         */
        @Override
        public ByteString
        getCardSecurityCodeBytes() {
            return ByteString.copyFromUtf8(cardSecurityCode_);
        }
        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         * @param value The cardSecurityCode to set.
         */
        private void setCardSecurityCode(
                String value) {
            value.getClass();
            cardSecurityCode_ = value;
        }
        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         */
        private void clearCardSecurityCode() {

            cardSecurityCode_ = getDefaultInstance().getCardSecurityCode();
        }
        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         * @param value The bytes for cardSecurityCode to set.
         */
        private void setCardSecurityCodeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardSecurityCode_ = value.toStringUtf8();

        }

        public static final int CARD_EXPIRY_FIELD_NUMBER = 3;
        private String cardExpiry_;
        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The cardExpiry.
         */
        @Override
        public String getCardExpiry() {
            return cardExpiry_;
        }
        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The bytes for cardExpiry.
         */
        @Override
        public ByteString
        getCardExpiryBytes() {
            return ByteString.copyFromUtf8(cardExpiry_);
        }
        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @param value The cardExpiry to set.
         */
        private void setCardExpiry(
                String value) {
            value.getClass();
            cardExpiry_ = value;
        }
        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         */
        private void clearCardExpiry() {

            cardExpiry_ = getDefaultInstance().getCardExpiry();
        }
        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @param value The bytes for cardExpiry to set.
         */
        private void setCardExpiryBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardExpiry_ = value.toStringUtf8();

        }

        public static final int CARDHOLDER_NAME_FIELD_NUMBER = 4;
        private String cardholderName_;
        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The cardholderName.
         */
        @Override
        public String getCardholderName() {
            return cardholderName_;
        }
        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The bytes for cardholderName.
         */
        @Override
        public ByteString
        getCardholderNameBytes() {
            return ByteString.copyFromUtf8(cardholderName_);
        }
        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @param value The cardholderName to set.
         */
        private void setCardholderName(
                String value) {
            value.getClass();
            cardholderName_ = value;
        }
        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         */
        private void clearCardholderName() {

            cardholderName_ = getDefaultInstance().getCardholderName();
        }
        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @param value The bytes for cardholderName to set.
         */
        private void setCardholderNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardholderName_ = value.toStringUtf8();

        }

        public static UpdateCardInfoInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UpdateCardInfoInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateCardInfoInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UpdateCardInfoInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateCardInfoInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UpdateCardInfoInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UpdateCardInfoInput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateCardInfoInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static UpdateCardInfoInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateCardInfoInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UpdateCardInfoInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UpdateCardInfoInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UpdateCardInfoInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UpdateCardInfoInput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UpdateCardInfoInput, Builder> implements
                UpdateCardInfoInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return The cardId.
             */
            @Override
            public String getCardId() {
                return instance.getCardId();
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return The bytes for cardId.
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return instance.getCardIdBytes();
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @param value The cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardId(instance, value);
                return this;
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardId() {
                copyOnWrite();
                UpdateCardInfoInput.runClearCardId(instance);
                return this;
            }
            /**
             * Card Id
             *
             * <pre>
             * Card Id
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @param value The bytes for cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardIdBytes(instance, value);
                return this;
            }

            /**
             * card_security_code
             *
             * <pre>
             * card_security_code
             * </pre>
             *
             * <code>string card_security_code = 2;</code>
             * @return The cardSecurityCode.
             */
            @Override
            public String getCardSecurityCode() {
                return instance.getCardSecurityCode();
            }
            /**
             * card_security_code
             *
             * <pre>
             * card_security_code
             * </pre>
             *
             * <code>string card_security_code = 2;</code>
             * @return The bytes for cardSecurityCode.
             */
            @Override
            public ByteString
            getCardSecurityCodeBytes() {
                return instance.getCardSecurityCodeBytes();
            }
            /**
             * card_security_code
             *
             * <pre>
             * card_security_code
             * </pre>
             *
             * <code>string card_security_code = 2;</code>
             * @param value The cardSecurityCode to set.
             * @return This builder for chaining.
             */
            public Builder setCardSecurityCode(
                    String value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardSecurityCode(instance, value);
                return this;
            }
            /**
             * card_security_code
             *
             * <pre>
             * card_security_code
             * </pre>
             *
             * <code>string card_security_code = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardSecurityCode() {
                copyOnWrite();
                UpdateCardInfoInput.runClearCardSecurityCode(instance);
                return this;
            }
            /**
             * card_security_code
             *
             * <pre>
             * card_security_code
             * </pre>
             *
             * <code>string card_security_code = 2;</code>
             * @param value The bytes for cardSecurityCode to set.
             * @return This builder for chaining.
             */
            public Builder setCardSecurityCodeBytes(
                    ByteString value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardSecurityCodeBytes(instance, value);
                return this;
            }

            /**
             * card_expiry
             *
             * <pre>
             * card_expiry
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @return The cardExpiry.
             */
            @Override
            public String getCardExpiry() {
                return instance.getCardExpiry();
            }
            /**
             * card_expiry
             *
             * <pre>
             * card_expiry
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @return The bytes for cardExpiry.
             */
            @Override
            public ByteString
            getCardExpiryBytes() {
                return instance.getCardExpiryBytes();
            }
            /**
             * card_expiry
             *
             * <pre>
             * card_expiry
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @param value The cardExpiry to set.
             * @return This builder for chaining.
             */
            public Builder setCardExpiry(
                    String value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardExpiry(instance, value);
                return this;
            }
            /**
             * card_expiry
             *
             * <pre>
             * card_expiry
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardExpiry() {
                copyOnWrite();
                UpdateCardInfoInput.runClearCardExpiry(instance);
                return this;
            }
            /**
             * card_expiry
             *
             * <pre>
             * card_expiry
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @param value The bytes for cardExpiry to set.
             * @return This builder for chaining.
             */
            public Builder setCardExpiryBytes(
                    ByteString value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardExpiryBytes(instance, value);
                return this;
            }

            /**
             * cardholder_name
             *
             * <pre>
             * cardholder_name
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @return The cardholderName.
             */
            @Override
            public String getCardholderName() {
                return instance.getCardholderName();
            }
            /**
             * cardholder_name
             *
             * <pre>
             * cardholder_name
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @return The bytes for cardholderName.
             */
            @Override
            public ByteString
            getCardholderNameBytes() {
                return instance.getCardholderNameBytes();
            }
            /**
             * cardholder_name
             *
             * <pre>
             * cardholder_name
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @param value The cardholderName to set.
             * @return This builder for chaining.
             */
            public Builder setCardholderName(
                    String value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardholderName(instance, value);
                return this;
            }
            /**
             * cardholder_name
             *
             * <pre>
             * cardholder_name
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardholderName() {
                copyOnWrite();
                UpdateCardInfoInput.runClearCardholderName(instance);
                return this;
            }
            /**
             * cardholder_name
             *
             * <pre>
             * cardholder_name
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @param value The bytes for cardholderName to set.
             * @return This builder for chaining.
             */
            public Builder setCardholderNameBytes(
                    ByteString value) {
                copyOnWrite();
                UpdateCardInfoInput.runSetCardholderNameBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UpdateCardInfoInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardId_",
                            "cardSecurityCode_",
                            "cardExpiry_",
                            "cardholderName_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                                    + "\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UpdateCardInfoInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (UpdateCardInfoInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UpdateCardInfoInput>(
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


        private static final UpdateCardInfoInput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UpdateCardInfoInput();
            GeneratedMessageLite.registerDefaultInstance(UpdateCardInfoInput.class, DEFAULT_INSTANCE);
        }

        public static UpdateCardInfoInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UpdateCardInfoInput> PARSER;

        public static Parser<UpdateCardInfoInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearCardExpiry(UpdateCardInfoInput instance) {
            instance.clearCardExpiry();
        }

        static void runClearCardId(UpdateCardInfoInput instance) {
            instance.clearCardId();
        }

        static void runClearCardSecurityCode(UpdateCardInfoInput instance) {
            instance.clearCardSecurityCode();
        }

        static void runClearCardholderName(UpdateCardInfoInput instance) {
            instance.clearCardholderName();
        }

        static void runSetCardExpiry(UpdateCardInfoInput instance, String value) {
            instance.setCardExpiry(value);
        }

        static void runSetCardExpiryBytes(UpdateCardInfoInput instance, ByteString value) {
            instance.setCardExpiryBytes(value);
        }

        static void runSetCardId(UpdateCardInfoInput instance, String value) {
            instance.setCardId(value);
        }

        static void runSetCardIdBytes(UpdateCardInfoInput instance, ByteString value) {
            instance.setCardIdBytes(value);
        }

        static void runSetCardSecurityCode(UpdateCardInfoInput instance, String value) {
            instance.setCardSecurityCode(value);
        }

        static void runSetCardSecurityCodeBytes(UpdateCardInfoInput instance, ByteString value) {
            instance.setCardSecurityCodeBytes(value);
        }

        static void runSetCardholderName(UpdateCardInfoInput instance, String value) {
            instance.setCardholderName(value);
        }

        static void runSetCardholderNameBytes(UpdateCardInfoInput instance, ByteString value) {
            instance.setCardholderNameBytes(value);
        }

        static UpdateCardInfoInput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface UpdateCardInfoInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The cardId.
         */
        String getCardId();
        /**
         * Card Id
         *
         * <pre>
         * Card Id
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The bytes for cardId.
         */
        ByteString
        getCardIdBytes();

        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         * @return The cardSecurityCode.
         */
        String getCardSecurityCode();
        /**
         * card_security_code
         *
         * <pre>
         * card_security_code
         * </pre>
         *
         * <code>string card_security_code = 2;</code>
         * @return The bytes for cardSecurityCode.
         */
        ByteString
        getCardSecurityCodeBytes();

        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The cardExpiry.
         */
        String getCardExpiry();
        /**
         * card_expiry
         *
         * <pre>
         * card_expiry
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The bytes for cardExpiry.
         */
        ByteString
        getCardExpiryBytes();

        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The cardholderName.
         */
        String getCardholderName();
        /**
         * cardholder_name
         *
         * <pre>
         * cardholder_name
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The bytes for cardholderName.
         */
        ByteString
        getCardholderNameBytes();
    }

    /**
     * Protobuf type {@code DeleteCardOutput}
     */
    public  static final class DeleteCardOutput extends
            GeneratedMessageLite<
                    DeleteCardOutput, DeleteCardOutput.Builder> implements
            DeleteCardOutputOrBuilder {
        private DeleteCardOutput() {
        }
        public static DeleteCardOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeleteCardOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeleteCardOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeleteCardOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeleteCardOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeleteCardOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeleteCardOutput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeleteCardOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static DeleteCardOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DeleteCardOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeleteCardOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeleteCardOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DeleteCardOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DeleteCardOutput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeleteCardOutput, Builder> implements
                DeleteCardOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeleteCardOutput();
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
                    Parser<DeleteCardOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeleteCardOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeleteCardOutput>(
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


        private static final DeleteCardOutput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DeleteCardOutput();
            GeneratedMessageLite.registerDefaultInstance(DeleteCardOutput.class, DEFAULT_INSTANCE);
        }

        public static DeleteCardOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DeleteCardOutput> PARSER;

        public static Parser<DeleteCardOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static DeleteCardOutput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface DeleteCardOutputOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * Protobuf type {@code DeleteCardInput}
     */
    public  static final class DeleteCardInput extends
            GeneratedMessageLite<
                    DeleteCardInput, DeleteCardInput.Builder> implements
            DeleteCardInputOrBuilder {
        private DeleteCardInput() {
            cardId_ = "";
        }
        public static final int CARD_ID_FIELD_NUMBER = 1;
        private String cardId_;
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The cardId.
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The bytes for cardId.
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @param value The cardId to set.
         */
        private void setCardId(
                String value) {
            value.getClass();
            cardId_ = value;
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         */
        private void clearCardId() {

            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @param value The bytes for cardId to set.
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();

        }

        public static DeleteCardInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeleteCardInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeleteCardInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeleteCardInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeleteCardInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static DeleteCardInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static DeleteCardInput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeleteCardInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static DeleteCardInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static DeleteCardInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static DeleteCardInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static DeleteCardInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(DeleteCardInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code DeleteCardInput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeleteCardInput, Builder> implements
                DeleteCardInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return The cardId.
             */
            @Override
            public String getCardId() {
                return instance.getCardId();
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return The bytes for cardId.
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return instance.getCardIdBytes();
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @param value The cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                DeleteCardInput.runSetCardId(instance, value);
                return this;
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardId() {
                copyOnWrite();
                DeleteCardInput.runClearCardId(instance);
                return this;
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @param value The bytes for cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                DeleteCardInput.runSetCardIdBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DeleteCardInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DeleteCardInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (DeleteCardInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DeleteCardInput>(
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


        private static final DeleteCardInput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new DeleteCardInput();
            GeneratedMessageLite.registerDefaultInstance(DeleteCardInput.class, DEFAULT_INSTANCE);
        }

        public static DeleteCardInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<DeleteCardInput> PARSER;

        public static Parser<DeleteCardInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void runClearCardId(DeleteCardInput instance) {
            instance.clearCardId();
        }

        static void runSetCardId(DeleteCardInput instance, String value) {
            instance.setCardId(value);
        }

        static void runSetCardIdBytes(DeleteCardInput instance, ByteString value) {
            instance.setCardIdBytes(value);
        }

        static DeleteCardInput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface DeleteCardInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The cardId.
         */
        String getCardId();
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The bytes for cardId.
         */
        ByteString
        getCardIdBytes();
    }

    /**
     * Protobuf type {@code GetCardInfosOutput}
     */
    public  static final class GetCardInfosOutput extends
            GeneratedMessageLite<
                    GetCardInfosOutput, GetCardInfosOutput.Builder> implements
            GetCardInfosOutputOrBuilder {
        private GetCardInfosOutput() {
            cardInfos_ = emptyProtobufList();
        }
        public static final int CARD_INFOS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<CardInfo> cardInfos_;
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        @Override
        public List<CardInfo> getCardInfosList() {
            return cardInfos_;
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        public List<? extends CardInfoOrBuilder>
        getCardInfosOrBuilderList() {
            return cardInfos_;
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        @Override
        public int getCardInfosCount() {
            return cardInfos_.size();
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        @Override
        public CardInfo getCardInfos(int index) {
            return cardInfos_.get(index);
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        public CardInfoOrBuilder getCardInfosOrBuilder(
                int index) {
            return cardInfos_.get(index);
        }
        private void ensureCardInfosIsMutable() {
            Internal.ProtobufList<CardInfo> tmp = cardInfos_;
            if (!tmp.isModifiable()) {
                cardInfos_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        private void setCardInfos(
                int index, CardInfo value) {
            value.getClass();
            ensureCardInfosIsMutable();
            cardInfos_.set(index, value);
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        private void addCardInfos(CardInfo value) {
            value.getClass();
            ensureCardInfosIsMutable();
            cardInfos_.add(value);
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        private void addCardInfos(
                int index, CardInfo value) {
            value.getClass();
            ensureCardInfosIsMutable();
            cardInfos_.add(index, value);
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        private void addAllCardInfos(
                Iterable<? extends CardInfo> values) {
            ensureCardInfosIsMutable();
            AbstractMessageLite.addAll(
                    values, cardInfos_);
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        private void clearCardInfos() {
            cardInfos_ = emptyProtobufList();
        }
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        private void removeCardInfos(int index) {
            ensureCardInfosIsMutable();
            cardInfos_.remove(index);
        }

        public static GetCardInfosOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetCardInfosOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetCardInfosOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetCardInfosOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetCardInfosOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetCardInfosOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetCardInfosOutput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetCardInfosOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static GetCardInfosOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetCardInfosOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetCardInfosOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetCardInfosOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetCardInfosOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code GetCardInfosOutput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetCardInfosOutput, Builder> implements
                GetCardInfosOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            @Override
            public List<CardInfo> getCardInfosList() {
                return Collections.unmodifiableList(
                        ((GetCardInfosOutput) instance).getCardInfosList());
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            @Override
            public int getCardInfosCount() {
                return instance.getCardInfosCount();
            }/**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            @Override
            public CardInfo getCardInfos(int index) {
                return instance.getCardInfos(index);
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder setCardInfos(
                    int index, CardInfo value) {
                copyOnWrite();
                GetCardInfosOutput.runSetCardInfoAt(instance, index, value);
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder setCardInfos(
                    int index, CardInfo.Builder builderForValue) {
                copyOnWrite();
                GetCardInfosOutput.runSetCardInfoAt(instance, index, builderForValue.build());
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder addCardInfos(CardInfo value) {
                copyOnWrite();
                GetCardInfosOutput.runAddCardInfo(instance, value);
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder addCardInfos(
                    int index, CardInfo value) {
                copyOnWrite();
                GetCardInfosOutput.runAddCardInfoAt(instance, index, value);
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder addCardInfos(
                    CardInfo.Builder builderForValue) {
                copyOnWrite();
                GetCardInfosOutput.runAddCardInfo(instance, builderForValue.build());
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder addCardInfos(
                    int index, CardInfo.Builder builderForValue) {
                copyOnWrite();
                GetCardInfosOutput.runAddCardInfoAt(instance, index, builderForValue.build());
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder addAllCardInfos(
                    Iterable<? extends CardInfo> values) {
                copyOnWrite();
                GetCardInfosOutput.runAddAllCardInfos(instance, values);
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder clearCardInfos() {  copyOnWrite();
                GetCardInfosOutput.runClearCardInfos(instance);
                return this;
            }
            /**
             * カード情報
             *
             * <pre>
             * カード情報
             * </pre>
             *
             * <code>repeated .CardInfo card_infos = 1;</code>
             */
            public Builder removeCardInfos(int index) {
                copyOnWrite();
                GetCardInfosOutput.runRemoveCardInfo(instance, index);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GetCardInfosOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardInfos_",
                            CardInfo.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<GetCardInfosOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetCardInfosOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GetCardInfosOutput>(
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


        private static final GetCardInfosOutput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetCardInfosOutput();
            GeneratedMessageLite.registerDefaultInstance(GetCardInfosOutput.class, DEFAULT_INSTANCE);
        }

        public static GetCardInfosOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetCardInfosOutput> PARSER;

        public static Parser<GetCardInfosOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // -------------------------------------------------------------------------------- 以下は各 Setter メソッドへの中継メソッド

        static void runAddAllCardInfos(GetCardInfosOutput instance, Iterable iterable) {
            instance.addAllCardInfos(iterable);
        }

        static void runAddCardInfo(GetCardInfosOutput instance, CardInfo value) {
            instance.addCardInfos(value);
        }

        static void runAddCardInfoAt(GetCardInfosOutput instance, int index, CardInfo value) {
            instance.addCardInfos(index, value);
        }

        static void runClearCardInfos(GetCardInfosOutput instance) {
            instance.clearCardInfos();
        }

        static void runRemoveCardInfo(GetCardInfosOutput instance, int index) {
            instance.removeCardInfos(index);
        }

        static void runSetCardInfoAt(GetCardInfosOutput instance, int index, CardInfo value) {
            instance.setCardInfos(index, value);
        }

        static GetCardInfosOutput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface GetCardInfosOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        List<CardInfo>
        getCardInfosList();
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        CardInfo getCardInfos(int index);
        /**
         * カード情報
         *
         * <pre>
         * カード情報
         * </pre>
         *
         * <code>repeated .CardInfo card_infos = 1;</code>
         */
        int getCardInfosCount();
    }

    /**
     * Protobuf type {@code GetCardInfosInput}
     */
    public  static final class GetCardInfosInput extends
            GeneratedMessageLite<
                    GetCardInfosInput, GetCardInfosInput.Builder> implements
            GetCardInfosInputOrBuilder {
        private GetCardInfosInput() {
        }
        public static GetCardInfosInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetCardInfosInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetCardInfosInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetCardInfosInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetCardInfosInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetCardInfosInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetCardInfosInput parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetCardInfosInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static GetCardInfosInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetCardInfosInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetCardInfosInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetCardInfosInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetCardInfosInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code GetCardInfosInput}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetCardInfosInput, Builder> implements
                GetCardInfosInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new GetCardInfosInput();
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
                    Parser<GetCardInfosInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetCardInfosInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GetCardInfosInput>(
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


        private static final GetCardInfosInput DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new GetCardInfosInput();
            GeneratedMessageLite.registerDefaultInstance(GetCardInfosInput.class, DEFAULT_INSTANCE);
        }

        public static GetCardInfosInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetCardInfosInput> PARSER;

        public static Parser<GetCardInfosInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static GetCardInfosInput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface GetCardInfosInputOrBuilder extends
            MessageLiteOrBuilder {
    }

    /**
     * 以下はカード登録状態
     *
     * <pre>
     * 以下はカード登録状態
     * </pre>
     *
     * Protobuf type {@code CardInfo}
     */
    public  static final class CardInfo extends
            GeneratedMessageLite<
                    CardInfo, CardInfo.Builder> implements
            CardInfoOrBuilder {
        private CardInfo() {
            cardId_ = "";
            cardNumber_ = "";
            cardExpiry_ = "";
            cardholderName_ = "";
        }
        public static final int CARD_ID_FIELD_NUMBER = 1;
        private String cardId_;
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The cardId.
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The bytes for cardId.
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @param value The cardId to set.
         */
        private void setCardId(
                String value) {
            value.getClass();
            cardId_ = value;
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         */
        private void clearCardId() {

            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @param value The bytes for cardId to set.
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();

        }

        public static final int CARD_NUMBER_FIELD_NUMBER = 2;
        private String cardNumber_;
        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         * @return The cardNumber.
         */
        @Override
        public String getCardNumber() {
            return cardNumber_;
        }
        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         * @return The bytes for cardNumber.
         */
        @Override
        public ByteString
        getCardNumberBytes() {
            return ByteString.copyFromUtf8(cardNumber_);
        }
        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         * @param value The cardNumber to set.
         */
        private void setCardNumber(
                String value) {
            value.getClass();
            cardNumber_ = value;
        }
        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         */
        private void clearCardNumber() {

            cardNumber_ = getDefaultInstance().getCardNumber();
        }
        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         * @param value The bytes for cardNumber to set.
         */
        private void setCardNumberBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardNumber_ = value.toStringUtf8();

        }

        public static final int CARD_EXPIRY_FIELD_NUMBER = 3;
        private String cardExpiry_;
        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The cardExpiry.
         */
        @Override
        public String getCardExpiry() {
            return cardExpiry_;
        }
        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The bytes for cardExpiry.
         */
        @Override
        public ByteString
        getCardExpiryBytes() {
            return ByteString.copyFromUtf8(cardExpiry_);
        }
        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @param value The cardExpiry to set.
         */
        private void setCardExpiry(
                String value) {
            value.getClass();
            cardExpiry_ = value;
        }
        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         */
        private void clearCardExpiry() {

            cardExpiry_ = getDefaultInstance().getCardExpiry();
        }
        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @param value The bytes for cardExpiry to set.
         */
        private void setCardExpiryBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardExpiry_ = value.toStringUtf8();

        }

        public static final int CARDHOLDER_NAME_FIELD_NUMBER = 4;
        private String cardholderName_;
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The cardholderName.
         */
        @Override
        public String getCardholderName() {
            return cardholderName_;
        }
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The bytes for cardholderName.
         */
        @Override
        public ByteString
        getCardholderNameBytes() {
            return ByteString.copyFromUtf8(cardholderName_);
        }
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @param value The cardholderName to set.
         */
        private void setCardholderName(
                String value) {
            value.getClass();
            cardholderName_ = value;
        }
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         */
        private void clearCardholderName() {

            cardholderName_ = getDefaultInstance().getCardholderName();
        }
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @param value The bytes for cardholderName to set.
         */
        private void setCardholderNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardholderName_ = value.toStringUtf8();

        }

        public static CardInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CardInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CardInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CardInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CardInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CardInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CardInfo parseFrom(
                InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CardInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }


        public static CardInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CardInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CardInfo parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CardInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CardInfo prototype) {
            return (Builder) DEFAULT_INSTANCE
                    .createBuilder(prototype);
        }

        /**
         * 以下はカード登録状態
         *
         * <pre>
         * 以下はカード登録状態
         * </pre>
         *
         * Protobuf type {@code CardInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CardInfo, Builder> implements
                CardInfoOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return The cardId.
             */
            @Override
            public String getCardId() {
                return instance.getCardId();
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return The bytes for cardId.
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return instance.getCardIdBytes();
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @param value The cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                CardInfo.runSetCardId(instance, value);
                return this;
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardId() {
                copyOnWrite();
                CardInfo.runClearCardId(instance);
                return this;
            }
            /**
             * カードID
             *
             * <pre>
             * カードID
             * </pre>
             *
             * <code>string card_id = 1;</code>
             * @param value The bytes for cardId to set.
             * @return This builder for chaining.
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                CardInfo.runSetCardIdBytes(instance, value);
                return this;
            }

            /**
             * カード番号
             *
             * <pre>
             * カード番号
             * </pre>
             *
             * <code>string card_number = 2;</code>
             * @return The cardNumber.
             */
            @Override
            public String getCardNumber() {
                return instance.getCardNumber();
            }
            /**
             * カード番号
             *
             * <pre>
             * カード番号
             * </pre>
             *
             * <code>string card_number = 2;</code>
             * @return The bytes for cardNumber.
             */
            @Override
            public ByteString
            getCardNumberBytes() {
                return instance.getCardNumberBytes();
            }
            /**
             * カード番号
             *
             * <pre>
             * カード番号
             * </pre>
             *
             * <code>string card_number = 2;</code>
             * @param value The cardNumber to set.
             * @return This builder for chaining.
             */
            public Builder setCardNumber(
                    String value) {
                copyOnWrite();
                CardInfo.runSetCardNumber(instance, value);
                return this;
            }
            /**
             * カード番号
             *
             * <pre>
             * カード番号
             * </pre>
             *
             * <code>string card_number = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardNumber() {
                copyOnWrite();
                CardInfo.runClearCardNumber(instance);
                return this;
            }
            /**
             * カード番号
             *
             * <pre>
             * カード番号
             * </pre>
             *
             * <code>string card_number = 2;</code>
             * @param value The bytes for cardNumber to set.
             * @return This builder for chaining.
             */
            public Builder setCardNumberBytes(
                    ByteString value) {
                copyOnWrite();
                CardInfo.runSetCardNumberBytes(instance, value);
                return this;
            }

            /**
             * カードの有効期限
             *
             * <pre>
             * カードの有効期限
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @return The cardExpiry.
             */
            @Override
            public String getCardExpiry() {
                return instance.getCardExpiry();
            }
            /**
             * カードの有効期限
             *
             * <pre>
             * カードの有効期限
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @return The bytes for cardExpiry.
             */
            @Override
            public ByteString
            getCardExpiryBytes() {
                return instance.getCardExpiryBytes();
            }
            /**
             * カードの有効期限
             *
             * <pre>
             * カードの有効期限
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @param value The cardExpiry to set.
             * @return This builder for chaining.
             */
            public Builder setCardExpiry(
                    String value) {
                copyOnWrite();
                CardInfo.runSetCardExpiry(instance, value);
                return this;
            }
            /**
             * カードの有効期限
             *
             * <pre>
             * カードの有効期限
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardExpiry() {
                copyOnWrite();
                CardInfo.runClearCardExpiry(instance);
                return this;
            }
            /**
             * カードの有効期限
             *
             * <pre>
             * カードの有効期限
             * </pre>
             *
             * <code>string card_expiry = 3;</code>
             * @param value The bytes for cardExpiry to set.
             * @return This builder for chaining.
             */
            public Builder setCardExpiryBytes(
                    ByteString value) {
                copyOnWrite();
                CardInfo.runSetCardExpiryBytes(instance, value);
                return this;
            }

            /**
             * card holder names
             *
             * <pre>
             * card holder names
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @return The cardholderName.
             */
            @Override
            public String getCardholderName() {
                return instance.getCardholderName();
            }
            /**
             * card holder names
             *
             * <pre>
             * card holder names
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @return The bytes for cardholderName.
             */
            @Override
            public ByteString
            getCardholderNameBytes() {
                return instance.getCardholderNameBytes();
            }
            /**
             * card holder names
             *
             * <pre>
             * card holder names
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @param value The cardholderName to set.
             * @return This builder for chaining.
             */
            public Builder setCardholderName(
                    String value) {
                copyOnWrite();
                CardInfo.runSetCardholderName(instance, value);
                return this;
            }
            /**
             * card holder names
             *
             * <pre>
             * card holder names
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearCardholderName() {
                copyOnWrite();
                CardInfo.runClearCardholderName(instance);
                return this;
            }
            /**
             * card holder names
             *
             * <pre>
             * card holder names
             * </pre>
             *
             * <code>string cardholder_name = 4;</code>
             * @param value The bytes for cardholderName to set.
             * @return This builder for chaining.
             */
            public Builder setCardholderNameBytes(
                    ByteString value) {
                copyOnWrite();
                CardInfo.runSetCardholderNameBytes(instance, value);
                return this;
            }

        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CardInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardId_",
                            "cardNumber_",
                            "cardExpiry_",
                            "cardholderName_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002"
                                    + "\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<CardInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (CardInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CardInfo>(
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


        private static final CardInfo DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CardInfo();
            GeneratedMessageLite.registerDefaultInstance(CardInfo.class, DEFAULT_INSTANCE);
        }

        public static CardInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CardInfo> PARSER;

        public static Parser<CardInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        // -------------------------------------------------------------------------------- 以下は各 Setter メソッドへの中継メソッド

        static void runClearCardExpiry(CardInfo instance) {
            instance.clearCardExpiry();
        }

        static void runClearCardId(CardInfo instance) {
            instance.clearCardId();
        }

        static void runClearCardNumber(CardInfo instance) {
            instance.clearCardNumber();
        }

        static void runClearCardholderName(CardInfo instance) {
            instance.clearCardholderName();
        }

        static void runSetCardExpiry(CardInfo instance, String value) {
            instance.setCardExpiry(value);
        }

        static void runSetCardExpiryBytes(CardInfo instance, ByteString value) {
            instance.setCardExpiryBytes(value);
        }

        static void runSetCardId(CardInfo instance, String value) {
            instance.setCardId(value);
        }

        static void runSetCardIdBytes(CardInfo instance, ByteString value) {
            instance.setCardIdBytes(value);
        }

        static void runSetCardNumber(CardInfo instance, String value) {
            instance.setCardNumber(value);
        }

        static void runSetCardNumberBytes(CardInfo instance, ByteString value) {
            instance.setCardNumberBytes(value);
        }

        static void runSetCardholderName(CardInfo instance, String value) {
            instance.setCardholderName(value);
        }

        static void runSetCardholderNameBytes(CardInfo instance, ByteString value) {
            instance.setCardholderNameBytes(value);
        }

        static CardInfo defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }
    }
    public interface CardInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The cardId.
         */
        String getCardId();
        /**
         * カードID
         *
         * <pre>
         * カードID
         * </pre>
         *
         * <code>string card_id = 1;</code>
         * @return The bytes for cardId.
         */
        ByteString
        getCardIdBytes();

        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         * @return The cardNumber.
         */
        String getCardNumber();
        /**
         * カード番号
         *
         * <pre>
         * カード番号
         * </pre>
         *
         * <code>string card_number = 2;</code>
         * @return The bytes for cardNumber.
         */
        ByteString
        getCardNumberBytes();

        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The cardExpiry.
         */
        String getCardExpiry();
        /**
         * カードの有効期限
         *
         * <pre>
         * カードの有効期限
         * </pre>
         *
         * <code>string card_expiry = 3;</code>
         * @return The bytes for cardExpiry.
         */
        ByteString
        getCardExpiryBytes();

        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The cardholderName.
         */
        String getCardholderName();
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>string cardholder_name = 4;</code>
         * @return The bytes for cardholderName.
         */
        ByteString
        getCardholderNameBytes();
    }

    /**
     * Protobuf enum {@code ErrorCode}
     */
    public enum ErrorCode
            implements Internal.EnumLite {
        /**
         * カードトークンを送っていない
         *
         * <pre>
         * カードトークンを送っていない
         * </pre>
         *
         * <code>CardTokenCannotBeEmpty = 0;</code>
         */
        CardTokenCannotBeEmpty(0),
        /**
         * cardTokenに対応するカードがない
         *
         * <pre>
         * cardTokenに対応するカードがない
         * </pre>
         *
         * <code>CannotFindCardByCardToken = 1;</code>
         */
        CannotFindCardByCardToken(1),
        /**
         * カードIDを送っていない
         *
         * <pre>
         * カードIDを送っていない
         * </pre>
         *
         * <code>CardIdCannotBeEmpty = 3;</code>
         */
        CardIdCannotBeEmpty(3),
        /**
         * cardIDに対応するカードがない
         *
         * <pre>
         * cardIDに対応するカードがない
         * </pre>
         *
         * <code>CannotFindCardByCardId = 4;</code>
         */
        CannotFindCardByCardId(4),
        /**
         * 同じカードがすでに登録済
         *
         * <pre>
         * 同じカードがすでに登録済
         * </pre>
         *
         * <code>SameCardHasAlreadyBeenAdded = 7;</code>
         */
        SameCardHasAlreadyBeenAdded(7),
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>CardholderNameIsInvalid = 14;</code>
         */
        CardholderNameIsInvalid(14),
        /**
         * カード有効期限不正
         *
         * <pre>
         * カード有効期限不正
         * </pre>
         *
         * <code>FormatOfCardExpiryIsInvalid = 5;</code>
         */
        FormatOfCardExpiryIsInvalid(5),
        /**
         * カードセキュリティコード不正
         *
         * <pre>
         * カードセキュリティコード不正
         * </pre>
         *
         * <code>FormatOfCardSecurityCodeIsInvalid = 6;</code>
         */
        FormatOfCardSecurityCodeIsInvalid(6),
        /**
         * カード番号不正
         *
         * <pre>
         * カード番号不正
         * </pre>
         *
         * <code>FormatOfCardNumberIsInvalid = 9;</code>
         */
        FormatOfCardNumberIsInvalid(9),
        /**
         * 上記以外のカードエラー全部ここに入る
         *
         * <pre>
         * 上記以外のカードエラー全部ここに入る
         * </pre>
         *
         * <code>CardUnexpectedErrorOccurred = 8;</code>
         */
        CardUnexpectedErrorOccurred(8),
        /**
         * 3DS IDを送っていない
         *
         * <pre>
         * 3DS IDを送っていない
         * </pre>
         *
         * <code>ThreeDSIdCannotBeEmpty = 10;</code>
         */
        ThreeDSIdCannotBeEmpty(10),
        /**
         * 3DS IDがデータベースにない
         *
         * <pre>
         * 3DS IDがデータベースにない
         * </pre>
         *
         * <code>ThreeDSIdDoesNotExist = 11;</code>
         */
        ThreeDSIdDoesNotExist(11),
        /**
         * 3DS IDが当該顧客と一致していない
         *
         * <pre>
         * 3DS IDが当該顧客と一致していない
         * </pre>
         *
         * <code>ThreeDSIdDoesNotMatchCustomer = 12;</code>
         */
        ThreeDSIdDoesNotMatchCustomer(12),
        /**
         * 3DS callback urlを送っていない
         *
         * <pre>
         * 3DS callback urlを送っていない
         * </pre>
         *
         * <code>ThreeDSCallbackUrlCannotBeEmpty = 13;</code>
         */
        ThreeDSCallbackUrlCannotBeEmpty(13),
        UNRECOGNIZED(-1),
        ;

        /**
         * カードトークンを送っていない
         *
         * <pre>
         * カードトークンを送っていない
         * </pre>
         *
         * <code>CardTokenCannotBeEmpty = 0;</code>
         */
        public static final int CardTokenCannotBeEmpty_VALUE = 0;
        /**
         * cardTokenに対応するカードがない
         *
         * <pre>
         * cardTokenに対応するカードがない
         * </pre>
         *
         * <code>CannotFindCardByCardToken = 1;</code>
         */
        public static final int CannotFindCardByCardToken_VALUE = 1;
        /**
         * カードIDを送っていない
         *
         * <pre>
         * カードIDを送っていない
         * </pre>
         *
         * <code>CardIdCannotBeEmpty = 3;</code>
         */
        public static final int CardIdCannotBeEmpty_VALUE = 3;
        /**
         * cardIDに対応するカードがない
         *
         * <pre>
         * cardIDに対応するカードがない
         * </pre>
         *
         * <code>CannotFindCardByCardId = 4;</code>
         */
        public static final int CannotFindCardByCardId_VALUE = 4;
        /**
         * 同じカードがすでに登録済
         *
         * <pre>
         * 同じカードがすでに登録済
         * </pre>
         *
         * <code>SameCardHasAlreadyBeenAdded = 7;</code>
         */
        public static final int SameCardHasAlreadyBeenAdded_VALUE = 7;
        /**
         * card holder names
         *
         * <pre>
         * card holder names
         * </pre>
         *
         * <code>CardholderNameIsInvalid = 14;</code>
         */
        public static final int CardholderNameIsInvalid_VALUE = 14;
        /**
         * カード有効期限不正
         *
         * <pre>
         * カード有効期限不正
         * </pre>
         *
         * <code>FormatOfCardExpiryIsInvalid = 5;</code>
         */
        public static final int FormatOfCardExpiryIsInvalid_VALUE = 5;
        /**
         * カードセキュリティコード不正
         *
         * <pre>
         * カードセキュリティコード不正
         * </pre>
         *
         * <code>FormatOfCardSecurityCodeIsInvalid = 6;</code>
         */
        public static final int FormatOfCardSecurityCodeIsInvalid_VALUE = 6;
        /**
         * カード番号不正
         *
         * <pre>
         * カード番号不正
         * </pre>
         *
         * <code>FormatOfCardNumberIsInvalid = 9;</code>
         */
        public static final int FormatOfCardNumberIsInvalid_VALUE = 9;
        /**
         * 上記以外のカードエラー全部ここに入る
         *
         * <pre>
         * 上記以外のカードエラー全部ここに入る
         * </pre>
         *
         * <code>CardUnexpectedErrorOccurred = 8;</code>
         */
        public static final int CardUnexpectedErrorOccurred_VALUE = 8;
        /**
         * 3DS IDを送っていない
         *
         * <pre>
         * 3DS IDを送っていない
         * </pre>
         *
         * <code>ThreeDSIdCannotBeEmpty = 10;</code>
         */
        public static final int ThreeDSIdCannotBeEmpty_VALUE = 10;
        /**
         * 3DS IDがデータベースにない
         *
         * <pre>
         * 3DS IDがデータベースにない
         * </pre>
         *
         * <code>ThreeDSIdDoesNotExist = 11;</code>
         */
        public static final int ThreeDSIdDoesNotExist_VALUE = 11;
        /**
         * 3DS IDが当該顧客と一致していない
         *
         * <pre>
         * 3DS IDが当該顧客と一致していない
         * </pre>
         *
         * <code>ThreeDSIdDoesNotMatchCustomer = 12;</code>
         */
        public static final int ThreeDSIdDoesNotMatchCustomer_VALUE = 12;
        /**
         * 3DS callback urlを送っていない
         *
         * <pre>
         * 3DS callback urlを送っていない
         * </pre>
         *
         * <code>ThreeDSCallbackUrlCannotBeEmpty = 13;</code>
         */
        public static final int ThreeDSCallbackUrlCannotBeEmpty_VALUE = 13;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ErrorCode valueOf(int value) {
            return forNumber(value);
        }

        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0: return CardTokenCannotBeEmpty;
                case 1: return CannotFindCardByCardToken;
                case 3: return CardIdCannotBeEmpty;
                case 4: return CannotFindCardByCardId;
                case 5: return FormatOfCardExpiryIsInvalid;
                case 6: return FormatOfCardSecurityCodeIsInvalid;
                case 7: return SameCardHasAlreadyBeenAdded;
                case 8: return CardUnexpectedErrorOccurred;
                case 9: return FormatOfCardNumberIsInvalid;
                case 10: return ThreeDSIdCannotBeEmpty;
                case 11: return ThreeDSIdDoesNotExist;
                case 12: return ThreeDSIdDoesNotMatchCustomer;
                case 13: return ThreeDSCallbackUrlCannotBeEmpty;
                case 14: return CardholderNameIsInvalid;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ErrorCode>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                ErrorCode> internalValueMap =
                new Internal.EnumLiteMap<ErrorCode>() {
                    @Override
                    public ErrorCode findValueByNumber(int number) {
                        return ErrorCode.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ErrorCodeVerifier.INSTANCE;
        }

        private static final class ErrorCodeVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier           INSTANCE = new ErrorCodeVerifier();
            @Override
            public boolean isInRange(int number) {
                return ErrorCode.forNumber(number) != null;
            }
        };

        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }

    }


}
