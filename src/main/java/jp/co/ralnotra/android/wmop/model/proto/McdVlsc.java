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
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class McdVlsc {
    private McdVlsc() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public enum CardState
            implements Internal.EnumLite {
        INCOMPLETE(0),
        COMPLETE(1),
        USED(2),
        UNRECOGNIZED(-1),
        ;

        public static final int INCOMPLETE_VALUE = 0;
        public static final int COMPLETE_VALUE = 1;
        public static final int USED_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static CardState valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static CardState forNumber(int value) {
            switch (value) {
                case 0: return INCOMPLETE;
                case 1: return COMPLETE;
                case 2: return USED;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<CardState>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                CardState> internalValueMap =
                new Internal.EnumLiteMap<CardState>() {
                    @Override
                    public CardState findValueByNumber(int number) {
                        return CardState.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return CardStateVerifier.INSTANCE;
        }

        private static final class CardStateVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE =
                    new CardStateVerifier();
            @Override
            public boolean isInRange(int number) {
                return CardState.forNumber(number) != null;
            }
        }

        private final int value;

        private CardState(int value) {
            this.value = value;
        }
    }

    public enum ErrorCode
            implements Internal.EnumLite {
        CampaignIDCannotBeEmpty(0),
        NotCurrentCampaign(1),
        CardIDInvalid(2),
        UNRECOGNIZED(-1),
        ;

        public static final int CampaignIDCannotBeEmpty_VALUE = 0;
        public static final int NotCurrentCampaign_VALUE = 1;
        public static final int CardIDInvalid_VALUE = 2;


        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ErrorCode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ErrorCode forNumber(int value) {
            switch (value) {
                case 0: return CampaignIDCannotBeEmpty;
                case 1: return NotCurrentCampaign;
                case 2: return CardIDInvalid;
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
            static final Internal.EnumVerifier INSTANCE =
                    new ErrorCodeVerifier();
            @Override
            public boolean isInRange(int number) {
                return ErrorCode.forNumber(number) != null;
            }
        }

        private final int value;

        private ErrorCode(int value) {
            this.value = value;
        }
    }

    public interface FetchCardsInputOrBuilder extends
            MessageLiteOrBuilder {
    }

    public  static final class FetchCardsInput extends
            GeneratedMessageLite<
                    FetchCardsInput, FetchCardsInput.Builder> implements
            FetchCardsInputOrBuilder {
        private FetchCardsInput() {
        }
        public static FetchCardsInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchCardsInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchCardsInput, Builder> implements
                FetchCardsInputOrBuilder {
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
                    return new FetchCardsInput();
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
                    com.google.protobuf.Parser<FetchCardsInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchCardsInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchCardsInput>(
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

        private static final FetchCardsInput DEFAULT_INSTANCE = new FetchCardsInput();
        static {
            GeneratedMessageLite.registerDefaultInstance(FetchCardsInput.class, DEFAULT_INSTANCE);
        }

        public static FetchCardsInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchCardsInput> PARSER;

        public static Parser<FetchCardsInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FetchCardsForCouponMenuInputOrBuilder extends
            MessageLiteOrBuilder {
    }

    public  static final class FetchCardsForCouponMenuInput extends
            GeneratedMessageLite<
                    FetchCardsForCouponMenuInput, FetchCardsForCouponMenuInput.Builder> implements
            FetchCardsForCouponMenuInputOrBuilder {
        private FetchCardsForCouponMenuInput() {
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForCouponMenuInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForCouponMenuInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForCouponMenuInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForCouponMenuInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForCouponMenuInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchCardsForCouponMenuInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchCardsForCouponMenuInput, Builder> implements
                FetchCardsForCouponMenuInputOrBuilder {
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
                    return new FetchCardsForCouponMenuInput();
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
                    com.google.protobuf.Parser<FetchCardsForCouponMenuInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchCardsForCouponMenuInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchCardsForCouponMenuInput>(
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

        private static final FetchCardsForCouponMenuInput DEFAULT_INSTANCE = new FetchCardsForCouponMenuInput();
        static {
            GeneratedMessageLite.registerDefaultInstance(FetchCardsForCouponMenuInput.class, DEFAULT_INSTANCE);
        }

        public static FetchCardsForCouponMenuInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchCardsForCouponMenuInput> PARSER;

        public static Parser<FetchCardsForCouponMenuInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FetchCardsForCouponMenuOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * repeated Card cards = 1;
         */
        List<Card>
        getCardsList();
        /**
         * repeated Card cards = 1;
         */
        Card getCards(int index);
        /**
         * repeated Card cards = 1;
         */
        int getCardsCount();
    }

    public  static final class FetchCardsForCouponMenuOutput extends
            GeneratedMessageLite<
                    FetchCardsForCouponMenuOutput, FetchCardsForCouponMenuOutput.Builder> implements
            FetchCardsForCouponMenuOutputOrBuilder {
        private FetchCardsForCouponMenuOutput() {
            cards_ = emptyProtobufList();
        }
        public static final int CARDS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Card> cards_;
        /**
         * repeated Card cards = 1;
         */
        @Override
        public List<Card> getCardsList() {
            return cards_;
        }
        public List<? extends CardOrBuilder>
        getCardsOrBuilderList() {
            return cards_;
        }
        /**
         * repeated Card cards = 1;
         */
        @Override
        public int getCardsCount() {
            return cards_.size();
        }
        /**
         * repeated Card cards = 1;
         */
        @Override
        public Card getCards(int index) {
            return cards_.get(index);
        }
        public CardOrBuilder getCardsOrBuilder(
                int index) {
            return cards_.get(index);
        }
        private void ensureCardsIsMutable() {
            Internal.ProtobufList<Card> tmp = cards_;
            if (!tmp.isModifiable()) {
                cards_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * repeated Card cards = 1;
         */
        private void setCards(
                int index, Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.set(index, value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addCards(Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.add(value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addCards(
                int index, Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.add(index, value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addAllCards(
                Iterable<? extends Card> values) {
            ensureCardsIsMutable();
            AbstractMessageLite.addAll(
                    values, cards_);
        }
        /**
         * repeated Card cards = 1;
         */
        private void clearCards() {
            cards_ = emptyProtobufList();
        }
        /**
         * repeated Card cards = 1;
         */
        private void removeCards(int index) {
            ensureCardsIsMutable();
            cards_.remove(index);
        }

        public static FetchCardsForCouponMenuOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForCouponMenuOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForCouponMenuOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForCouponMenuOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchCardsForCouponMenuOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchCardsForCouponMenuOutput, Builder> implements
                FetchCardsForCouponMenuOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * repeated Card cards = 1;
             */
            @Override
            public List<Card> getCardsList() {
                return Collections.unmodifiableList(
                        ((FetchCardsForCouponMenuOutput) instance).getCardsList());
            }
            /**
             * repeated Card cards = 1;
             */
            @Override
            public int getCardsCount() {
                return ((FetchCardsForCouponMenuOutput) instance).getCardsCount();
            }
            /**
             * repeated Card cards = 1;
             */
            @Override
            public Card getCards(int index) {
                return ((FetchCardsForCouponMenuOutput) instance).getCards(index);
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder setCards(
                    int index, Card value) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).setCards(index, value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder setCards(
                    int index, Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).setCards(index,
                        builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(Card value) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).addCards(value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    int index, Card value) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).addCards(index, value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).addCards(builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    int index, Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).addCards(index,
                        builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addAllCards(
                    Iterable<? extends Card> values) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).addAllCards(values);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder clearCards() {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).clearCards();
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder removeCards(int index) {
                copyOnWrite();
                ((FetchCardsForCouponMenuOutput) instance).removeCards(index);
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
                    return new FetchCardsForCouponMenuOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cards_",
                            Card.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                            "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FetchCardsForCouponMenuOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchCardsForCouponMenuOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchCardsForCouponMenuOutput>(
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

        private static final FetchCardsForCouponMenuOutput DEFAULT_INSTANCE = new FetchCardsForCouponMenuOutput();
        static {
            GeneratedMessageLite.registerDefaultInstance(FetchCardsForCouponMenuOutput.class, DEFAULT_INSTANCE);
        }

        public static FetchCardsForCouponMenuOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchCardsForCouponMenuOutput> PARSER;

        public static Parser<FetchCardsForCouponMenuOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FetchCardsForWebviewInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string campaign_id = 1;</code>
         */
        String getCampaignId();
        /**
         * <code>string campaign_id = 1;</code>
         */
        ByteString
        getCampaignIdBytes();
    }

    public  static final class FetchCardsForWebviewInput extends
            GeneratedMessageLite<
                    FetchCardsForWebviewInput, FetchCardsForWebviewInput.Builder> implements
            FetchCardsForWebviewInputOrBuilder {
        private FetchCardsForWebviewInput() {
            campaignId_ = "";
        }
        public static final int CAMPAIGN_ID_FIELD_NUMBER = 1;
        private String campaignId_;
        /**
         * <code>string campaign_id = 1;</code>
         */
        @Override
        public String getCampaignId() {
            return campaignId_;
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        @Override
        public ByteString
        getCampaignIdBytes() {
            return ByteString.copyFromUtf8(campaignId_);
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        private void setCampaignId(
                String value) {
            value.getClass();

            campaignId_ = value;
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        private void clearCampaignId() {

            campaignId_ = getDefaultInstance().getCampaignId();
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        private void setCampaignIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            campaignId_ = value.toStringUtf8();

        }

        public static FetchCardsForWebviewInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForWebviewInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForWebviewInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForWebviewInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForWebviewInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForWebviewInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForWebviewInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForWebviewInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForWebviewInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForWebviewInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForWebviewInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForWebviewInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchCardsForWebviewInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchCardsForWebviewInput, Builder> implements
                FetchCardsForWebviewInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string campaign_id = 1;</code>
             */
            @Override
            public String getCampaignId() {
                return ((FetchCardsForWebviewInput) instance).getCampaignId();
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            @Override
            public ByteString
            getCampaignIdBytes() {
                return ((FetchCardsForWebviewInput) instance).getCampaignIdBytes();
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            public Builder setCampaignId(
                    String value) {
                copyOnWrite();
                ((FetchCardsForWebviewInput) instance).setCampaignId(value);
                return this;
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            public Builder clearCampaignId() {
                copyOnWrite();
                ((FetchCardsForWebviewInput) instance).clearCampaignId();
                return this;
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            public Builder setCampaignIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((FetchCardsForWebviewInput) instance).setCampaignIdBytes(value);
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
                    return new FetchCardsForWebviewInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "campaignId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                            "\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FetchCardsForWebviewInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchCardsForWebviewInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchCardsForWebviewInput>(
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

        private static final FetchCardsForWebviewInput DEFAULT_INSTANCE = new FetchCardsForWebviewInput();
        static {
            GeneratedMessageLite.registerDefaultInstance(FetchCardsForWebviewInput.class, DEFAULT_INSTANCE);
        }

        public static FetchCardsForWebviewInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchCardsForWebviewInput> PARSER;

        public static Parser<FetchCardsForWebviewInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FetchCardsForWebviewOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * repeated Card cards = 1;
         */
        List<Card>
        getCardsList();
        /**
         * repeated Card cards = 1;
         */
        Card getCards(int index);
        /**
         * repeated Card cards = 1;
         */
        int getCardsCount();

        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        boolean hasCampaignParticipationTime();
        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        Timestamp getCampaignParticipationTime();
    }

    public  static final class FetchCardsForWebviewOutput extends
            GeneratedMessageLite<
                    FetchCardsForWebviewOutput, FetchCardsForWebviewOutput.Builder> implements
            FetchCardsForWebviewOutputOrBuilder {
        private FetchCardsForWebviewOutput() {
            cards_ = emptyProtobufList();
        }
        public static final int CARDS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Card> cards_;
        /**
         * repeated Card cards = 1;
         */
        @Override
        public List<Card> getCardsList() {
            return cards_;
        }
        public List<? extends CardOrBuilder>
        getCardsOrBuilderList() {
            return cards_;
        }
        /**
         * repeated Card cards = 1;
         */
        @Override
        public int getCardsCount() {
            return cards_.size();
        }
        /**
         * repeated Card cards = 1;
         */
        @Override
        public Card getCards(int index) {
            return cards_.get(index);
        }
        public CardOrBuilder getCardsOrBuilder(
                int index) {
            return cards_.get(index);
        }
        private void ensureCardsIsMutable() {
            Internal.ProtobufList<Card> tmp = cards_;
            if (!tmp.isModifiable()) {
                cards_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * repeated Card cards = 1;
         */
        private void setCards(
                int index, Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.set(index, value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addCards(Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.add(value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addCards(
                int index, Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.add(index, value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addAllCards(
                Iterable<? extends Card> values) {
            ensureCardsIsMutable();
            AbstractMessageLite.addAll(
                    values, cards_);
        }
        /**
         * repeated Card cards = 1;
         */
        private void clearCards() {
            cards_ = emptyProtobufList();
        }
        /**
         * repeated Card cards = 1;
         */
        private void removeCards(int index) {
            ensureCardsIsMutable();
            cards_.remove(index);
        }

        public static final int CAMPAIGN_PARTICIPATION_TIME_FIELD_NUMBER = 2;
        private Timestamp campaignParticipationTime_;
        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        @Override
        public boolean hasCampaignParticipationTime() {
            return campaignParticipationTime_ != null;
        }
        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        @Override
        public Timestamp getCampaignParticipationTime() {
            return campaignParticipationTime_ == null ? Timestamp.getDefaultInstance() : campaignParticipationTime_;
        }
        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        private void setCampaignParticipationTime(Timestamp value) {
            value.getClass();
            campaignParticipationTime_ = value;

        }
        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        private void mergeCampaignParticipationTime(
                Timestamp value) {
            value.getClass();
            if (campaignParticipationTime_ != null &&
                    campaignParticipationTime_ != Timestamp.getDefaultInstance()) {
                campaignParticipationTime_ =
                        Timestamp.newBuilder(campaignParticipationTime_).mergeFrom(value).buildPartial();
            } else {
                campaignParticipationTime_ = value;
            }

        }
        /**
         * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
         */
        private void clearCampaignParticipationTime() {  campaignParticipationTime_ = null;

        }

        public static FetchCardsForWebviewOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForWebviewOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsForWebviewOutput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForWebviewOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForWebviewOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsForWebviewOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchCardsForWebviewOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchCardsForWebviewOutput, Builder> implements
                FetchCardsForWebviewOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * repeated Card cards = 1;
             */
            @Override
            public List<Card> getCardsList() {
                return Collections.unmodifiableList(
                        ((FetchCardsForWebviewOutput) instance).getCardsList());
            }
            /**
             * repeated Card cards = 1;
             */
            @Override
            public int getCardsCount() {
                return ((FetchCardsForWebviewOutput) instance).getCardsCount();
            }
            /**
             * repeated Card cards = 1;
             */
            @Override
            public Card getCards(int index) {
                return ((FetchCardsForWebviewOutput) instance).getCards(index);
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder setCards(
                    int index, Card value) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).setCards(index, value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder setCards(
                    int index, Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).setCards(index,
                        builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(Card value) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).addCards(value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    int index, Card value) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).addCards(index, value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).addCards(builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    int index, Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).addCards(index,
                        builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addAllCards(
                    Iterable<? extends Card> values) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).addAllCards(values);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder clearCards() {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).clearCards();
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder removeCards(int index) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).removeCards(index);
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
             */
            @Override
            public boolean hasCampaignParticipationTime() {
                return ((FetchCardsForWebviewOutput) instance).hasCampaignParticipationTime();
            }
            /**
             * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
             */
            @Override
            public Timestamp getCampaignParticipationTime() {
                return ((FetchCardsForWebviewOutput) instance).getCampaignParticipationTime();
            }
            /**
             * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
             */
            public Builder setCampaignParticipationTime(Timestamp value) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).setCampaignParticipationTime(value);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
             */
            public Builder setCampaignParticipationTime(
                    Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).setCampaignParticipationTime(builderForValue.build()
                );
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
             */
            public Builder mergeCampaignParticipationTime(Timestamp value) {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).mergeCampaignParticipationTime(value);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp campaign_participation_time = 2;</code>
             */
            public Builder clearCampaignParticipationTime() {
                copyOnWrite();
                ((FetchCardsForWebviewOutput) instance).clearCampaignParticipationTime();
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
                    return new FetchCardsForWebviewOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cards_",
                            Card.class,
                            "campaignParticipationTime_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                            "\u0001\u001b\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FetchCardsForWebviewOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchCardsForWebviewOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchCardsForWebviewOutput>(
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

        private static final FetchCardsForWebviewOutput DEFAULT_INSTANCE = new FetchCardsForWebviewOutput();
        static {
            GeneratedMessageLite.registerDefaultInstance(FetchCardsForWebviewOutput.class, DEFAULT_INSTANCE);
        }

        public static FetchCardsForWebviewOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchCardsForWebviewOutput> PARSER;

        public static Parser<FetchCardsForWebviewOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FetchCardsOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * repeated Card cards = 1;
         */
        List<Card>
        getCardsList();
        /**
         * repeated Card cards = 1;
         */
        Card getCards(int index);
        /**
         * repeated Card cards = 1;
         */
        int getCardsCount();
    }

    public  static final class FetchCardsOutput extends
            GeneratedMessageLite<
                    FetchCardsOutput, FetchCardsOutput.Builder> implements
            FetchCardsOutputOrBuilder {
        private FetchCardsOutput() {
            cards_ = emptyProtobufList();
        }
        public static final int CARDS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Card> cards_;
        /**
         * repeated Card cards = 1;
         */
        @Override
        public List<Card> getCardsList() {
            return cards_;
        }
        public List<? extends CardOrBuilder>
        getCardsOrBuilderList() {
            return cards_;
        }
        /**
         * repeated Card cards = 1;
         */
        @Override
        public int getCardsCount() {
            return cards_.size();
        }
        /**
         * repeated Card cards = 1;
         */
        @Override
        public Card getCards(int index) {
            return cards_.get(index);
        }
        public CardOrBuilder getCardsOrBuilder(
                int index) {
            return cards_.get(index);
        }
        private void ensureCardsIsMutable() {
            Internal.ProtobufList<Card> tmp = cards_;
            if (!tmp.isModifiable()) {
                cards_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * repeated Card cards = 1;
         */
        private void setCards(
                int index, Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.set(index, value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addCards(Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.add(value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addCards(
                int index, Card value) {
            value.getClass();
            ensureCardsIsMutable();
            cards_.add(index, value);
        }
        /**
         * repeated Card cards = 1;
         */
        private void addAllCards(
                Iterable<? extends Card> values) {
            ensureCardsIsMutable();
            AbstractMessageLite.addAll(
                    values, cards_);
        }
        /**
         * repeated Card cards = 1;
         */
        private void clearCards() {
            cards_ = emptyProtobufList();
        }
        /**
         * repeated Card cards = 1;
         */
        private void removeCards(int index) {
            ensureCardsIsMutable();
            cards_.remove(index);
        }

        public static FetchCardsOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchCardsOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchCardsOutput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchCardsOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchCardsOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FetchCardsOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        FetchCardsOutput, Builder> implements
                FetchCardsOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * repeated Card cards = 1;
             */
            @Override
            public List<Card> getCardsList() {
                return Collections.unmodifiableList(
                        ((FetchCardsOutput) instance).getCardsList());
            }
            /**
             * repeated Card cards = 1;
             */
            @Override
            public int getCardsCount() {
                return ((FetchCardsOutput) instance).getCardsCount();
            }
            /**
             * repeated Card cards = 1;
             */
            @Override
            public Card getCards(int index) {
                return ((FetchCardsOutput) instance).getCards(index);
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder setCards(
                    int index, Card value) {
                copyOnWrite();
                ((FetchCardsOutput) instance).setCards(index, value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder setCards(
                    int index, Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsOutput) instance).setCards(index,
                        builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(Card value) {
                copyOnWrite();
                ((FetchCardsOutput) instance).addCards(value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    int index, Card value) {
                copyOnWrite();
                ((FetchCardsOutput) instance).addCards(index, value);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsOutput) instance).addCards(builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addCards(
                    int index, Card.Builder builderForValue) {
                copyOnWrite();
                ((FetchCardsOutput) instance).addCards(index,
                        builderForValue.build());
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder addAllCards(
                    Iterable<? extends Card> values) {
                copyOnWrite();
                ((FetchCardsOutput) instance).addAllCards(values);
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder clearCards() {
                copyOnWrite();
                ((FetchCardsOutput) instance).clearCards();
                return this;
            }
            /**
             * repeated Card cards = 1;
             */
            public Builder removeCards(int index) {
                copyOnWrite();
                ((FetchCardsOutput) instance).removeCards(index);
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
                    return new FetchCardsOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cards_",
                            Card.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000" +
                            "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FetchCardsOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (FetchCardsOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FetchCardsOutput>(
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

        private static final FetchCardsOutput DEFAULT_INSTANCE = new FetchCardsOutput();
        static {
            GeneratedMessageLite.registerDefaultInstance(FetchCardsOutput.class, DEFAULT_INSTANCE);
        }

        public static FetchCardsOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchCardsOutput> PARSER;

        public static Parser<FetchCardsOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CreateCardInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * string campaign_id = 1;
         */
        String getCampaignId();
        /**
         * string campaign_id = 1;
         */
        ByteString
        getCampaignIdBytes();
    }

    public  static final class CreateCardInput extends
            GeneratedMessageLite<
                    CreateCardInput, CreateCardInput.Builder> implements
            CreateCardInputOrBuilder {
        private CreateCardInput() {
            campaignId_ = "";
        }
        public static final int CAMPAIGN_ID_FIELD_NUMBER = 1;
        private String campaignId_;
        /**
         * <code>string campaign_id = 1;</code>
         */
        @Override
        public String getCampaignId() {
            return campaignId_;
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        @Override
        public ByteString
        getCampaignIdBytes() {
            return ByteString.copyFromUtf8(campaignId_);
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        private void setCampaignId(
                String value) {
            value.getClass();

            campaignId_ = value;
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        private void clearCampaignId() {

            campaignId_ = getDefaultInstance().getCampaignId();
        }
        /**
         * <code>string campaign_id = 1;</code>
         */
        private void setCampaignIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            campaignId_ = value.toStringUtf8();

        }

        public static CreateCardInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CreateCardInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CreateCardInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CreateCardInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CreateCardInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CreateCardInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CreateCardInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CreateCardInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CreateCardInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CreateCardInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CreateCardInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CreateCardInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CreateCardInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CreateCardInput, Builder> implements
                CreateCardInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string campaign_id = 1;</code>
             */
            @Override
            public String getCampaignId() {
                return ((CreateCardInput) instance).getCampaignId();
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            @Override
            public ByteString
            getCampaignIdBytes() {
                return ((CreateCardInput) instance).getCampaignIdBytes();
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            public Builder setCampaignId(
                    String value) {
                copyOnWrite();
                ((CreateCardInput) instance).setCampaignId(value);
                return this;
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            public Builder clearCampaignId() {
                copyOnWrite();
                ((CreateCardInput) instance).clearCampaignId();
                return this;
            }
            /**
             * <code>string campaign_id = 1;</code>
             */
            public Builder setCampaignIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((CreateCardInput) instance).setCampaignIdBytes(value);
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
                    return new CreateCardInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "campaignId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                            "\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CreateCardInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (CreateCardInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CreateCardInput>(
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

        private static final CreateCardInput DEFAULT_INSTANCE = new CreateCardInput();
        static {
            GeneratedMessageLite.registerDefaultInstance(CreateCardInput.class, DEFAULT_INSTANCE);
        }

        public static CreateCardInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CreateCardInput> PARSER;

        public static Parser<CreateCardInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CreateCardOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string card_id = 1;</code>
         */
        String getCardId();
        /**
         * <code>string card_id = 1;</code>
         */
        ByteString
        getCardIdBytes();
    }

    public  static final class CreateCardOutput extends
            GeneratedMessageLite<
                    CreateCardOutput, CreateCardOutput.Builder> implements
            CreateCardOutputOrBuilder {
        private CreateCardOutput() {
            cardId_ = "";
        }
        public static final int CARD_ID_FIELD_NUMBER = 1;
        private String cardId_;
        /**
         * <code>string card_id = 1;</code>
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * <code>string card_id = 1;</code>
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void setCardId(
                String value) {
            value.getClass();

            cardId_ = value;
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void clearCardId() {

            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();

        }

        public static CreateCardOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CreateCardOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CreateCardOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CreateCardOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CreateCardOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CreateCardOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CreateCardOutput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CreateCardOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CreateCardOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CreateCardOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CreateCardOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CreateCardOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(CreateCardOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CreateCardOutput, Builder> implements
                CreateCardOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string card_id = 1;</code>
             */
            @Override
            public String getCardId() {
                return ((CreateCardOutput) instance).getCardId();
            }
            /**
             * <code>string card_id = 1;</code>
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return ((CreateCardOutput) instance).getCardIdBytes();
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                ((CreateCardOutput) instance).setCardId(value);
                return this;
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder clearCardId() {
                copyOnWrite();
                ((CreateCardOutput) instance).clearCardId();
                return this;
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((CreateCardOutput) instance).setCardIdBytes(value);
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
                    return new CreateCardOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                            "\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CreateCardOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (CreateCardOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CreateCardOutput>(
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

        private static final CreateCardOutput DEFAULT_INSTANCE = new CreateCardOutput();
        static {
            GeneratedMessageLite.registerDefaultInstance(CreateCardOutput.class, DEFAULT_INSTANCE);
        }

        public static CreateCardOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<CreateCardOutput> PARSER;

        public static Parser<CreateCardOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TimeOfDayOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional int32 start = 1;</code>
         */
        boolean hasStart();
        /**
         * <code>optional int32 start = 1;</code>
         */
        int getStart();

        /**
         * <code>optional int32 end = 2;</code>
         */
        boolean hasEnd();
        /**
         * <code>optional int32 end = 2;</code>
         */
        int getEnd();
    }

    public  static final class TimeOfDay extends
            GeneratedMessageLite<
                    TimeOfDay, TimeOfDay.Builder> implements
            TimeOfDayOrBuilder {
        // Presence bits: 0x1 = start, 0x2 = end.
        private int bitField0_;
        public static final int START_FIELD_NUMBER = 1;
        private int start_;
        /**
         * <code>optional int32 start = 1;</code>
         */
        @Override
        public boolean hasStart() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int32 start = 1;</code>
         */
        @Override
        public int getStart() {
            return start_;
        }
        /**
         * <code>optional int32 start = 1;</code>
         */
        private void setStart(int value) {
            bitField0_ |= 0x00000001;
            start_ = value;
        }
        /**
         * <code>optional int32 start = 1;</code>
         */
        private void clearStart() {
            bitField0_ = (bitField0_ & ~0x00000001);
            start_ = 0;
        }

        public static final int END_FIELD_NUMBER = 2;
        private int end_;
        /**
         * <code>optional int32 end = 2;</code>
         */
        @Override
        public boolean hasEnd() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional int32 end = 2;</code>
         */
        @Override
        public int getEnd() {
            return end_;
        }
        /**
         * <code>optional int32 end = 2;</code>
         */
        private void setEnd(int value) {
            bitField0_ |= 0x00000002;
            end_ = value;
        }
        /**
         * <code>optional int32 end = 2;</code>
         */
        private void clearEnd() {
            bitField0_ = (bitField0_ & ~0x00000002);
            end_ = 0;
        }

        public static TimeOfDay parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TimeOfDay parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeOfDay parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TimeOfDay parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeOfDay parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static TimeOfDay parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static TimeOfDay parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TimeOfDay parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimeOfDay parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static TimeOfDay parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static TimeOfDay parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static TimeOfDay parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(TimeOfDay prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TimeOfDay, Builder> implements
                TimeOfDayOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional int32 start = 1;</code>
             */
            @Override
            public boolean hasStart() {
                return ((TimeOfDay) instance).hasStart();
            }
            /**
             * <code>optional int32 start = 1;</code>
             */
            @Override
            public int getStart() {
                return ((TimeOfDay) instance).getStart();
            }
            /**
             * <code>optional int32 start = 1;</code>
             */
            public Builder setStart(int value) {
                copyOnWrite();
                ((TimeOfDay) instance).setStart(value);
                return this;
            }
            /**
             * <code>optional int32 start = 1;</code>
             */
            public Builder clearStart() {
                copyOnWrite();
                ((TimeOfDay) instance).clearStart();
                return this;
            }

            /**
             * <code>optional int32 end = 2;</code>
             */
            @Override
            public boolean hasEnd() {
                return ((TimeOfDay) instance).hasEnd();
            }
            /**
             * <code>optional int32 end = 2;</code>
             */
            @Override
            public int getEnd() {
                return ((TimeOfDay) instance).getEnd();
            }
            /**
             * <code>optional int32 end = 2;</code>
             */
            public Builder setEnd(int value) {
                copyOnWrite();
                ((TimeOfDay) instance).setEnd(value);
                return this;
            }
            /**
             * <code>optional int32 end = 2;</code>
             */
            public Builder clearEnd() {
                copyOnWrite();
                ((TimeOfDay) instance).clearEnd();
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
                    return new TimeOfDay();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "start_",
                            "end_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000" +
                            "\u0001\u1004\u0000\u0002\u1004\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<TimeOfDay> parser = PARSER;
                    if (parser == null) {
                        synchronized (TimeOfDay.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TimeOfDay>(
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

        private static final TimeOfDay DEFAULT_INSTANCE = new TimeOfDay();
        static {
            GeneratedMessageLite.registerDefaultInstance(TimeOfDay.class, DEFAULT_INSTANCE);
        }

        public static TimeOfDay getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<TimeOfDay> PARSER;

        public static Parser<TimeOfDay> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CouponOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * string title = 1;
         */
        String getTitle();
        /**
         * string title = 1;
         */
        ByteString
        getTitleBytes();

        /**
         * string subtitle = 2;
         */
        String getSubtitle();
        /**
         * string subtitle = 2;
         */
        ByteString
        getSubtitleBytes();

        /**
         * string description = 3;
         */
        String getDescription();
        /**
         * string description = 3;
         */
        ByteString
        getDescriptionBytes();

        /**
         * string product_code = 4;
         */
        String getProductCode();
        /**
         * string product_code = 4;
         */
        ByteString
        getProductCodeBytes();

        /**
         * <code>int32 price = 6;</code>
         */
        int getPrice();

        /**
         * <code>optional int32 original_price = 9;</code>
         */
        boolean hasOriginalPrice();
        /**
         * <code>optional int32 original_price = 9;</code>
         */
        int getOriginalPrice();

        /**
         * <code>int32 limited_times = 7;</code>
         */
        int getLimitedTimes();

        /**
         * <code>string image_url = 5;</code>
         */
        String getImageUrl();
        /**
         * <code>string image_url = 5;</code>
         */
        ByteString
        getImageUrlBytes();

        /**
         * <code>string coupon_code = 8;</code>
         */
        String getCouponCode();
        /**
         * <code>string coupon_code = 8;</code>
         */
        ByteString
        getCouponCodeBytes();

        /**
         * <code>bool includes_donation = 12;</code>
         */
        boolean getIncludesDonation();

        /**
         * <code>Translation t_video_title = 10;</code>
         */
        boolean hasTVideoTitle();
        /**
         * <code>Translation t_video_title = 10;</code>
         */
        McdDir.Translation getTVideoTitle();

        /**
         * <code>Translation t_video_url = 11;</code>
         */
        boolean hasTVideoUrl();
        /**
         * <code>Translation t_video_url = 11;</code>
         */
        McdDir.Translation getTVideoUrl();

        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        boolean hasTDisclaimer();
        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        McdDir.Translation getTDisclaimer();

        /**
         * <code>string symbol_after_price = 14;</code>
         */
        String getSymbolAfterPrice();
        /**
         * <code>string symbol_after_price = 14;</code>
         */
        ByteString
        getSymbolAfterPriceBytes();

        /**
         * <code>Translation t_special_note = 33;</code>
         */
        boolean hasTSpecialNote();
        /**
         * <code>Translation t_special_note = 33;</code>
         */
        McdDir.Translation getTSpecialNote();
    }

    public  static final class Coupon extends
            GeneratedMessageLite<
                    Coupon, Coupon.Builder> implements
            CouponOrBuilder {
        private Coupon() {
            title_ = "";
            subtitle_ = "";
            description_ = "";
            productCode_ = "";
            imageUrl_ = "";
            couponCode_ = "";
            symbolAfterPrice_ = "";
        }
        // Presence bit 0x1 = original_price.
        private int bitField0_;
        public static final int TITLE_FIELD_NUMBER = 1;
        private String title_;
        /**
         * <code>string title = 1;</code>
         */
        @Override
        public String getTitle() {
            return title_;
        }
        /**
         * <code>string title = 1;</code>
         */
        @Override
        public ByteString
        getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
        }
        /**
         * <code>string title = 1;</code>
         */
        private void setTitle(
                String value) {
            value.getClass();

            title_ = value;
        }
        /**
         * <code>string title = 1;</code>
         */
        private void clearTitle() {

            title_ = getDefaultInstance().getTitle();
        }
        /**
         * <code>string title = 1;</code>
         */
        private void setTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            title_ = value.toStringUtf8();

        }

        public static final int SUBTITLE_FIELD_NUMBER = 2;
        private String subtitle_;
        /**
         * <code>string subtitle = 2;</code>
         */
        @Override
        public String getSubtitle() {
            return subtitle_;
        }
        /**
         * <code>string subtitle = 2;</code>
         */
        @Override
        public ByteString
        getSubtitleBytes() {
            return ByteString.copyFromUtf8(subtitle_);
        }
        /**
         * <code>string subtitle = 2;</code>
         */
        private void setSubtitle(
                String value) {
            value.getClass();

            subtitle_ = value;
        }
        /**
         * <code>string subtitle = 2;</code>
         */
        private void clearSubtitle() {

            subtitle_ = getDefaultInstance().getSubtitle();
        }
        /**
         * <code>string subtitle = 2;</code>
         */
        private void setSubtitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            subtitle_ = value.toStringUtf8();

        }

        public static final int DESCRIPTION_FIELD_NUMBER = 3;
        private String description_;
        /**
         * <code>string description = 3;</code>
         */
        @Override
        public String getDescription() {
            return description_;
        }
        /**
         * <code>string description = 3;</code>
         */
        @Override
        public ByteString
        getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
        }
        /**
         * <code>string description = 3;</code>
         */
        private void setDescription(
                String value) {
            value.getClass();

            description_ = value;
        }
        /**
         * <code>string description = 3;</code>
         */
        private void clearDescription() {

            description_ = getDefaultInstance().getDescription();
        }
        /**
         * <code>string description = 3;</code>
         */
        private void setDescriptionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            description_ = value.toStringUtf8();

        }

        public static final int PRODUCT_CODE_FIELD_NUMBER = 4;
        private String productCode_;
        /**
         * <code>string product_code = 4;</code>
         */
        @Override
        public String getProductCode() {
            return productCode_;
        }
        /**
         * <code>string product_code = 4;</code>
         */
        @Override
        public ByteString
        getProductCodeBytes() {
            return ByteString.copyFromUtf8(productCode_);
        }
        /**
         * <code>string product_code = 4;</code>
         */
        private void setProductCode(
                String value) {
            value.getClass();

            productCode_ = value;
        }
        /**
         * <code>string product_code = 4;</code>
         */
        private void clearProductCode() {

            productCode_ = getDefaultInstance().getProductCode();
        }
        /**
         * <code>string product_code = 4;</code>
         */
        private void setProductCodeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            productCode_ = value.toStringUtf8();

        }

        public static final int PRICE_FIELD_NUMBER = 6;
        private int price_;
        /**
         * <code>int32 price = 6;</code>
         */
        @Override
        public int getPrice() {
            return price_;
        }
        /**
         * <code>int32 price = 6;</code>
         */
        private void setPrice(int value) {
            price_ = value;
        }
        /**
         * <code>int32 price = 6;</code>
         */
        private void clearPrice() {

            price_ = 0;
        }

        public static final int ORIGINAL_PRICE_FIELD_NUMBER = 9;
        private int originalPrice_;
        /**
         * <code>optional int32 original_price = 9;</code>
         */
        @Override
        public boolean hasOriginalPrice() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional int32 original_price = 9;</code>
         */
        @Override
        public int getOriginalPrice() {
            return originalPrice_;
        }
        /**
         * <code>optional int32 original_price = 9;</code>
         */
        private void setOriginalPrice(int value) {
            bitField0_ |= 0x00000001;
            originalPrice_ = value;
        }
        /**
         * <code>optional int32 original_price = 9;</code>
         */
        private void clearOriginalPrice() {
            bitField0_ = (bitField0_ & ~0x00000001);
            originalPrice_ = 0;
        }

        public static final int LIMITED_TIMES_FIELD_NUMBER = 7;
        private int limitedTimes_;
        /**
         * <code>int32 limited_times = 7;</code>
         */
        @Override
        public int getLimitedTimes() {
            return limitedTimes_;
        }
        /**
         * <code>int32 limited_times = 7;</code>
         */
        private void setLimitedTimes(int value) {

            limitedTimes_ = value;
        }
        /**
         * <code>int32 limited_times = 7;</code>
         */
        private void clearLimitedTimes() {

            limitedTimes_ = 0;
        }

        public static final int IMAGE_URL_FIELD_NUMBER = 5;
        private String imageUrl_;
        /**
         * <code>string image_url = 5;</code>
         */
        @Override
        public String getImageUrl() {
            return imageUrl_;
        }
        /**
         * <code>string image_url = 5;</code>
         */
        @Override
        public ByteString
        getImageUrlBytes() {
            return ByteString.copyFromUtf8(imageUrl_);
        }
        /**
         * <code>string image_url = 5;</code>
         */
        private void setImageUrl(
                String value) {
            value.getClass();

            imageUrl_ = value;
        }
        /**
         * <code>string image_url = 5;</code>
         */
        private void clearImageUrl() {

            imageUrl_ = getDefaultInstance().getImageUrl();
        }
        /**
         * <code>string image_url = 5;</code>
         */
        private void setImageUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            imageUrl_ = value.toStringUtf8();

        }

        public static final int COUPON_CODE_FIELD_NUMBER = 8;
        private String couponCode_;
        /**
         * <code>string coupon_code = 8;</code>
         */
        @Override
        public String getCouponCode() {
            return couponCode_;
        }
        /**
         * <code>string coupon_code = 8;</code>
         */
        @Override
        public ByteString
        getCouponCodeBytes() {
            return ByteString.copyFromUtf8(couponCode_);
        }
        /**
         * <code>string coupon_code = 8;</code>
         */
        private void setCouponCode(
                String value) {
            value.getClass();

            couponCode_ = value;
        }
        /**
         * <code>string coupon_code = 8;</code>
         */
        private void clearCouponCode() {

            couponCode_ = getDefaultInstance().getCouponCode();
        }
        /**
         * <code>string coupon_code = 8;</code>
         */
        private void setCouponCodeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            couponCode_ = value.toStringUtf8();

        }

        public static final int INCLUDES_DONATION_FIELD_NUMBER = 12;
        private boolean includesDonation_;
        /**
         * <code>bool includes_donation = 12;</code>
         */
        @Override
        public boolean getIncludesDonation() {
            return includesDonation_;
        }
        /**
         * <code>bool includes_donation = 12;</code>
         */
        private void setIncludesDonation(boolean value) {

            includesDonation_ = value;
        }
        /**
         * <code>bool includes_donation = 12;</code>
         */
        private void clearIncludesDonation() {

            includesDonation_ = false;
        }

        public static final int T_VIDEO_TITLE_FIELD_NUMBER = 10;
        private McdDir.Translation tVideoTitle_;
        /**
         * <code>Translation t_video_title = 10;</code>
         */
        @Override
        public boolean hasTVideoTitle() {
            return tVideoTitle_ != null;
        }
        /**
         * <code>Translation t_video_title = 10;</code>
         */
        @Override
        public McdDir.Translation getTVideoTitle() {
            return tVideoTitle_ == null ? McdDir.Translation.getDefaultInstance() : tVideoTitle_;
        }
        /**
         * <code>Translation t_video_title = 10;</code>
         */
        private void setTVideoTitle(McdDir.Translation value) {
            value.getClass();
            tVideoTitle_ = value;

        }
        /**
         * <code>Translation t_video_title = 10;</code>
         */
        private void mergeTVideoTitle(
                McdDir.Translation value) {
            value.getClass();
            if (tVideoTitle_ != null &&
                    tVideoTitle_ != McdDir.Translation.getDefaultInstance()) {
                tVideoTitle_ =
                        McdDir.Translation.newBuilder(tVideoTitle_).mergeFrom(value).buildPartial();
            } else {
                tVideoTitle_ = value;
            }

        }
        /**
         * <code>Translation t_video_title = 10;</code>
         */
        private void clearTVideoTitle() {  tVideoTitle_ = null;

        }

        public static final int T_VIDEO_URL_FIELD_NUMBER = 11;
        private McdDir.Translation tVideoUrl_;
        /**
         * <code>Translation t_video_url = 11;</code>
         */
        @Override
        public boolean hasTVideoUrl() {
            return tVideoUrl_ != null;
        }
        /**
         * <code>Translation t_video_url = 11;</code>
         */
        @Override
        public McdDir.Translation getTVideoUrl() {
            return tVideoUrl_ == null ? McdDir.Translation.getDefaultInstance() : tVideoUrl_;
        }
        /**
         * <code>Translation t_video_url = 11;</code>
         */
        private void setTVideoUrl(McdDir.Translation value) {
            value.getClass();
            tVideoUrl_ = value;

        }
        /**
         * <code>Translation t_video_url = 11;</code>
         */
        private void mergeTVideoUrl(
                McdDir.Translation value) {
            value.getClass();
            if (tVideoUrl_ != null &&
                    tVideoUrl_ != McdDir.Translation.getDefaultInstance()) {
                tVideoUrl_ =
                        McdDir.Translation.newBuilder(tVideoUrl_).mergeFrom(value).buildPartial();
            } else {
                tVideoUrl_ = value;
            }

        }
        /**
         * <code>Translation t_video_url = 11;</code>
         */
        private void clearTVideoUrl() {  tVideoUrl_ = null;

        }

        public static final int T_DISCLAIMER_FIELD_NUMBER = 13;
        private McdDir.Translation tDisclaimer_;
        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        @Override
        public boolean hasTDisclaimer() {
            return tDisclaimer_ != null;
        }
        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        @Override
        public McdDir.Translation getTDisclaimer() {
            return tDisclaimer_ == null ? McdDir.Translation.getDefaultInstance() : tDisclaimer_;
        }
        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        private void setTDisclaimer(McdDir.Translation value) {
            value.getClass();
            tDisclaimer_ = value;

        }
        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        private void mergeTDisclaimer(
                McdDir.Translation value) {
            value.getClass();
            if (tDisclaimer_ != null &&
                    tDisclaimer_ != McdDir.Translation.getDefaultInstance()) {
                tDisclaimer_ =
                        McdDir.Translation.newBuilder(tDisclaimer_).mergeFrom(value).buildPartial();
            } else {
                tDisclaimer_ = value;
            }

        }
        /**
         * <code>Translation t_disclaimer = 13;</code>
         */
        private void clearTDisclaimer() {  tDisclaimer_ = null;

        }

        public static final int SYMBOL_AFTER_PRICE_FIELD_NUMBER = 14;
        private String symbolAfterPrice_;
        /**
         * <code>string symbol_after_price = 14;</code>
         */
        @Override
        public String getSymbolAfterPrice() {
            return symbolAfterPrice_;
        }
        /**
         * <code>string symbol_after_price = 14;</code>
         */
        @Override
        public ByteString
        getSymbolAfterPriceBytes() {
            return ByteString.copyFromUtf8(symbolAfterPrice_);
        }
        /**
         * <code>string symbol_after_price = 14;</code>
         */
        private void setSymbolAfterPrice(
                String value) {
            value.getClass();

            symbolAfterPrice_ = value;
        }
        /**
         * <code>string symbol_after_price = 14;</code>
         */
        private void clearSymbolAfterPrice() {

            symbolAfterPrice_ = getDefaultInstance().getSymbolAfterPrice();
        }
        /**
         * <code>string symbol_after_price = 14;</code>
         */
        private void setSymbolAfterPriceBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            symbolAfterPrice_ = value.toStringUtf8();

        }

        public static final int T_SPECIAL_NOTE_FIELD_NUMBER = 33;
        private McdDir.Translation tSpecialNote_;
        /**
         * <code>Translation t_special_note = 33;</code>
         */
        @Override
        public boolean hasTSpecialNote() {
            return tSpecialNote_ != null;
        }
        /**
         * <code>Translation t_special_note = 33;</code>
         */
        @Override
        public McdDir.Translation getTSpecialNote() {
            return tSpecialNote_ == null ? McdDir.Translation.getDefaultInstance() : tSpecialNote_;
        }
        /**
         * <code>Translation t_special_note = 33;</code>
         */
        private void setTSpecialNote(McdDir.Translation value) {
            value.getClass();
            tSpecialNote_ = value;

        }
        /**
         * <code>Translation t_special_note = 33;</code>
         */
        private void mergeTSpecialNote(
                McdDir.Translation value) {
            value.getClass();
            if (tSpecialNote_ != null &&
                    tSpecialNote_ != McdDir.Translation.getDefaultInstance()) {
                tSpecialNote_ =
                        McdDir.Translation.newBuilder(tSpecialNote_).mergeFrom(value).buildPartial();
            } else {
                tSpecialNote_ = value;
            }

        }
        /**
         * <code>Translation t_special_note = 33;</code>
         */
        private void clearTSpecialNote() {  tSpecialNote_ = null;

        }

        public static Coupon parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Coupon parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Coupon parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Coupon parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Coupon parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Coupon parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Coupon parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Coupon parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Coupon parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Coupon parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Coupon parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Coupon parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Coupon prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Coupon, Builder> implements
                CouponOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string title = 1;</code>
             */
            @Override
            public String getTitle() {
                return ((Coupon) instance).getTitle();
            }
            /**
             * <code>string title = 1;</code>
             */
            @Override
            public ByteString
            getTitleBytes() {
                return ((Coupon) instance).getTitleBytes();
            }
            /**
             * <code>string title = 1;</code>
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setTitle(value);
                return this;
            }
            /**
             * <code>string title = 1;</code>
             */
            public Builder clearTitle() {
                copyOnWrite();
                ((Coupon) instance).clearTitle();
                return this;
            }
            /**
             * <code>string title = 1;</code>
             */
            public Builder setTitleBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setTitleBytes(value);
                return this;
            }

            /**
             * <code>string subtitle = 2;</code>
             */
            @Override
            public String getSubtitle() {
                return ((Coupon) instance).getSubtitle();
            }
            /**
             * <code>string subtitle = 2;</code>
             */
            @Override
            public ByteString
            getSubtitleBytes() {
                return ((Coupon) instance).getSubtitleBytes();
            }
            /**
             * <code>string subtitle = 2;</code>
             */
            public Builder setSubtitle(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setSubtitle(value);
                return this;
            }
            /**
             * <code>string subtitle = 2;</code>
             */
            public Builder clearSubtitle() {
                copyOnWrite();
                ((Coupon) instance).clearSubtitle();
                return this;
            }
            /**
             * <code>string subtitle = 2;</code>
             */
            public Builder setSubtitleBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setSubtitleBytes(value);
                return this;
            }

            /**
             * <code>string description = 3;</code>
             */
            @Override
            public String getDescription() {
                return ((Coupon) instance).getDescription();
            }
            /**
             * <code>string description = 3;</code>
             */
            @Override
            public ByteString
            getDescriptionBytes() {
                return ((Coupon) instance).getDescriptionBytes();
            }
            /**
             * <code>string description = 3;</code>
             */
            public Builder setDescription(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setDescription(value);
                return this;
            }
            /**
             * <code>string description = 3;</code>
             */
            public Builder clearDescription() {
                copyOnWrite();
                ((Coupon) instance).clearDescription();
                return this;
            }
            /**
             * <code>string description = 3;</code>
             */
            public Builder setDescriptionBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setDescriptionBytes(value);
                return this;
            }

            /**
             * <code>string product_code = 4;</code>
             */
            @Override
            public String getProductCode() {
                return ((Coupon) instance).getProductCode();
            }
            /**
             * <code>string product_code = 4;</code>
             */
            @Override
            public ByteString
            getProductCodeBytes() {
                return ((Coupon) instance).getProductCodeBytes();
            }
            /**
             * <code>string product_code = 4;</code>
             */
            public Builder setProductCode(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setProductCode(value);
                return this;
            }
            /**
             * <code>string product_code = 4;</code>
             */
            public Builder clearProductCode() {
                copyOnWrite();
                ((Coupon) instance).clearProductCode();
                return this;
            }
            /**
             * <code>string product_code = 4;</code>
             */
            public Builder setProductCodeBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setProductCodeBytes(value);
                return this;
            }

            /**
             * <code>int32 price = 6;</code>
             */
            @Override
            public int getPrice() {
                return ((Coupon) instance).getPrice();
            }
            /**
             * <code>int32 price = 6;</code>
             */
            public Builder setPrice(int value) {
                copyOnWrite();
                ((Coupon) instance).setPrice(value);
                return this;
            }
            /**
             * <code>int32 price = 6;</code>
             */
            public Builder clearPrice() {
                copyOnWrite();
                ((Coupon) instance).clearPrice();
                return this;
            }

            /**
             * <code>optional int32 original_price = 9;</code>
             */
            @Override
            public boolean hasOriginalPrice() {
                return ((Coupon) instance).hasOriginalPrice();
            }
            /**
             * <code>optional int32 original_price = 9;</code>
             */
            @Override
            public int getOriginalPrice() {
                return ((Coupon) instance).getOriginalPrice();
            }
            /**
             * <code>optional int32 original_price = 9;</code>
             */
            public Builder setOriginalPrice(int value) {
                copyOnWrite();
                ((Coupon) instance).setOriginalPrice(value);
                return this;
            }
            /**
             * <code>optional int32 original_price = 9;</code>
             */
            public Builder clearOriginalPrice() {
                copyOnWrite();
                ((Coupon) instance).clearOriginalPrice();
                return this;
            }

            /**
             * <code>int32 limited_times = 7;</code>
             */
            @Override
            public int getLimitedTimes() {
                return ((Coupon) instance).getLimitedTimes();
            }
            /**
             * <code>int32 limited_times = 7;</code>
             */
            public Builder setLimitedTimes(int value) {
                copyOnWrite();
                ((Coupon) instance).setLimitedTimes(value);
                return this;
            }
            /**
             * <code>int32 limited_times = 7;</code>
             */
            public Builder clearLimitedTimes() {
                copyOnWrite();
                ((Coupon) instance).clearLimitedTimes();
                return this;
            }

            /**
             * <code>string image_url = 5;</code>
             */
            @Override
            public String getImageUrl() {
                return ((Coupon) instance).getImageUrl();
            }
            /**
             * <code>string image_url = 5;</code>
             */
            @Override
            public ByteString
            getImageUrlBytes() {
                return ((Coupon) instance).getImageUrlBytes();
            }
            /**
             * <code>string image_url = 5;</code>
             */
            public Builder setImageUrl(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setImageUrl(value);
                return this;
            }
            /**
             * <code>string image_url = 5;</code>
             */
            public Builder clearImageUrl() {
                copyOnWrite();
                ((Coupon) instance).clearImageUrl();
                return this;
            }
            /**
             * <code>string image_url = 5;</code>
             */
            public Builder setImageUrlBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setImageUrlBytes(value);
                return this;
            }

            /**
             * <code>string coupon_code = 8;</code>
             */
            @Override
            public String getCouponCode() {
                return ((Coupon) instance).getCouponCode();
            }
            /**
             * <code>string coupon_code = 8;</code>
             */
            @Override
            public ByteString
            getCouponCodeBytes() {
                return ((Coupon) instance).getCouponCodeBytes();
            }
            /**
             * <code>string coupon_code = 8;</code>
             */
            public Builder setCouponCode(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setCouponCode(value);
                return this;
            }
            /**
             * <code>string coupon_code = 8;</code>
             */
            public Builder clearCouponCode() {
                copyOnWrite();
                ((Coupon) instance).clearCouponCode();
                return this;
            }
            /**
             * <code>string coupon_code = 8;</code>
             */
            public Builder setCouponCodeBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setCouponCodeBytes(value);
                return this;
            }

            /**
             * <code>bool includes_donation = 12;</code>
             */
            @Override
            public boolean getIncludesDonation() {
                return ((Coupon) instance).getIncludesDonation();
            }
            /**
             * <code>bool includes_donation = 12;</code>
             */
            public Builder setIncludesDonation(boolean value) {
                copyOnWrite();
                ((Coupon) instance).setIncludesDonation(value);
                return this;
            }
            /**
             * <code>bool includes_donation = 12;</code>
             */
            public Builder clearIncludesDonation() {
                copyOnWrite();
                ((Coupon) instance).clearIncludesDonation();
                return this;
            }

            /**
             * <code>Translation t_video_title = 10;</code>
             */
            @Override
            public boolean hasTVideoTitle() {
                return ((Coupon) instance).hasTVideoTitle();
            }
            /**
             * <code>Translation t_video_title = 10;</code>
             */
            @Override
            public McdDir.Translation getTVideoTitle() {
                return ((Coupon) instance).getTVideoTitle();
            }
            /**
             * <code>Translation t_video_title = 10;</code>
             */
            public Builder setTVideoTitle(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).setTVideoTitle(value);
                return this;
            }
            /**
             * <code>Translation t_video_title = 10;</code>
             */
            public Builder setTVideoTitle(
                    McdDir.Translation.Builder builderForValue) {
                copyOnWrite();
                ((Coupon) instance).setTVideoTitle(builderForValue.build());
                return this;
            }
            /**
             * <code>Translation t_video_title = 10;</code>
             */
            public Builder mergeTVideoTitle(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).mergeTVideoTitle(value);
                return this;
            }
            /**
             * <code>Translation t_video_title = 10;</code>
             */
            public Builder clearTVideoTitle() {
                copyOnWrite();
                ((Coupon) instance).clearTVideoTitle();
                return this;
            }

            /**
             * <code>Translation t_video_url = 11;</code>
             */
            @Override
            public boolean hasTVideoUrl() {
                return ((Coupon) instance).hasTVideoUrl();
            }
            /**
             * <code>Translation t_video_url = 11;</code>
             */
            @Override
            public McdDir.Translation getTVideoUrl() {
                return ((Coupon) instance).getTVideoUrl();
            }
            /**
             * <code>Translation t_video_url = 11;</code>
             */
            public Builder setTVideoUrl(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).setTVideoUrl(value);
                return this;
            }
            /**
             * <code>Translation t_video_url = 11;</code>
             */
            public Builder setTVideoUrl(
                    McdDir.Translation.Builder builderForValue) {
                copyOnWrite();
                ((Coupon) instance).setTVideoUrl(builderForValue.build());
                return this;
            }
            /**
             * <code>Translation t_video_url = 11;</code>
             */
            public Builder mergeTVideoUrl(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).mergeTVideoUrl(value);
                return this;
            }
            /**
             * <code>Translation t_video_url = 11;</code>
             */
            public Builder clearTVideoUrl() {
                copyOnWrite();
                ((Coupon) instance).clearTVideoUrl();
                return this;
            }

            /**
             * <code>Translation t_disclaimer = 13;</code>
             */
            @Override
            public boolean hasTDisclaimer() {
                return ((Coupon) instance).hasTDisclaimer();
            }
            /**
             * <code>Translation t_disclaimer = 13;</code>
             */
            @Override
            public McdDir.Translation getTDisclaimer() {
                return ((Coupon) instance).getTDisclaimer();
            }
            /**
             * <code>Translation t_disclaimer = 13;</code>
             */
            public Builder setTDisclaimer(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).setTDisclaimer(value);
                return this;
            }
            /**
             * <code>Translation t_disclaimer = 13;</code>
             */
            public Builder setTDisclaimer(
                    McdDir.Translation.Builder builderForValue) {
                copyOnWrite();
                ((Coupon) instance).setTDisclaimer(builderForValue.build());
                return this;
            }
            /**
             * <code>Translation t_disclaimer = 13;</code>
             */
            public Builder mergeTDisclaimer(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).mergeTDisclaimer(value);
                return this;
            }
            /**
             * <code>Translation t_disclaimer = 13;</code>
             */
            public Builder clearTDisclaimer() {
                copyOnWrite();
                ((Coupon) instance).clearTDisclaimer();
                return this;
            }

            /**
             * <code>string symbol_after_price = 14;</code>
             */
            @Override
            public String getSymbolAfterPrice() {
                return ((Coupon) instance).getSymbolAfterPrice();
            }
            /**
             * <code>string symbol_after_price = 14;</code>
             */
            @Override
            public ByteString
            getSymbolAfterPriceBytes() {
                return ((Coupon) instance).getSymbolAfterPriceBytes();
            }
            /**
             * <code>string symbol_after_price = 14;</code>
             */
            public Builder setSymbolAfterPrice(
                    String value) {
                copyOnWrite();
                ((Coupon) instance).setSymbolAfterPrice(value);
                return this;
            }
            /**
             * <code>string symbol_after_price = 14;</code>
             */
            public Builder clearSymbolAfterPrice() {
                copyOnWrite();
                ((Coupon) instance).clearSymbolAfterPrice();
                return this;
            }
            /**
             * <code>string symbol_after_price = 14;</code>
             */
            public Builder setSymbolAfterPriceBytes(
                    ByteString value) {
                copyOnWrite();
                ((Coupon) instance).setSymbolAfterPriceBytes(value);
                return this;
            }

            /**
             * <code>Translation t_special_note = 33;</code>
             */
            @Override
            public boolean hasTSpecialNote() {
                return ((Coupon) instance).hasTSpecialNote();
            }
            /**
             * <code>Translation t_special_note = 33;</code>
             */
            @Override
            public McdDir.Translation getTSpecialNote() {
                return ((Coupon) instance).getTSpecialNote();
            }
            /**
             * <code>Translation t_special_note = 33;</code>
             */
            public Builder setTSpecialNote(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).setTSpecialNote(value);
                return this;
            }
            /**
             * <code>Translation t_special_note = 33;</code>
             */
            public Builder setTSpecialNote(
                    McdDir.Translation.Builder builderForValue) {
                copyOnWrite();
                ((Coupon) instance).setTSpecialNote(builderForValue.build());
                return this;
            }
            /**
             * <code>Translation t_special_note = 33;</code>
             */
            public Builder mergeTSpecialNote(McdDir.Translation value) {
                copyOnWrite();
                ((Coupon) instance).mergeTSpecialNote(value);
                return this;
            }
            /**
             * <code>Translation t_special_note = 33;</code>
             */
            public Builder clearTSpecialNote() {
                copyOnWrite();
                ((Coupon) instance).clearTSpecialNote();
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
                    return new Coupon();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "title_",
                            "subtitle_",
                            "description_",
                            "productCode_",
                            "imageUrl_",
                            "price_",
                            "limitedTimes_",
                            "couponCode_",
                            "originalPrice_",
                            "tVideoTitle_",
                            "tVideoUrl_",
                            "includesDonation_",
                            "tDisclaimer_",
                            "symbolAfterPrice_",
                            "tSpecialNote_",
                    };
                    String info =
                            "\u0000\u000f\u0000\u0001\u0001!\u000f\u0000\u0000\u0000\u0001" +
                            "\u0208" +
                            "\u0002\u0208" +
                            "\u0003\u0208" +
                            "\u0004\u0208" +
                            "\u0005\u0208" +
                            "\u0006\u0004" +
                            "\u0007\u0004" +
                            "\b\u0208" +
                            "\t\u1004\u0000" +
                            "\n\t" +
                            "\u000b\t" +
                            "\f\u0007" +
                            "\r\t" +
                            "\u000e\u0208" +
                            "!\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Coupon> parser = PARSER;
                    if (parser == null) {
                        synchronized (Coupon.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Coupon>(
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

        private static final Coupon DEFAULT_INSTANCE = new Coupon();
        static {
            GeneratedMessageLite.registerDefaultInstance(Coupon.class, DEFAULT_INSTANCE);
        }

        public static Coupon getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Coupon> PARSER;

        public static Parser<Coupon> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface CardOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string card_id = 1;</code>
         */
        String getCardId();
        /**
         * <code>string card_id = 1;</code>
         */
        ByteString
        getCardIdBytes();

        /**
         * <code>string campaign_id = 2;</code>
         */
        String getCampaignId();
        /**
         * <code>string campaign_id = 2;</code>
         */
        ByteString
        getCampaignIdBytes();

        /**
         * <code>int32 required_stamp_count = 3;</code>
         */
        int getRequiredStampCount();

        /**
         * <code>int32 current_stamp_count = 4;</code>
         */
        int getCurrentStampCount();

        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        boolean hasExpireAt();
        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        Timestamp getExpireAt();

        /**
         * <code>CardState state = 6;</code>
         */
        int getStateValue();
        /**
         * <code>CardState state = 6;</code>
         */
        CardState getState();

        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        boolean hasOutputCoupon();
        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        Coupon getOutputCoupon();

        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        boolean hasSaleTimeOfDay();
        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        TimeOfDay getSaleTimeOfDay();

        /**
         * <code>bool visible = 9;</code>
         */
        boolean getVisible();

        /**
         * <code>bool checkoutable = 10;</code>
         */
        boolean getCheckoutable();
    }

    public  static final class Card extends
            GeneratedMessageLite<
                    Card, Card.Builder> implements
            CardOrBuilder {
        private Card() {
            cardId_ = "";
            campaignId_ = "";
        }
        public static final int CARD_ID_FIELD_NUMBER = 1;
        private String cardId_;
        /**
         * <code>string card_id = 1;</code>
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * <code>string card_id = 1;</code>
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void setCardId(
                String value) {
            value.getClass();

            cardId_ = value;
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void clearCardId() {

            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();

        }

        public static final int CAMPAIGN_ID_FIELD_NUMBER = 2;
        private String campaignId_;
        /**
         * <code>string campaign_id = 2;</code>
         */
        @Override
        public String getCampaignId() {
            return campaignId_;
        }
        /**
         * <code>string campaign_id = 2;</code>
         */
        @Override
        public ByteString
        getCampaignIdBytes() {
            return ByteString.copyFromUtf8(campaignId_);
        }
        /**
         * <code>string campaign_id = 2;</code>
         */
        private void setCampaignId(
                String value) {
            value.getClass();

            campaignId_ = value;
        }
        /**
         * <code>string campaign_id = 2;</code>
         */
        private void clearCampaignId() {

            campaignId_ = getDefaultInstance().getCampaignId();
        }
        /**
         * <code>string campaign_id = 2;</code>
         */
        private void setCampaignIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            campaignId_ = value.toStringUtf8();

        }

        public static final int REQUIRED_STAMP_COUNT_FIELD_NUMBER = 3;
        private int requiredStampCount_;
        /**
         * <code>int32 required_stamp_count = 3;</code>
         */
        @Override
        public int getRequiredStampCount() {
            return requiredStampCount_;
        }
        private void setRequiredStampCount(int value) {

            requiredStampCount_ = value;
        }
        /**
         * <code>int32 required_stamp_count = 3;</code>
         */
        private void clearRequiredStampCount() {

            requiredStampCount_ = 0;
        }

        public static final int CURRENT_STAMP_COUNT_FIELD_NUMBER = 4;
        private int currentStampCount_;
        /**
         * <code>int32 current_stamp_count = 4;</code>
         */
        @Override
        public int getCurrentStampCount() {
            return currentStampCount_;
        }
        private void setCurrentStampCount(int value) {

            currentStampCount_ = value;
        }
        /**
         * <code>int32 current_stamp_count = 4;</code>
         */
        private void clearCurrentStampCount() {

            currentStampCount_ = 0;
        }

        public static final int EXPIRE_AT_FIELD_NUMBER = 5;
        private Timestamp expireAt_;
        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        @Override
        public boolean hasExpireAt() {
            return expireAt_ != null;
        }
        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        @Override
        public Timestamp getExpireAt() {
            return expireAt_ == null ? Timestamp.getDefaultInstance() : expireAt_;
        }
        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        private void setExpireAt(Timestamp value) {
            value.getClass();
            expireAt_ = value;

        }
        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        private void mergeExpireAt(Timestamp value) {
            value.getClass();
            if (expireAt_ != null &&
                    expireAt_ != Timestamp.getDefaultInstance()) {
                expireAt_ =
                        Timestamp.newBuilder(expireAt_).mergeFrom(value).buildPartial();
            } else {
                expireAt_ = value;
            }

        }
        /**
         * <code>.google.protobuf.Timestamp expire_at = 5;</code>
         */
        private void clearExpireAt() {  expireAt_ = null;

        }

        public static final int STATE_FIELD_NUMBER = 6;
        private int state_;
        /**
         * <code>CardState state = 6;</code>
         */
        @Override
        public int getStateValue() {
            return state_;
        }
        /**
         * <code>CardState state = 6;</code>
         */
        @Override
        public CardState getState() {
            CardState result = CardState.forNumber(state_);
            return result == null ? CardState.UNRECOGNIZED : result;
        }
        /**
         * <code>CardState state = 6;</code>
         */
        private void setState(CardState value) {
            state_ = value.getNumber();

        }
        /**
         * <code>CardState state = 6;</code>
         */
        private void setStateValue(int value) {
            state_ = value;
        }
        /**
         * <code>CardState state = 6;</code>
         */
        private void clearState() {

            state_ = 0;
        }

        public static final int OUTPUT_COUPON_FIELD_NUMBER = 7;
        private Coupon outputCoupon_;
        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        @Override
        public boolean hasOutputCoupon() {
            return outputCoupon_ != null;
        }
        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        @Override
        public Coupon getOutputCoupon() {
            return outputCoupon_ == null ? Coupon.getDefaultInstance() : outputCoupon_;
        }
        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        private void setOutputCoupon(Coupon value) {
            value.getClass();
            outputCoupon_ = value;

        }
        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        private void mergeOutputCoupon(
                Coupon value) {
            value.getClass();
            if (outputCoupon_ != null &&
                    outputCoupon_ != Coupon.getDefaultInstance()) {
                outputCoupon_ =
                        Coupon.newBuilder(outputCoupon_).mergeFrom(value).buildPartial();
            } else {
                outputCoupon_ = value;
            }

        }
        /**
         * <code>Coupon output_coupon = 7;</code>
         */
        private void clearOutputCoupon() {  outputCoupon_ = null;

        }

        public static final int SALE_TIME_OF_DAY_FIELD_NUMBER = 8;
        private TimeOfDay saleTimeOfDay_;
        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        @Override
        public boolean hasSaleTimeOfDay() {
            return saleTimeOfDay_ != null;
        }
        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        @Override
        public TimeOfDay getSaleTimeOfDay() {
            return saleTimeOfDay_ == null ? TimeOfDay.getDefaultInstance() : saleTimeOfDay_;
        }
        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        private void setSaleTimeOfDay(TimeOfDay value) {
            value.getClass();
            saleTimeOfDay_ = value;

        }
        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        private void mergeSaleTimeOfDay(
                TimeOfDay value) {
            value.getClass();
            if (saleTimeOfDay_ != null &&
                    saleTimeOfDay_ != TimeOfDay.getDefaultInstance()) {
                saleTimeOfDay_ =
                        TimeOfDay.newBuilder(saleTimeOfDay_).mergeFrom(value).buildPartial();
            } else {
                saleTimeOfDay_ = value;
            }

        }
        /**
         * <code>TimeOfDay sale_time_of_day = 8;</code>
         */
        private void clearSaleTimeOfDay() {  saleTimeOfDay_ = null;

        }

        public static final int VISIBLE_FIELD_NUMBER = 9;
        private boolean visible_;
        /**
         * <code>bool visible = 9;</code>
         */
        @Override
        public boolean getVisible() {
            return visible_;
        }
        /**
         * <code>bool visible = 9;</code>
         */
        private void setVisible(boolean value) {

            visible_ = value;
        }
        /**
         * <code>bool visible = 9;</code>
         */
        private void clearVisible() {

            visible_ = false;
        }

        public static final int CHECKOUTABLE_FIELD_NUMBER = 10;
        private boolean checkoutable_;
        /**
         * <code>bool checkoutable = 10;</code>
         */
        @Override
        public boolean getCheckoutable() {
            return checkoutable_;
        }
        /**
         * <code>bool checkoutable = 10;</code>
         */
        private void setCheckoutable(boolean value) {

            checkoutable_ = value;
        }
        /**
         * <code>bool checkoutable = 10;</code>
         */
        private void clearCheckoutable() {

            checkoutable_ = false;
        }

        public static Card parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Card parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Card parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Card parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Card parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Card parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Card parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Card parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Card parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Card parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Card parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Card parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Card prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Card, Builder> implements
                CardOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string card_id = 1;</code>
             */
            @Override
            public String getCardId() {
                return ((Card) instance).getCardId();
            }
            /**
             * <code>string card_id = 1;</code>
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return ((Card) instance).getCardIdBytes();
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                ((Card) instance).setCardId(value);
                return this;
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder clearCardId() {
                copyOnWrite();
                ((Card) instance).clearCardId();
                return this;
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((Card) instance).setCardIdBytes(value);
                return this;
            }

            /**
             * <code>string campaign_id = 2;</code>
             */
            @Override
            public String getCampaignId() {
                return ((Card) instance).getCampaignId();
            }
            /**
             * <code>string campaign_id = 2;</code>
             */
            @Override
            public ByteString
            getCampaignIdBytes() {
                return ((Card) instance).getCampaignIdBytes();
            }
            /**
             * <code>string campaign_id = 2;</code>
             */
            public Builder setCampaignId(
                    String value) {
                copyOnWrite();
                ((Card) instance).setCampaignId(value);
                return this;
            }
            /**
             * <code>string campaign_id = 2;</code>
             */
            public Builder clearCampaignId() {
                copyOnWrite();
                ((Card) instance).clearCampaignId();
                return this;
            }
            /**
             * <code>string campaign_id = 2;</code>
             */
            public Builder setCampaignIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((Card) instance).setCampaignIdBytes(value);
                return this;
            }

            /**
             * <code>int32 required_stamp_count = 3;</code>
             */
            @Override
            public int getRequiredStampCount() {
                return ((Card) instance).getRequiredStampCount();
            }
            /**
             * <code>int32 required_stamp_count = 3;</code>
             */
            public Builder setRequiredStampCount(int value) {
                copyOnWrite();
                ((Card) instance).setRequiredStampCount(value);
                return this;
            }
            /**
             * <code>int32 required_stamp_count = 3;</code>
             */
            public Builder clearRequiredStampCount() {
                copyOnWrite();
                ((Card) instance).clearRequiredStampCount();
                return this;
            }

            /**
             * <code>int32 current_stamp_count = 4;</code>
             */
            @Override
            public int getCurrentStampCount() {
                return ((Card) instance).getCurrentStampCount();
            }
            /**
             * <code>int32 current_stamp_count = 4;</code>
             */
            public Builder setCurrentStampCount(int value) {
                copyOnWrite();
                ((Card) instance).setCurrentStampCount(value);
                return this;
            }
            /**
             * <code>int32 current_stamp_count = 4;</code>
             */
            public Builder clearCurrentStampCount() {
                copyOnWrite();
                ((Card) instance).clearCurrentStampCount();
                return this;
            }

            /**
             * <code>.google.protobuf.Timestamp expire_at = 5;</code>
             */
            @Override
            public boolean hasExpireAt() {
                return ((Card) instance).hasExpireAt();
            }
            /**
             * <code>.google.protobuf.Timestamp expire_at = 5;</code>
             */
            @Override
            public Timestamp getExpireAt() {
                return ((Card) instance).getExpireAt();
            }
            /**
             * <code>.google.protobuf.Timestamp expire_at = 5;</code>
             */
            public Builder setExpireAt(Timestamp value) {
                copyOnWrite();
                ((Card) instance).setExpireAt(value);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp expire_at = 5;</code>
             */
            public Builder setExpireAt(
                    Timestamp.Builder builderForValue) {
                copyOnWrite();
                ((Card) instance).setExpireAt(builderForValue.build());
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp expire_at = 5;</code>
             */
            public Builder mergeExpireAt(Timestamp value) {
                copyOnWrite();
                ((Card) instance).mergeExpireAt(value);
                return this;
            }
            /**
             * <code>.google.protobuf.Timestamp expire_at = 5;</code>
             */
            public Builder clearExpireAt() {
                copyOnWrite();
                ((Card) instance).clearExpireAt();
                return this;
            }

            /**
             * <code>CardState state = 6;</code>
             */
            @Override
            public int getStateValue() {
                return ((Card) instance).getStateValue();
            }
            /**
             * <code>CardState state = 6;</code>
             */
            public Builder setStateValue(int value) {
                copyOnWrite();
                ((Card) instance).setStateValue(value);
                return this;
            }
            /**
             * <code>CardState state = 6;</code>
             */
            @Override
            public CardState getState() {
                return ((Card) instance).getState();
            }
            /**
             * <code>CardState state = 6;</code>
             */
            public Builder setState(CardState value) {
                copyOnWrite();
                ((Card) instance).setState(value);
                return this;
            }
            /**
             * <code>CardState state = 6;</code>
             */
            public Builder clearState() {
                copyOnWrite();
                ((Card) instance).clearState();
                return this;
            }

            /**
             * <code>Coupon output_coupon = 7;</code>
             */
            @Override
            public boolean hasOutputCoupon() {
                return ((Card) instance).hasOutputCoupon();
            }
            /**
             * <code>Coupon output_coupon = 7;</code>
             */
            @Override
            public Coupon getOutputCoupon() {
                return ((Card) instance).getOutputCoupon();
            }
            /**
             * <code>Coupon output_coupon = 7;</code>
             */
            public Builder setOutputCoupon(Coupon value) {
                copyOnWrite();
                ((Card) instance).setOutputCoupon(value);
                return this;
            }
            /**
             * <code>Coupon output_coupon = 7;</code>
             */
            public Builder setOutputCoupon(
                    Coupon.Builder builderForValue) {
                copyOnWrite();
                ((Card) instance).setOutputCoupon(builderForValue.build());
                return this;
            }
            /**
             * <code>Coupon output_coupon = 7;</code>
             */
            public Builder mergeOutputCoupon(Coupon value) {
                copyOnWrite();
                ((Card) instance).mergeOutputCoupon(value);
                return this;
            }
            /**
             * <code>Coupon output_coupon = 7;</code>
             */
            public Builder clearOutputCoupon() {
                copyOnWrite();
                ((Card) instance).clearOutputCoupon();
                return this;
            }

            /**
             * <code>TimeOfDay sale_time_of_day = 8;</code>
             */
            @Override
            public boolean hasSaleTimeOfDay() {
                return ((Card) instance).hasSaleTimeOfDay();
            }
            /**
             * <code>TimeOfDay sale_time_of_day = 8;</code>
             */
            @Override
            public TimeOfDay getSaleTimeOfDay() {
                return ((Card) instance).getSaleTimeOfDay();
            }
            /**
             * <code>TimeOfDay sale_time_of_day = 8;</code>
             */
            public Builder setSaleTimeOfDay(TimeOfDay value) {
                copyOnWrite();
                ((Card) instance).setSaleTimeOfDay(value);
                return this;
            }
            /**
             * <code>TimeOfDay sale_time_of_day = 8;</code>
             */
            public Builder setSaleTimeOfDay(
                    TimeOfDay.Builder builderForValue) {
                copyOnWrite();
                ((Card) instance).setSaleTimeOfDay(builderForValue.build());
                return this;
            }
            /**
             * <code>TimeOfDay sale_time_of_day = 8;</code>
             */
            public Builder mergeSaleTimeOfDay(TimeOfDay value) {
                copyOnWrite();
                ((Card) instance).mergeSaleTimeOfDay(value);
                return this;
            }
            /**
             * <code>TimeOfDay sale_time_of_day = 8;</code>
             */
            public Builder clearSaleTimeOfDay() {
                copyOnWrite();
                ((Card) instance).clearSaleTimeOfDay();
                return this;
            }

            /**
             * <code>bool visible = 9;</code>
             */
            @Override
            public boolean getVisible() {
                return ((Card) instance).getVisible();
            }
            /**
             * <code>bool visible = 9;</code>
             */
            public Builder setVisible(boolean value) {
                copyOnWrite();
                ((Card) instance).setVisible(value);
                return this;
            }
            /**
             * <code>bool visible = 9;</code>
             */
            public Builder clearVisible() {
                copyOnWrite();
                ((Card) instance).clearVisible();
                return this;
            }

            /**
             * <code>bool checkoutable = 10;</code>
             */
            @Override
            public boolean getCheckoutable() {
                return ((Card) instance).getCheckoutable();
            }
            /**
             * <code>bool checkoutable = 10;</code>
             */
            public Builder setCheckoutable(boolean value) {
                copyOnWrite();
                ((Card) instance).setCheckoutable(value);
                return this;
            }
            /**
             * <code>bool checkoutable = 10;</code>
             */
            public Builder clearCheckoutable() {
                copyOnWrite();
                ((Card) instance).clearCheckoutable();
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
                    return new Card();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardId_",
                            "campaignId_",
                            "requiredStampCount_",
                            "currentStampCount_",
                            "expireAt_",
                            "state_",
                            "outputCoupon_",
                            "saleTimeOfDay_",
                            "visible_",
                            "checkoutable_",
                    };
                    String info =
                            "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001" +
                            "\u0208" +
                            "\u0002\u0208" +
                            "\u0003\u0004" +
                            "\u0004\u0004" +
                            "\u0005\t" +
                            "\u0006\f" +
                            "\u0007\t" +
                            "\b\t" +
                            "\t\u0007" +
                            "\n\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Card> parser = PARSER;
                    if (parser == null) {
                        synchronized (Card.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Card>(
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

        private static final Card DEFAULT_INSTANCE = new Card();
        static {
            GeneratedMessageLite.registerDefaultInstance(Card.class, DEFAULT_INSTANCE);
        }

        public static Card getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Card> PARSER;

        public static Parser<Card> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UseCardOfflineInputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string card_id = 1;</code>
         */
        String getCardId();
        /**
         * <code>string card_id = 1;</code>
         */
        ByteString
        getCardIdBytes();
    }

    public  static final class UseCardOfflineInput extends
            GeneratedMessageLite<
                    UseCardOfflineInput, UseCardOfflineInput.Builder> implements
            UseCardOfflineInputOrBuilder {
        private UseCardOfflineInput() {
            cardId_ = "";
        }
        public static final int CARD_ID_FIELD_NUMBER = 1;
        private String cardId_;
        /**
         * <code>string card_id = 1;</code>
         */
        @Override
        public String getCardId() {
            return cardId_;
        }
        /**
         * <code>string card_id = 1;</code>
         */
        @Override
        public ByteString
        getCardIdBytes() {
            return ByteString.copyFromUtf8(cardId_);
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void setCardId(
                String value) {
            value.getClass();

            cardId_ = value;
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void clearCardId() {

            cardId_ = getDefaultInstance().getCardId();
        }
        /**
         * <code>string card_id = 1;</code>
         */
        private void setCardIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            cardId_ = value.toStringUtf8();

        }

        public static UseCardOfflineInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UseCardOfflineInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UseCardOfflineInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UseCardOfflineInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UseCardOfflineInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UseCardOfflineInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UseCardOfflineInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UseCardOfflineInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UseCardOfflineInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UseCardOfflineInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UseCardOfflineInput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UseCardOfflineInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UseCardOfflineInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UseCardOfflineInput, Builder> implements
                UseCardOfflineInputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string card_id = 1;</code>
             */
            @Override
            public String getCardId() {
                return ((UseCardOfflineInput) instance).getCardId();
            }
            /**
             * <code>string card_id = 1;</code>
             */
            @Override
            public ByteString
            getCardIdBytes() {
                return ((UseCardOfflineInput) instance).getCardIdBytes();
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder setCardId(
                    String value) {
                copyOnWrite();
                ((UseCardOfflineInput) instance).setCardId(value);
                return this;
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder clearCardId() {
                copyOnWrite();
                ((UseCardOfflineInput) instance).clearCardId();
                return this;
            }
            /**
             * <code>string card_id = 1;</code>
             */
            public Builder setCardIdBytes(
                    ByteString value) {
                copyOnWrite();
                ((UseCardOfflineInput) instance).setCardIdBytes(value);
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
                    return new UseCardOfflineInput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "cardId_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                            "\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UseCardOfflineInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (UseCardOfflineInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UseCardOfflineInput>(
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

        private static final UseCardOfflineInput DEFAULT_INSTANCE = new UseCardOfflineInput();
        static {
            GeneratedMessageLite.registerDefaultInstance(UseCardOfflineInput.class, DEFAULT_INSTANCE);
        }

        public static UseCardOfflineInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UseCardOfflineInput> PARSER;

        public static Parser<UseCardOfflineInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UseCardOfflineOutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>bool success = 1;</code>
         */
        boolean getSuccess();
    }

    public  static final class UseCardOfflineOutput extends
            GeneratedMessageLite<
                    UseCardOfflineOutput, UseCardOfflineOutput.Builder> implements
            UseCardOfflineOutputOrBuilder {
        private UseCardOfflineOutput() {
        }
        public static final int SUCCESS_FIELD_NUMBER = 1;
        private boolean success_;
        /**
         * <code>bool success = 1;</code>
         */
        @Override
        public boolean getSuccess() {
            return success_;
        }
        /**
         * <code>bool success = 1;</code>
         */
        private void setSuccess(boolean value) {

            success_ = value;
        }
        /**
         * <code>bool success = 1;</code>
         */
        private void clearSuccess() {

            success_ = false;
        }

        public static UseCardOfflineOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UseCardOfflineOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UseCardOfflineOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UseCardOfflineOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UseCardOfflineOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UseCardOfflineOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UseCardOfflineOutput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UseCardOfflineOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UseCardOfflineOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UseCardOfflineOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UseCardOfflineOutput parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UseCardOfflineOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UseCardOfflineOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UseCardOfflineOutput, Builder> implements
                UseCardOfflineOutputOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>bool success = 1;</code>
             */
            @Override
            public boolean getSuccess() {
                return ((UseCardOfflineOutput) instance).getSuccess();
            }
            /**
             * <code>bool success = 1;</code>
             */
            public Builder setSuccess(boolean value) {
                copyOnWrite();
                ((UseCardOfflineOutput) instance).setSuccess(value);
                return this;
            }
            /**
             * <code>bool success = 1;</code>
             */
            public Builder clearSuccess() {
                copyOnWrite();
                ((UseCardOfflineOutput) instance).clearSuccess();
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
                    return new UseCardOfflineOutput();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "success_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000" +
                            "\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UseCardOfflineOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (UseCardOfflineOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UseCardOfflineOutput>(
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

        private static final UseCardOfflineOutput DEFAULT_INSTANCE = new UseCardOfflineOutput();
        static {
            GeneratedMessageLite.registerDefaultInstance(UseCardOfflineOutput.class, DEFAULT_INSTANCE);
        }

        public static UseCardOfflineOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UseCardOfflineOutput> PARSER;

        public static Parser<UseCardOfflineOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
