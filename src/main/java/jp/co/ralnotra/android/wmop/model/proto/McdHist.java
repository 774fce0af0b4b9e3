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
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Timestamp;
import java.util.Collections;
import java.util.List;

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

    public static final class GetHistoryListOrdersInput extends
            GeneratedMessageLite<GetHistoryListOrdersInput, GetHistoryListOrdersInput.Builder> implements
            GetHistoryListOrdersInputOrBuilder {
        private GetHistoryListOrdersInput() {
        }
        public static final int PAGE_SIZE_FIELD_NUMBER = 1;
        private int pageSize_;
        @Override
        public int getPageSize() {
            return pageSize_;
        }
        private void clearPageSize() {
            pageSize_ = 0;
        }

        public static final int PAGE_NUMBER_FIELD_NUMBER = 2;
        private int pageNumber_;
        @Override
        public int getPageNumber() {
            return pageNumber_;
        }
        private void clearPageNumber() {
            pageNumber_ = 0;
        }

        public static final int FILTER_FIELD_NUMBER = 3;
        private HistoryOrderFilter filter_;
        @Override
        public boolean hasFilter() {
            return filter_ != null;
        }
        @Override
        public HistoryOrderFilter getFilter() {
            return filter_ == null ? HistoryOrderFilter.getDefaultInstance() : filter_;
        }
        private void setFilter(HistoryOrderFilter value) {
            value.getClass();
            filter_ = value;
        }
        private void clearFilter() { filter_ = null;
        }
        public static GetHistoryListOrdersInput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetHistoryListOrdersInput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetHistoryListOrdersInput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetHistoryListOrdersInput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetHistoryListOrdersInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetHistoryListOrdersInput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetHistoryListOrdersInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetHistoryListOrdersInput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetHistoryListOrdersInput parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetHistoryListOrdersInput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetHistoryListOrdersInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetHistoryListOrdersInput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetHistoryListOrdersInput prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetHistoryListOrdersInput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "pageSize_",
                            "pageNumber_",
                            "filter_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004"+
                                    "\u0002\u0004\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetHistoryListOrdersInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetHistoryListOrdersInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GetHistoryListOrdersInput>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetHistoryListOrdersInput, Builder> implements
                GetHistoryListOrdersInputOrBuilder {
            private Builder() {
                super(GetHistoryListOrdersInput.defaultInstanceForBuilder());
            }

            public Builder setFilter(HistoryOrderFilter value) {
                copyOnWrite();
                staticSetFilter(instance, value);
                return this;
            }

            public Builder setFilter(HistoryOrderFilter.Builder builderForValue) {
                copyOnWrite();
                staticSetFilter(instance, builderForValue.build());
                return this;
            }

            public Builder clearFilter() {
                copyOnWrite();
                staticClearFilter(instance);
                return this;
            }

            public Builder clearPageNumber() {
                copyOnWrite();
                staticClearPageNumber(instance);
                return this;
            }

            public Builder clearPageSize() {
                copyOnWrite();
                staticClearPageSize(instance);
                return this;
            }

            @Override
            public int getPageSize() {
                return instance.getPageSize();
            }

            @Override
            public int getPageNumber() {
                return instance.getPageNumber();
            }

            @Override
            public boolean hasFilter() {
                return instance.hasFilter();
            }

            @Override
            public HistoryOrderFilter getFilter() {
                return instance.getFilter();
            }

            public Builder mergeFilter(HistoryOrderFilter value) {
                copyOnWrite();
                staticMergeFilter(instance, value);
                return this;
            }

            public Builder setPageNumber(int value) {
                copyOnWrite();
                staticSetPageNumber(instance, value);
                return this;
            }

            public Builder setPageSize(int value) {
                copyOnWrite();
                staticSetPageSize(instance, value);
                return this;
            }
        }

        static void staticClearFilter(
                GetHistoryListOrdersInput ace) {
            ace.clearFilter();
        }

        static void staticClearPageNumber(
                GetHistoryListOrdersInput ace) {
            ace.clearPageNumber();
        }

        static void staticClearPageSize(
                GetHistoryListOrdersInput ace) {
            ace.clearPageSize();
        }

        static void staticMergeFilter(
                GetHistoryListOrdersInput ace,
                HistoryOrderFilter value) {
            ace.mergeFilter(value);
        }
        static void staticSetFilter(
                GetHistoryListOrdersInput ace,
                HistoryOrderFilter value) {
            ace.setFilter(value);
        }

        static void staticSetPageNumber(
                GetHistoryListOrdersInput ace,
                int value) {
            ace.setPageNumber(value);
        }

        static void staticSetPageSize(
                GetHistoryListOrdersInput ace,
                int value) {
            ace.setPageSize(value);
        }

        static GetHistoryListOrdersInput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        private void setPageSize(int value) {

            pageSize_ = value;
        }

        private void setPageNumber(int value) {

            pageNumber_ = value;
        }

        private void mergeFilter(HistoryOrderFilter value) {
            value.getClass();
            if (filter_ != null &&
                    filter_ != HistoryOrderFilter.getDefaultInstance()) {
                filter_ =
                        HistoryOrderFilter.newBuilder(filter_).mergeFrom(value).buildPartial();
            } else {
                filter_ = value;
            }

        }
        private static final GetHistoryListOrdersInput DEFAULT_INSTANCE;
        static {
            GetHistoryListOrdersInput defaultInstance = new GetHistoryListOrdersInput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    GetHistoryListOrdersInput.class, defaultInstance);
        }

        public static GetHistoryListOrdersInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<GetHistoryListOrdersInput> PARSER;

        public static Parser<GetHistoryListOrdersInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GetHistoryListOrdersInputOrBuilder extends MessageLiteOrBuilder {
        int getPageSize();
        int getPageNumber();
        boolean hasFilter();

        HistoryOrderFilter getFilter();
    }

    public static final class GetHistoryListOrdersOutput extends
            GeneratedMessageLite<
                    GetHistoryListOrdersOutput, GetHistoryListOrdersOutput.Builder> implements
            GetHistoryListOrdersOutputOrBuilder {
        private GetHistoryListOrdersOutput() {
            orders_ = emptyProtobufList();
        }
        public static final int ORDERS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<HistoryListOrder> orders_;
        @Override
        public List<HistoryListOrder> getOrdersList() {
            return orders_;
        }
        public List<? extends HistoryListOrderOrBuilder>
        getOrdersOrBuilderList() {
            return orders_;
        }
        @Override
        public int getOrdersCount() {
            return orders_.size();
        }
        @Override
        public HistoryListOrder getOrders(int index) {
            return orders_.get(index);
        }
        public HistoryListOrderOrBuilder getOrdersOrBuilder(
                int index) {
            return orders_.get(index);
        }
        private void ensureOrdersIsMutable() {
            Internal.ProtobufList<HistoryListOrder> tmp = orders_;
            if (!tmp.isModifiable()) {
                orders_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static GetHistoryListOrdersOutput parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetHistoryListOrdersOutput parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetHistoryListOrdersOutput parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetHistoryListOrdersOutput parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetHistoryListOrdersOutput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GetHistoryListOrdersOutput parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static GetHistoryListOrdersOutput parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static GetHistoryListOrdersOutput parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetHistoryListOrdersOutput parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GetHistoryListOrdersOutput parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetHistoryListOrdersOutput parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GetHistoryListOrdersOutput parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(GetHistoryListOrdersOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }


        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        GetHistoryListOrdersOutput, Builder> implements
                GetHistoryListOrdersOutputOrBuilder {
            private Builder() {
                super(GetHistoryListOrdersOutput.defaultInstanceForBuilder());
            }

            @Override
            public List<HistoryListOrder> getOrdersList() {
                return  Collections.unmodifiableList(
                        instance.getOrdersList());
            }
            @Override
            public int getOrdersCount() {
                return instance.getOrdersCount();
            }
            @Override
            public HistoryListOrder getOrders(int index) {
                return instance.getOrders(index);
            }
            public Builder setOrders(
                    int index, HistoryListOrder value) {
                copyOnWrite();
                staticSetOrderAt(instance, index, value);
                return this;
            }
            public Builder setOrders(
                    int index, HistoryListOrder.Builder builderForValue) {
                copyOnWrite();
                staticSetOrderAt(instance, index, builderForValue.build());
                return this;
            }
            public Builder addOrders(HistoryListOrder value) {
                copyOnWrite();
                staticAddOrder(instance, value);
                return this;
            }
            public Builder addOrders(
                    int index, HistoryListOrder value) {
                copyOnWrite();
                staticAddOrderAt(instance, index, value);
                return this;
            }
            public Builder addOrders(HistoryListOrder.Builder builderForValue) {
                copyOnWrite();
                staticAddOrder(instance, builderForValue.build());
                return this;
            }
            public Builder addOrders(
                    int index, HistoryListOrder.Builder builderForValue) {
                copyOnWrite();
                staticAddOrderAt(instance, index, builderForValue.build());
                return this;
            }
            public Builder addAllOrders(
                    Iterable<? extends HistoryListOrder> values) {
                copyOnWrite();
                staticAddAllOrders(instance, values);
                return this;
            }
            public Builder clearOrders() {
                copyOnWrite();
                staticClearOrders(instance);
                return this;
            }
            public Builder removeOrders(int index) {
                copyOnWrite();
                staticRemoveOrderAt(instance, index);
                return this;
            }


        }


        static void staticAddAllOrders(
                GetHistoryListOrdersOutput ace,
                Iterable<? extends HistoryListOrder> value) {
            ace.addAllOrders(value);
        }

        static void staticAddOrderAt(
                GetHistoryListOrdersOutput ace,
                int index, HistoryListOrder value) {
            ace.addOrders(index, value);
        }

        static void staticAddOrder(
                GetHistoryListOrdersOutput ace,
                HistoryListOrder value) {
            ace.addOrders(value);
        }

        static void staticClearOrders(
                GetHistoryListOrdersOutput ace) {
            ace.clearOrders();
        }

        static void staticRemoveOrderAt(
                GetHistoryListOrdersOutput ace,
                int index) {
            ace.removeOrders(index);
        }

        static void staticSetOrderAt(
                GetHistoryListOrdersOutput ace,
                int index, HistoryListOrder value) {
            ace.setOrders(index, value);
        }

        static GetHistoryListOrdersOutput defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        private void setOrders(
                int index, HistoryListOrder value) {
            value.getClass();
            ensureOrdersIsMutable();
            orders_.set(index, value);
        }

        private void addOrders(HistoryListOrder value) {
            value.getClass();
            ensureOrdersIsMutable();
            orders_.add(value);
        }

        private void addOrders(
                int index, HistoryListOrder value) {
            value.getClass();
            ensureOrdersIsMutable();
            orders_.add(index, value);
        }

        private void addAllOrders(
                Iterable<? extends HistoryListOrder> values) {
            ensureOrdersIsMutable();
            AbstractMessageLite.addAll(
                    values, orders_);
        }

        private void clearOrders() {
            orders_ = emptyProtobufList();
        }

        private void removeOrders(int index) {
            ensureOrdersIsMutable();
            orders_.remove(index);
        }
        private static final GetHistoryListOrdersOutput DEFAULT_INSTANCE;
        static {
            GetHistoryListOrdersOutput defaultInstance = new GetHistoryListOrdersOutput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    GetHistoryListOrdersOutput.class, defaultInstance);
        }

        public static GetHistoryListOrdersOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetHistoryListOrdersOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "orders_",
                            HistoryListOrder.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001"+
                                    "\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<GetHistoryListOrdersOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetHistoryListOrdersOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<GetHistoryListOrdersOutput>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static volatile Parser<GetHistoryListOrdersOutput> PARSER;

        public static Parser<GetHistoryListOrdersOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface GetHistoryListOrdersOutputOrBuilder extends
            MessageLiteOrBuilder {

        List<HistoryListOrder> getOrdersList();
        HistoryListOrder getOrders(int index);
        int getOrdersCount();

    }

    public interface HistoryListOrderOrBuilder extends
            MessageLiteOrBuilder {


        String getOrderCode();


        ByteString
        getOrderCodeBytes();
        boolean hasCreatedAt();
    /**
     * @return The order created time.
     */
    com.google.protobuf.Timestamp getCreatedAt();

        String getStoreId();

        ByteString
        getStoreIdBytes();

        int getTotalAmount();

    java.util.List<HistoryOrderProduct> 
        getProductsList();

        HistoryOrderProduct getProducts(int index);

        int getProductsCount();

        int getStatusValue();

        McdOrder.Order.Status getStatus();


        int getConsumerViewStatusValue();

        McdOrder.Order.ConsumerViewStatus getConsumerViewStatus();

        boolean hasPaymentMethodType();

        McdOrder.PaymentMethod getPaymentMethodType();

        boolean hasDeliveryStatus();

        int getDeliveryStatusValue();

        McdOrder.DeliveryStatus getDeliveryStatus();

    }

  public interface HistoryOrderFilterOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<McdOrder.Order.ConsumerViewStatus> getConsumerViewStatusesList();

    int getConsumerViewStatusesCount();

    McdOrder.Order.ConsumerViewStatus getConsumerViewStatuses(int index);

    java.util.List<Integer>
    getConsumerViewStatusesValueList();

    int getConsumerViewStatusesValue(int index);

    java.util.List<HistoryOrderFilter.DeliveryMethodType> getDeliveryMethodTypesList();

    int getDeliveryMethodTypesCount();

    HistoryOrderFilter.DeliveryMethodType getDeliveryMethodTypes(int index);

    java.util.List<Integer>
    getDeliveryMethodTypesValueList();

    int getDeliveryMethodTypesValue(int index);
  }
  /**
   * Filter for the order history by consumer view status and delivery method type.
   */
  public  static final class HistoryOrderFilter extends
      com.google.protobuf.GeneratedMessageLite<
          HistoryOrderFilter, HistoryOrderFilter.Builder> implements
      HistoryOrderFilterOrBuilder {
    private HistoryOrderFilter() {
      consumerViewStatuses_ = emptyIntList();
      deliveryMethodTypes_ = emptyIntList();
    }
    public enum DeliveryMethodType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>MOP = 0;</code>
       */
      MOP(0),
      /**
       * <code>MDS = 1;</code>
       */
      MDS(1),
      /**
       * <code>EAT_IN = 2;</code>
       */
      EAT_IN(2),
      /**
       * <code>TAKE_OUT = 3;</code>
       */
      TAKE_OUT(3),
      /**
       * <code>TABLE_DELIVERY = 4;</code>
       */
      TABLE_DELIVERY(4),
      /**
       * <code>CURBSIDE_PICK_UP = 5;</code>
       */
      CURBSIDE_PICK_UP(5),
      /**
       * <code>DRIVE_THRU = 6;</code>
       */
      DRIVE_THRU(6),
      /**
       * <code>ADDRESS_DELIVERY = 7;</code>
       */
      ADDRESS_DELIVERY(7),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>MOP = 0;</code>
       */
      public static final int MOP_VALUE = 0;
      /**
       * <code>MDS = 1;</code>
       */
      public static final int MDS_VALUE = 1;
      /**
       * <code>EAT_IN = 2;</code>
       */
      public static final int EAT_IN_VALUE = 2;
      /**
       * <code>TAKE_OUT = 3;</code>
       */
      public static final int TAKE_OUT_VALUE = 3;
      /**
       * <code>TABLE_DELIVERY = 4;</code>
       */
      public static final int TABLE_DELIVERY_VALUE = 4;
      /**
       * <code>CURBSIDE_PICK_UP = 5;</code>
       */
      public static final int CURBSIDE_PICK_UP_VALUE = 5;
      /**
       * <code>DRIVE_THRU = 6;</code>
       */
      public static final int DRIVE_THRU_VALUE = 6;
      /**
       * <code>ADDRESS_DELIVERY = 7;</code>
       */
      public static final int ADDRESS_DELIVERY_VALUE = 7;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new java.lang.IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static DeliveryMethodType valueOf(int value) {
        return forNumber(value);
      }

      public static DeliveryMethodType forNumber(int value) {
        switch (value) {
          case 0: return MOP;
          case 1: return MDS;
          case 2: return EAT_IN;
          case 3: return TAKE_OUT;
          case 4: return TABLE_DELIVERY;
          case 5: return CURBSIDE_PICK_UP;
          case 6: return DRIVE_THRU;
          case 7: return ADDRESS_DELIVERY;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DeliveryMethodType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          DeliveryMethodType> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DeliveryMethodType>() {
              @java.lang.Override
              public DeliveryMethodType findValueByNumber(int number) {
                return DeliveryMethodType.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier
          internalGetVerifier() {
        return DeliveryMethodTypeVerifier.INSTANCE;
      }

      private static final class DeliveryMethodTypeVerifier implements
               com.google.protobuf.Internal.EnumVerifier {
                  static final com.google.protobuf.Internal.EnumVerifier
                      INSTANCE = new DeliveryMethodTypeVerifier();
                @java.lang.Override
                public boolean isInRange(int number) {
                  return DeliveryMethodType.forNumber(number) != null;
                }
              };

      private final int value;

      private DeliveryMethodType(int value) {
        this.value = value;
      }
    }

    public static final int CONSUMER_VIEW_STATUSES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList consumerViewStatuses_;
    @java.lang.Override
    public java.util.List<McdOrder.Order.ConsumerViewStatus> getConsumerViewStatusesList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, McdOrder.Order.ConsumerViewStatus>(consumerViewStatuses_, consumerViewStatuses_converter_);
    }
    @java.lang.Override
    public int getConsumerViewStatusesCount() {
      return consumerViewStatuses_.size();
    }
    @java.lang.Override
    public McdOrder.Order.ConsumerViewStatus getConsumerViewStatuses(int index) {
      return consumerViewStatuses_converter_.convert(consumerViewStatuses_.getInt(index));
    }
    @java.lang.Override
    public java.util.List<Integer>
    getConsumerViewStatusesValueList() {
      return consumerViewStatuses_;
    }
    @java.lang.Override
    public int getConsumerViewStatusesValue(int index) {
      return consumerViewStatuses_.getInt(index);
    }
    private int consumerViewStatusesMemoizedSerializedSize;
    private void ensureConsumerViewStatusesIsMutable() {
      com.google.protobuf.Internal.IntList tmp = consumerViewStatuses_;
      if (!tmp.isModifiable()) {
        consumerViewStatuses_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setConsumerViewStatuses(
        int index, McdOrder.Order.ConsumerViewStatus value) {
      value.getClass();
  ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.setInt(index, value.getNumber());
    }
    private void setConsumerViewStatusesValue(
        int index, int value) {
      ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.setInt(index, value);
    }
    private void addConsumerViewStatuses(McdOrder.Order.ConsumerViewStatus value) {
      value.getClass();
  ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.addInt(value.getNumber());
    }
    private void addConsumerViewStatusesValue(int value) {
      ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.addInt(value);
    }
    private void addAllConsumerViewStatuses(
        Iterable<? extends McdOrder.Order.ConsumerViewStatus> values) {
      ensureConsumerViewStatusesIsMutable();
      for (McdOrder.Order.ConsumerViewStatus value : values) {
        consumerViewStatuses_.addInt(value.getNumber());
      }
    }
    private void addAllConsumerViewStatusesValue(
        Iterable<Integer> values) {
      ensureConsumerViewStatusesIsMutable();
      for (int value : values) {
        consumerViewStatuses_.addInt(value);
      }
    }
    private void clearConsumerViewStatuses() {
      consumerViewStatuses_ = emptyIntList();
    }

    public static final int DELIVERY_METHOD_TYPES_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.IntList deliveryMethodTypes_;
    @java.lang.Override
    public java.util.List<HistoryOrderFilter.DeliveryMethodType> getDeliveryMethodTypesList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, HistoryOrderFilter.DeliveryMethodType>(deliveryMethodTypes_, deliveryMethodTypes_converter_);
    }
    @java.lang.Override
    public int getDeliveryMethodTypesCount() {
      return deliveryMethodTypes_.size();
    }
    @java.lang.Override
    public HistoryOrderFilter.DeliveryMethodType getDeliveryMethodTypes(int index) {
      return deliveryMethodTypes_converter_.convert(deliveryMethodTypes_.getInt(index));
    }
    @java.lang.Override
    public java.util.List<Integer>
    getDeliveryMethodTypesValueList() {
      return deliveryMethodTypes_;
    }
    @java.lang.Override
    public int getDeliveryMethodTypesValue(int index) {
      return deliveryMethodTypes_.getInt(index);
    }
    private int deliveryMethodTypesMemoizedSerializedSize;
    private void ensureDeliveryMethodTypesIsMutable() {
      com.google.protobuf.Internal.IntList tmp = deliveryMethodTypes_;
      if (!tmp.isModifiable()) {
        deliveryMethodTypes_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setDeliveryMethodTypes(
        int index, HistoryOrderFilter.DeliveryMethodType value) {
      value.getClass();
  ensureDeliveryMethodTypesIsMutable();
      deliveryMethodTypes_.setInt(index, value.getNumber());
    }
    private void setDeliveryMethodTypesValue(
        int index, int value) {
      ensureDeliveryMethodTypesIsMutable();
      deliveryMethodTypes_.setInt(index, value);
    }
    private void addDeliveryMethodTypes(HistoryOrderFilter.DeliveryMethodType value) {
      value.getClass();
  ensureDeliveryMethodTypesIsMutable();
      deliveryMethodTypes_.addInt(value.getNumber());
    }
    private void addDeliveryMethodTypesValue(int value) {
      ensureDeliveryMethodTypesIsMutable();
      deliveryMethodTypes_.addInt(value);
    }
    private void addAllDeliveryMethodTypes(
        Iterable<? extends HistoryOrderFilter.DeliveryMethodType> values) {
      ensureDeliveryMethodTypesIsMutable();
      for (HistoryOrderFilter.DeliveryMethodType value : values) {
        deliveryMethodTypes_.addInt(value.getNumber());
      }
    }
    private void addAllDeliveryMethodTypesValue(
        Iterable<Integer> values) {
      ensureDeliveryMethodTypesIsMutable();
      for (int value : values) {
        deliveryMethodTypes_.addInt(value);
      }
    }
    private void clearDeliveryMethodTypes() {
      deliveryMethodTypes_ = emptyIntList();
    }

    // Static accessors for the private mutators and the default instance.
    static void accessAddAllConsumerViewStatuses(HistoryOrderFilter filter, Iterable iterable) {
      filter.addAllConsumerViewStatuses(iterable);
    }
    static void accessAddAllConsumerViewStatusesValue(HistoryOrderFilter filter, Iterable iterable) {
      filter.addAllConsumerViewStatusesValue(iterable);
    }
    static void accessAddAllDeliveryMethodTypes(HistoryOrderFilter filter, Iterable iterable) {
      filter.addAllDeliveryMethodTypes(iterable);
    }
    static void accessAddAllDeliveryMethodTypesValue(HistoryOrderFilter filter, Iterable iterable) {
      filter.addAllDeliveryMethodTypesValue(iterable);
    }
    static void accessAddConsumerViewStatuses(HistoryOrderFilter filter, McdOrder.Order.ConsumerViewStatus status) {
      filter.addConsumerViewStatuses(status);
    }
    static void accessAddConsumerViewStatusesValue(HistoryOrderFilter filter, int value) {
      filter.addConsumerViewStatusesValue(value);
    }
    static void accessAddDeliveryMethodTypes(HistoryOrderFilter filter, HistoryOrderFilter.DeliveryMethodType type) {
      filter.addDeliveryMethodTypes(type);
    }
    static void accessAddDeliveryMethodTypesValue(HistoryOrderFilter filter, int value) {
      filter.addDeliveryMethodTypesValue(value);
    }
    static void accessClearConsumerViewStatuses(HistoryOrderFilter filter) {
      filter.clearConsumerViewStatuses();
    }
    static void accessClearDeliveryMethodTypes(HistoryOrderFilter filter) {
      filter.clearDeliveryMethodTypes();
    }
    static void accessSetConsumerViewStatuses(HistoryOrderFilter filter, int index, McdOrder.Order.ConsumerViewStatus status) {
      filter.setConsumerViewStatuses(index, status);
    }
    static void accessSetConsumerViewStatusesValue(HistoryOrderFilter filter, int index, int value) {
      filter.setConsumerViewStatusesValue(index, value);
    }
    static void accessSetDeliveryMethodTypes(HistoryOrderFilter filter, int index, HistoryOrderFilter.DeliveryMethodType type) {
      filter.setDeliveryMethodTypes(index, type);
    }
    static void accessSetDeliveryMethodTypesValue(HistoryOrderFilter filter, int index, int value) {
      filter.setDeliveryMethodTypesValue(index, value);
    }
    static HistoryOrderFilter accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static HistoryOrderFilter parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HistoryOrderFilter parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryOrderFilter parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HistoryOrderFilter parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryOrderFilter parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HistoryOrderFilter parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryOrderFilter parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HistoryOrderFilter parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HistoryOrderFilter parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HistoryOrderFilter parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HistoryOrderFilter parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HistoryOrderFilter parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HistoryOrderFilter prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HistoryOrderFilter, Builder> implements
        HistoryOrderFilterOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @java.lang.Override
      public java.util.List<McdOrder.Order.ConsumerViewStatus> getConsumerViewStatusesList() {
        return instance.getConsumerViewStatusesList();
      }
      @java.lang.Override
      public int getConsumerViewStatusesCount() {
        return instance.getConsumerViewStatusesCount();
      }
      @java.lang.Override
      public McdOrder.Order.ConsumerViewStatus getConsumerViewStatuses(int index) {
        return instance.getConsumerViewStatuses(index);
      }
      @java.lang.Override
      public java.util.List<Integer>
      getConsumerViewStatusesValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getConsumerViewStatusesValueList());
      }
      @java.lang.Override
      public int getConsumerViewStatusesValue(int index) {
        return instance.getConsumerViewStatusesValue(index);
      }
      public Builder setConsumerViewStatuses(
          int index, McdOrder.Order.ConsumerViewStatus value) {
        copyOnWrite();
        instance.setConsumerViewStatuses(index, value);
        return this;
      }
      public Builder setConsumerViewStatusesValue(
          int index, int value) {
        copyOnWrite();
        instance.setConsumerViewStatusesValue(index, value);
        return this;
      }
      public Builder addConsumerViewStatuses(McdOrder.Order.ConsumerViewStatus value) {
        copyOnWrite();
        instance.addConsumerViewStatuses(value);
        return this;
      }
      public Builder addConsumerViewStatusesValue(int value) {
        copyOnWrite();
        instance.addConsumerViewStatusesValue(value);
        return this;
      }
      public Builder addAllConsumerViewStatuses(
          Iterable<? extends McdOrder.Order.ConsumerViewStatus> values) {
        copyOnWrite();
        instance.addAllConsumerViewStatuses(values);
        return this;
      }
      public Builder addAllConsumerViewStatusesValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllConsumerViewStatusesValue(values);
        return this;
      }
      public Builder clearConsumerViewStatuses() {
        copyOnWrite();
        instance.clearConsumerViewStatuses();
        return this;
      }

      @java.lang.Override
      public java.util.List<HistoryOrderFilter.DeliveryMethodType> getDeliveryMethodTypesList() {
        return instance.getDeliveryMethodTypesList();
      }
      @java.lang.Override
      public int getDeliveryMethodTypesCount() {
        return instance.getDeliveryMethodTypesCount();
      }
      @java.lang.Override
      public HistoryOrderFilter.DeliveryMethodType getDeliveryMethodTypes(int index) {
        return instance.getDeliveryMethodTypes(index);
      }
      @java.lang.Override
      public java.util.List<Integer>
      getDeliveryMethodTypesValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getDeliveryMethodTypesValueList());
      }
      @java.lang.Override
      public int getDeliveryMethodTypesValue(int index) {
        return instance.getDeliveryMethodTypesValue(index);
      }
      public Builder setDeliveryMethodTypes(
          int index, HistoryOrderFilter.DeliveryMethodType value) {
        copyOnWrite();
        instance.setDeliveryMethodTypes(index, value);
        return this;
      }
      public Builder setDeliveryMethodTypesValue(
          int index, int value) {
        copyOnWrite();
        instance.setDeliveryMethodTypesValue(index, value);
        return this;
      }
      public Builder addDeliveryMethodTypes(HistoryOrderFilter.DeliveryMethodType value) {
        copyOnWrite();
        instance.addDeliveryMethodTypes(value);
        return this;
      }
      public Builder addDeliveryMethodTypesValue(int value) {
        copyOnWrite();
        instance.addDeliveryMethodTypesValue(value);
        return this;
      }
      public Builder addAllDeliveryMethodTypes(
          Iterable<? extends HistoryOrderFilter.DeliveryMethodType> values) {
        copyOnWrite();
        instance.addAllDeliveryMethodTypes(values);
        return this;
      }
      public Builder addAllDeliveryMethodTypesValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllDeliveryMethodTypesValue(values);
        return this;
      }
      public Builder clearDeliveryMethodTypes() {
        copyOnWrite();
        instance.clearDeliveryMethodTypes();
        return this;
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HistoryOrderFilter();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "consumerViewStatuses_",
              "deliveryMethodTypes_",
            };
            String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001,\u0002,";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HistoryOrderFilter> parser = PARSER;
          if (parser == null) {
            synchronized (HistoryOrderFilter.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HistoryOrderFilter>(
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


    private static final HistoryOrderFilter DEFAULT_INSTANCE;
    static {
      HistoryOrderFilter defaultInstance = new HistoryOrderFilter();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HistoryOrderFilter.class, defaultInstance);
    }

    public static HistoryOrderFilter getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<HistoryOrderFilter> PARSER;

    public static com.google.protobuf.Parser<HistoryOrderFilter> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        Integer, McdOrder.Order.ConsumerViewStatus> consumerViewStatuses_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                Integer, McdOrder.Order.ConsumerViewStatus>() {
              public McdOrder.Order.ConsumerViewStatus convert(Integer from) {
                McdOrder.Order.ConsumerViewStatus result = McdOrder.Order.ConsumerViewStatus.forNumber(from);
                return result == null ? McdOrder.Order.ConsumerViewStatus.UNRECOGNIZED : result;
              }
            };

    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        Integer, HistoryOrderFilter.DeliveryMethodType> deliveryMethodTypes_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                Integer, HistoryOrderFilter.DeliveryMethodType>() {
              public HistoryOrderFilter.DeliveryMethodType convert(Integer from) {
                HistoryOrderFilter.DeliveryMethodType result = HistoryOrderFilter.DeliveryMethodType.forNumber(from);
                return result == null ? HistoryOrderFilter.DeliveryMethodType.UNRECOGNIZED : result;
              }
            };

  }
  /**
   * <pre>
   * 履歴注文情報
   * </pre>
   */
  public static final class HistoryListOrder extends
      GeneratedMessageLite<
          HistoryListOrder, HistoryListOrder.Builder> implements
      HistoryListOrderOrBuilder {
    private HistoryListOrder() {
      orderCode_ = "";
      storeId_ = "";
      products_ = emptyProtobufList();
    }
    // Bit 0 marks the delivery status as set.
    private int bitField0_;
    public static final int ORDER_CODE_FIELD_NUMBER = 1;
    private String orderCode_;
    /**
     * @return The orderCode.
     */
    @Override
    public String getOrderCode() {
      return orderCode_;
    }
    /**
     * @return The bytes for orderCode.
     */
    @Override
    public ByteString
        getOrderCodeBytes() {
      return ByteString.copyFromUtf8(orderCode_);
    }
    /**
     * @param value The orderCode to set.
     */
    private void setOrderCode(
        String value) {
      value.getClass();
      orderCode_ = value;
    }
    private void clearOrderCode() {

      orderCode_ = getDefaultInstance().getOrderCode();
    }
    /**
     * @param value The bytes for orderCode to set.
     */
    private void setOrderCodeBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      orderCode_ = value.toStringUtf8();

    }

    public static final int STORE_ID_FIELD_NUMBER = 2;
    private String storeId_;
    /**
     * @return The storeId.
     */
    @Override
    public String getStoreId() {
      return storeId_;
    }
    /**
     * @return The bytes for storeId.
     */
    @Override
    public ByteString
        getStoreIdBytes() {
      return ByteString.copyFromUtf8(storeId_);
    }
    /**
     * @param value The storeId to set.
     */
    private void setStoreId(
        String value) {
      value.getClass();
      storeId_ = value;
    }
    private void clearStoreId() {

      storeId_ = getDefaultInstance().getStoreId();
    }
    /**
     * @param value The bytes for storeId to set.
     */
    private void setStoreIdBytes(
        ByteString value) {
      checkByteStringIsUtf8(value);
      storeId_ = value.toStringUtf8();

    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private int status_;
    /**
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
      return status_;
    }
    /**
     * @return The status.
     */
    @Override
    public McdOrder.Order.Status getStatus() {
      McdOrder.Order.Status result = McdOrder.Order.Status.forNumber(status_);
      return result == null ? McdOrder.Order.Status.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }
    /**
     * @param value The status to set.
     */
    private void setStatus(McdOrder.Order.Status value) {
      status_ = value.getNumber();

    }
    private void clearStatus() {

      status_ = 0;
    }

    public static final int CONSUMER_VIEW_STATUS_FIELD_NUMBER = 4;
    private int consumerViewStatus_;
    /**
     * @return The enum numeric value on the wire for consumerViewStatus.
     */
    @Override
    public int getConsumerViewStatusValue() {
      return consumerViewStatus_;
    }
    /**
     * @return The consumerViewStatus.
     */
    @Override
    public McdOrder.Order.ConsumerViewStatus getConsumerViewStatus() {
      McdOrder.Order.ConsumerViewStatus result = McdOrder.Order.ConsumerViewStatus.forNumber(consumerViewStatus_);
      return result == null ? McdOrder.Order.ConsumerViewStatus.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for consumerViewStatus to set.
     */
    private void setConsumerViewStatusValue(int value) {
        consumerViewStatus_ = value;
    }
    /**
     * @param value The consumerViewStatus to set.
     */
    private void setConsumerViewStatus(McdOrder.Order.ConsumerViewStatus value) {
      consumerViewStatus_ = value.getNumber();

    }
    private void clearConsumerViewStatus() {

      consumerViewStatus_ = 0;
    }

    public static final int DELIVERY_STATUS_FIELD_NUMBER = 5;
    private int deliveryStatus_;
    /**
     * @return Whether the deliveryStatus field is set.
     */
    @Override
    public boolean hasDeliveryStatus() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The enum numeric value on the wire for deliveryStatus.
     */
    @Override
    public int getDeliveryStatusValue() {
      return deliveryStatus_;
    }
    /**
     * @return The deliveryStatus.
     */
    @Override
    public McdOrder.DeliveryStatus getDeliveryStatus() {
      McdOrder.DeliveryStatus result = McdOrder.DeliveryStatus.forNumber(deliveryStatus_);
      return result == null ? McdOrder.DeliveryStatus.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for deliveryStatus to set.
     */
    private void setDeliveryStatusValue(int value) {
      bitField0_ |= 0x00000001;
      deliveryStatus_ = value;
    }
    /**
     * @param value The deliveryStatus to set.
     */
    private void setDeliveryStatus(McdOrder.DeliveryStatus value) {
      deliveryStatus_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearDeliveryStatus() {
      bitField0_ = (bitField0_ & ~0x00000001);
      deliveryStatus_ = 0;
    }

    public static final int TOTAL_AMOUNT_FIELD_NUMBER = 6;
    private int totalAmount_;
    /**
     * @return The order total amount.
     */
    @Override
    public int getTotalAmount() {
      return totalAmount_;
    }
    /**
     * @param value The order total amount to set.
     */
    private void setTotalAmount(int value) {

      totalAmount_ = value;
    }
    private void clearTotalAmount() {

      totalAmount_ = 0;
    }

    public static final int CREATED_AT_FIELD_NUMBER = 7;
    private com.google.protobuf.Timestamp createdAt_;
    /**
     * @return Whether the order created time is set.
     */
    @Override
    public boolean hasCreatedAt() {
      return createdAt_ != null;
    }
    /**
     * @return The order created time.
     */
    @Override
    public com.google.protobuf.Timestamp getCreatedAt() {
      return createdAt_ == null ? com.google.protobuf.Timestamp.getDefaultInstance() : createdAt_;
    }
    private void setCreatedAt(com.google.protobuf.Timestamp value) {
      value.getClass();
      createdAt_ = value;

    }
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeCreatedAt(com.google.protobuf.Timestamp value) {
      value.getClass();
      if (createdAt_ != null &&
          createdAt_ != com.google.protobuf.Timestamp.getDefaultInstance()) {
        createdAt_ =
          com.google.protobuf.Timestamp.newBuilder(createdAt_).mergeFrom(value).buildPartial();
      } else {
        createdAt_ = value;
      }

    }
    private void clearCreatedAt() {  createdAt_ = null;

    }

    public static final int PRODUCTS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<HistoryOrderProduct> products_;
    @Override
    public java.util.List<HistoryOrderProduct> getProductsList() {
      return products_;
    }
    public java.util.List<? extends HistoryOrderProductOrBuilder>
        getProductsOrBuilderList() {
      return products_;
    }
    @Override
    public int getProductsCount() {
      return products_.size();
    }
    @Override
    public HistoryOrderProduct getProducts(int index) {
      return products_.get(index);
    }
    public HistoryOrderProductOrBuilder getProductsOrBuilder(
        int index) {
      return products_.get(index);
    }
    private void ensureProductsIsMutable() {
      Internal.ProtobufList<HistoryOrderProduct> tmp = products_;
      if (!tmp.isModifiable()) {
        products_ =
            GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setProducts(
        int index, HistoryOrderProduct value) {
      value.getClass();
  ensureProductsIsMutable();
      products_.set(index, value);
    }
    private void addProducts(HistoryOrderProduct value) {
      value.getClass();
  ensureProductsIsMutable();
      products_.add(value);
    }
    private void addProducts(
        int index, HistoryOrderProduct value) {
      value.getClass();
  ensureProductsIsMutable();
      products_.add(index, value);
    }
    private void addAllProducts(
        Iterable<? extends HistoryOrderProduct> values) {
      ensureProductsIsMutable();
      AbstractMessageLite.addAll(
          values, products_);
    }
    private void clearProducts() {
      products_ = emptyProtobufList();
    }
    private void removeProducts(int index) {
      ensureProductsIsMutable();
      products_.remove(index);
    }

    public static final int PAYMENT_METHOD_TYPE_FIELD_NUMBER = 9;
    private McdOrder.PaymentMethod paymentMethodType_;
    @Override
    public boolean hasPaymentMethodType() {
      return paymentMethodType_ != null;
    }
    @Override
    public McdOrder.PaymentMethod getPaymentMethodType() {
      return paymentMethodType_ == null ? McdOrder.PaymentMethod.getDefaultInstance() : paymentMethodType_;
    }
    private void setPaymentMethodType(McdOrder.PaymentMethod value) {
      value.getClass();
      paymentMethodType_ = value;

    }
    @SuppressWarnings({"ReferenceEquality"})
    private void mergePaymentMethodType(McdOrder.PaymentMethod value) {
      value.getClass();
      if (paymentMethodType_ != null &&
          paymentMethodType_ != McdOrder.PaymentMethod.getDefaultInstance()) {
        paymentMethodType_ =
          McdOrder.PaymentMethod.newBuilder(paymentMethodType_).mergeFrom(value).buildPartial();
      } else {
        paymentMethodType_ = value;
      }

    }
    private void clearPaymentMethodType() {  paymentMethodType_ = null;

    }

    public static HistoryListOrder parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HistoryListOrder parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryListOrder parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HistoryListOrder parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryListOrder parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HistoryListOrder parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryListOrder parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HistoryListOrder parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HistoryListOrder parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HistoryListOrder parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HistoryListOrder parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HistoryListOrder parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HistoryListOrder prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    // Static accessors that give outside code access to the private mutators.
    static void assignDeliveryStatus(HistoryListOrder order, McdOrder.DeliveryStatus status) {
      order.setDeliveryStatus(status);
    }

    static void assignDeliveryStatusValue(HistoryListOrder order, int value) {
      order.setDeliveryStatusValue(value);
    }

    static void assignOrderCode(HistoryListOrder order, String value) {
      order.setOrderCode(value);
    }

    static void assignOrderCodeBytes(HistoryListOrder order, ByteString value) {
      order.setOrderCodeBytes(value);
    }

    static void assignPaymentMethodType(HistoryListOrder order, McdOrder.PaymentMethod method) {
      order.setPaymentMethodType(method);
    }

    static void assignProductAt(HistoryListOrder order, int index, HistoryOrderProduct product) {
      order.setProducts(index, product);
    }

    static void assignStatus(HistoryListOrder order, McdOrder.Order.Status status) {
      order.setStatus(status);
    }

    static void assignStatusValue(HistoryListOrder order, int value) {
      order.setStatusValue(value);
    }

    static void assignStoreId(HistoryListOrder order, String value) {
      order.setStoreId(value);
    }

    static void assignStoreIdBytes(HistoryListOrder order, ByteString value) {
      order.setStoreIdBytes(value);
    }

    static void assignTotalAmount(HistoryListOrder order, int value) {
      order.setTotalAmount(value);
    }

    static HistoryListOrder defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static void appendAllProducts(HistoryListOrder order, Iterable values) {
      order.addAllProducts(values);
    }

    static void insertProduct(HistoryListOrder order, int index, HistoryOrderProduct product) {
      order.addProducts(index, product);
    }

    static void appendProduct(HistoryListOrder order, HistoryOrderProduct product) {
      order.addProducts(product);
    }

    static void resetConsumerViewStatus(HistoryListOrder order) {
      order.clearConsumerViewStatus();
    }

    static void resetCreatedAt(HistoryListOrder order) {
      order.clearCreatedAt();
    }

    static void resetDeliveryStatus(HistoryListOrder order) {
      order.clearDeliveryStatus();
    }

    static void resetOrderCode(HistoryListOrder order) {
      order.clearOrderCode();
    }

    static void resetPaymentMethodType(HistoryListOrder order) {
      order.clearPaymentMethodType();
    }

    static void resetProducts(HistoryListOrder order) {
      order.clearProducts();
    }

    static void resetStatus(HistoryListOrder order) {
      order.clearStatus();
    }

    static void resetStoreId(HistoryListOrder order) {
      order.clearStoreId();
    }

    static void resetTotalAmount(HistoryListOrder order) {
      order.clearTotalAmount();
    }

    static void combineCreatedAt(HistoryListOrder order, com.google.protobuf.Timestamp timestamp) {
      order.mergeCreatedAt(timestamp);
    }

    static void combinePaymentMethodType(HistoryListOrder order, McdOrder.PaymentMethod method) {
      order.mergePaymentMethodType(method);
    }

    static void removeProductAt(HistoryListOrder order, int index) {
      order.removeProducts(index);
    }

    static void assignConsumerViewStatus(HistoryListOrder order, McdOrder.Order.ConsumerViewStatus status) {
      order.setConsumerViewStatus(status);
    }

    static void assignConsumerViewStatusValue(HistoryListOrder order, int value) {
      order.setConsumerViewStatusValue(value);
    }

    static void assignCreatedAt(HistoryListOrder order, com.google.protobuf.Timestamp timestamp) {
      order.setCreatedAt(timestamp);
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HistoryListOrder();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "orderCode_",
              "storeId_",
              "status_",
              "consumerViewStatus_",
              "deliveryStatus_",
              "totalAmount_",
              "createdAt_",
              "products_",
              HistoryOrderProduct.class,
              "paymentMethodType_",
            };
            String info =
                "\u0000\t\u0000\u0001\u0001\t\t\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\f\u0004\f"
                + "\u0005\u100c\u0000\u0006\u0004\u0007\t\b\u001b\t\t";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<HistoryListOrder> parser = PARSER;
          if (parser == null) {
            synchronized (HistoryListOrder.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HistoryListOrder>(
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

    private static final HistoryListOrder DEFAULT_INSTANCE;
    static {
      HistoryListOrder defaultInstance = new HistoryListOrder();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        HistoryListOrder.class, defaultInstance);
    }

    public static HistoryListOrder getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<HistoryListOrder> PARSER;

    public static Parser<HistoryListOrder> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<HistoryListOrder, HistoryListOrder.Builder> implements
            HistoryListOrderOrBuilder {
      private Builder() {
        super(HistoryListOrder.defaultInstance());
      }

      @Override
      public HistoryOrderProduct getProducts(int index) {
        return instance.getProducts(index);
      }

      @Override
      public int getProductsCount() {
        return instance.getProductsCount();
      }

      @Override
      public List<HistoryOrderProduct> getProductsList() {
        return Collections.unmodifiableList(instance.getProductsList());
      }

      public HistoryListOrder.Builder setProducts(int index, HistoryOrderProduct value) {
        copyOnWrite();
        assignProductAt(instance, index, value);
        return this;
      }

      public HistoryListOrder.Builder setProducts(int index, HistoryOrderProduct.Builder builderForValue) {
        copyOnWrite();
        assignProductAt(instance, index, builderForValue.build());
        return this;
      }

      public HistoryListOrder.Builder addProducts(HistoryOrderProduct value) {
        copyOnWrite();
        appendProduct(instance, value);
        return this;
      }

      public HistoryListOrder.Builder addProducts(int index, HistoryOrderProduct value) {
        copyOnWrite();
        insertProduct(instance, index, value);
        return this;
      }

      public HistoryListOrder.Builder addProducts(HistoryOrderProduct.Builder builderForValue) {
        copyOnWrite();
        appendProduct(instance, builderForValue.build());
        return this;
      }

      public HistoryListOrder.Builder addProducts(int index, HistoryOrderProduct.Builder builderForValue) {
        copyOnWrite();
        insertProduct(instance, index, builderForValue.build());
        return this;
      }

      public HistoryListOrder.Builder addAllProducts(Iterable<? extends HistoryOrderProduct> values) {
        copyOnWrite();
        appendAllProducts(instance, values);
        return this;
      }

      public HistoryListOrder.Builder clearProducts() {
        copyOnWrite();
        resetProducts(instance);
        return this;
      }

      public HistoryListOrder.Builder removeProducts(int index) {
        copyOnWrite();
        removeProductAt(instance, index);
        return this;
      }

      @Override
      public boolean hasCreatedAt() {
        return instance.hasCreatedAt();
      }

      @Override
      public Timestamp getCreatedAt() {
        return instance.getCreatedAt();
      }

      public HistoryListOrder.Builder setCreatedAt(Timestamp value) {
        copyOnWrite();
        assignCreatedAt(instance, value);
        return this;
      }

      public HistoryListOrder.Builder setCreatedAt(Timestamp.Builder builderForValue) {
        copyOnWrite();
        assignCreatedAt(instance, builderForValue.build());
        return this;
      }

      public HistoryListOrder.Builder mergeCreatedAt(Timestamp value) {
        copyOnWrite();
        combineCreatedAt(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearCreatedAt() {
        copyOnWrite();
        resetCreatedAt(instance);
        return this;
      }

      @Override
      public boolean hasPaymentMethodType() {
        return instance.hasPaymentMethodType();
      }

      @Override
      public McdOrder.PaymentMethod getPaymentMethodType() {
        return instance.getPaymentMethodType();
      }

      public HistoryListOrder.Builder setPaymentMethodType(McdOrder.PaymentMethod value) {
        copyOnWrite();
        assignPaymentMethodType(instance, value);
        return this;
      }

      public HistoryListOrder.Builder setPaymentMethodType(McdOrder.PaymentMethod.Builder builderForValue) {
        copyOnWrite();
        assignPaymentMethodType(instance, builderForValue.build());
        return this;
      }

      public HistoryListOrder.Builder mergePaymentMethodType(McdOrder.PaymentMethod value) {
        copyOnWrite();
        combinePaymentMethodType(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearPaymentMethodType() {
        copyOnWrite();
        resetPaymentMethodType(instance);
        return this;
      }

      @Override
      public boolean hasDeliveryStatus() {
        return instance.hasDeliveryStatus();
      }

      @Override
      public McdOrder.DeliveryStatus getDeliveryStatus() {
        return instance.getDeliveryStatus();
      }

      public HistoryListOrder.Builder setDeliveryStatus(McdOrder.DeliveryStatus value) {
        copyOnWrite();
        assignDeliveryStatus(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearDeliveryStatus() {
        copyOnWrite();
        resetDeliveryStatus(instance);
        return this;
      }

      @Override
      public int getDeliveryStatusValue() {
        return instance.getDeliveryStatusValue();
      }

      public HistoryListOrder.Builder setDeliveryStatusValue(int value) {
        copyOnWrite();
        assignDeliveryStatusValue(instance, value);
        return this;
      }

      public HistoryListOrder.Builder setOrderCode(String value) {
        copyOnWrite();
        assignOrderCode(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearOrderCode() {
        copyOnWrite();
        resetOrderCode(instance);
        return this;
      }

      public HistoryListOrder.Builder setOrderCodeBytes(ByteString value) {
        copyOnWrite();
        assignOrderCodeBytes(instance, value);
        return this;
      }

      @Override
      public McdOrder.Order.Status getStatus() {
        return instance.getStatus();
      }

      @Override
      public int getStatusValue() {
        return instance.getStatusValue();
      }

      public HistoryListOrder.Builder setStatus(McdOrder.Order.Status value) {
        copyOnWrite();
        assignStatus(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearStatus() {
        copyOnWrite();
        resetStatus(instance);
        return this;
      }

      public HistoryListOrder.Builder setStatusValue(int value) {
        copyOnWrite();
        assignStatusValue(instance, value);
        return this;
      }

      @Override
      public String getOrderCode() {
        return instance.getOrderCode();
      }

      @Override
      public ByteString getOrderCodeBytes() {
        return instance.getOrderCodeBytes();
      }

      @Override
      public int getTotalAmount() {
        return instance.getTotalAmount();
      }

      public HistoryListOrder.Builder setTotalAmount(int value) {
        copyOnWrite();
        assignTotalAmount(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearTotalAmount() {
        copyOnWrite();
        resetTotalAmount(instance);
        return this;
      }

      @Override
      public String getStoreId() {
        return instance.getStoreId();
      }

      @Override
      public ByteString getStoreIdBytes() {
        return instance.getStoreIdBytes();
      }

      public HistoryListOrder.Builder setStoreId(String value) {
        copyOnWrite();
        assignStoreId(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearStoreId() {
        copyOnWrite();
        resetStoreId(instance);
        return this;
      }

      public HistoryListOrder.Builder setStoreIdBytes(ByteString value) {
        copyOnWrite();
        assignStoreIdBytes(instance, value);
        return this;
      }

      @Override
      public McdOrder.Order.ConsumerViewStatus getConsumerViewStatus() {
        return instance.getConsumerViewStatus();
      }

      public HistoryListOrder.Builder setConsumerViewStatus(McdOrder.Order.ConsumerViewStatus value) {
        copyOnWrite();
        assignConsumerViewStatus(instance, value);
        return this;
      }

      public HistoryListOrder.Builder clearConsumerViewStatus() {
        copyOnWrite();
        resetConsumerViewStatus(instance);
        return this;
      }

      @Override
      public int getConsumerViewStatusValue() {
        return instance.getConsumerViewStatusValue();
      }

      public HistoryListOrder.Builder setConsumerViewStatusValue(int value) {
        copyOnWrite();
        assignConsumerViewStatusValue(instance, value);
        return this;
      }
    }
  }

  public interface HistoryOrderProductOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return Whether the attrs field is set.
     */
    boolean hasAttrs();
    /**
     * @return The attrs.
     */
    HistoryOrderProductAttributes getAttrs();

    java.util.List<HistoryOrderGrill>
        getGrillsList();
    HistoryOrderGrill getGrills(int index);
    int getGrillsCount();

    java.util.List<HistoryOrderSubProduct>
        getSubProductsList();
    HistoryOrderSubProduct getSubProducts(int index);
    int getSubProductsCount();
  }

  public interface HistoryOrderGrillOrBuilder extends MessageLiteOrBuilder {
    HistoryOrderProductAttributes getAttrs();

    boolean hasAttrs();
  }

  public static final class HistoryOrderSubProduct extends
          GeneratedMessageLite<HistoryOrderSubProduct, HistoryOrderSubProduct.Builder> implements
          HistoryOrderSubProductOrBuilder {
    public static final int ATTRS_FIELD_NUMBER = 1;
    private static final HistoryOrderSubProduct DEFAULT_INSTANCE;
    public static final int GRILLS_FIELD_NUMBER = 3;
    private static volatile Parser<HistoryOrderSubProduct> PARSER;
    private HistoryOrderProductAttributes attrs_;
    private Internal.ProtobufList<HistoryOrderGrill> grills_ = GeneratedMessageLite.emptyProtobufList();

    static {
      DEFAULT_INSTANCE = new HistoryOrderSubProduct();
      GeneratedMessageLite.registerDefaultInstance(HistoryOrderSubProduct.class, DEFAULT_INSTANCE);
    }

    private HistoryOrderSubProduct() {
    }

    public static HistoryOrderSubProduct.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static HistoryOrderSubProduct.Builder newBuilder(HistoryOrderSubProduct prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static HistoryOrderSubProduct parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HistoryOrderSubProduct parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HistoryOrderSubProduct parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HistoryOrderSubProduct parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HistoryOrderSubProduct parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HistoryOrderSubProduct parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HistoryOrderSubProduct parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HistoryOrderSubProduct parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HistoryOrderSubProduct parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HistoryOrderSubProduct parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HistoryOrderSubProduct parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HistoryOrderSubProduct parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HistoryOrderSubProduct getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static HistoryOrderSubProduct getDefaultInstanceRef() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<HistoryOrderSubProduct> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private void addGrills(HistoryOrderGrill value) {
      value.getClass();
      ensureGrillsIsMutable();
      this.grills_.add(value);
    }

    static void appendGrill(HistoryOrderSubProduct instance, HistoryOrderGrill value) {
      instance.addGrills(value);
    }

    private void addGrills(int index, HistoryOrderGrill value) {
      value.getClass();
      ensureGrillsIsMutable();
      this.grills_.add(index, value);
    }

    static void insertGrill(HistoryOrderSubProduct instance, int index, HistoryOrderGrill value) {
      instance.addGrills(index, value);
    }

    private void addAllGrills(Iterable<? extends HistoryOrderGrill> values) {
      ensureGrillsIsMutable();
      AbstractMessageLite.addAll(values, this.grills_);
    }

    static void bulkAddGrills(HistoryOrderSubProduct instance, Iterable values) {
      instance.addAllGrills(values);
    }

    private void clearAttrs() {
      this.attrs_ = null;
    }

    static void resetAttrs(HistoryOrderSubProduct instance) {
      instance.clearAttrs();
    }

    private void clearGrills() {
      this.grills_ = GeneratedMessageLite.emptyProtobufList();
    }

    static void resetGrills(HistoryOrderSubProduct instance) {
      instance.clearGrills();
    }

    private void ensureGrillsIsMutable() {
      Internal.ProtobufList<HistoryOrderGrill> tmp = this.grills_;
      if (!tmp.isModifiable()) {
        this.grills_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void mergeAttrs(HistoryOrderProductAttributes value) {
      value.getClass();
      HistoryOrderProductAttributes current = this.attrs_;
      if (current != null && current != HistoryOrderProductAttributes.getDefaultInstance()) {
        this.attrs_ = HistoryOrderProductAttributes.newBuilder(this.attrs_).mergeFrom(value).buildPartial();
        return;
      }
      this.attrs_ = value;
    }

    static void mergeAttrsInto(HistoryOrderSubProduct instance, HistoryOrderProductAttributes value) {
      instance.mergeAttrs(value);
    }

    private void removeGrills(int index) {
      ensureGrillsIsMutable();
      this.grills_.remove(index);
    }

    static void removeGrillAt(HistoryOrderSubProduct instance, int index) {
      instance.removeGrills(index);
    }

    private void setAttrs(HistoryOrderProductAttributes value) {
      value.getClass();
      this.attrs_ = value;
    }

    static void assignAttrs(HistoryOrderSubProduct instance, HistoryOrderProductAttributes value) {
      instance.setAttrs(value);
    }

    private void setGrills(int index, HistoryOrderGrill value) {
      value.getClass();
      ensureGrillsIsMutable();
      this.grills_.set(index, value);
    }

    static void replaceGrill(HistoryOrderSubProduct instance, int index, HistoryOrderGrill value) {
      instance.setGrills(index, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new HistoryOrderSubProduct();
        case NEW_BUILDER:
          return new HistoryOrderSubProduct.Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = {"attrs_", "grills_", HistoryOrderGrill.class};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                  "\0\u0002\0\0\u0001\u0003\u0002\0\u0001\0\u0001\t\u0003\u001b", objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          Parser<HistoryOrderSubProduct> parser = PARSER;
          if (parser == null) {
            Parser<HistoryOrderSubProduct> localParser;
            synchronized (HistoryOrderSubProduct.class) {
              localParser = PARSER;
              if (localParser == null) {
                localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = localParser;
              }
            }
            return localParser;
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    @Override
    public HistoryOrderProductAttributes getAttrs() {
      HistoryOrderProductAttributes attrs = this.attrs_;
      return attrs == null ? HistoryOrderProductAttributes.getDefaultInstance() : attrs;
    }

    @Override
    public HistoryOrderGrill getGrills(int index) {
      return this.grills_.get(index);
    }

    @Override
    public int getGrillsCount() {
      return this.grills_.size();
    }

    @Override
    public List<HistoryOrderGrill> getGrillsList() {
      return this.grills_;
    }

    public HistoryOrderGrillOrBuilder getGrillsOrBuilder(int index) {
      return this.grills_.get(index);
    }

    public List<? extends HistoryOrderGrillOrBuilder> getGrillsOrBuilderList() {
      return this.grills_;
    }

    @Override
    public boolean hasAttrs() {
      return this.attrs_ != null;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<HistoryOrderSubProduct, HistoryOrderSubProduct.Builder> implements
            HistoryOrderSubProductOrBuilder {
      private Builder() {
        super(HistoryOrderSubProduct.getDefaultInstanceRef());
      }

      @Override
      public HistoryOrderGrill getGrills(int index) {
        return instance.getGrills(index);
      }

      @Override
      public int getGrillsCount() {
        return instance.getGrillsCount();
      }

      @Override
      public List<HistoryOrderGrill> getGrillsList() {
        return Collections.unmodifiableList(instance.getGrillsList());
      }

      public HistoryOrderSubProduct.Builder setGrills(int index, HistoryOrderGrill value) {
        copyOnWrite();
        replaceGrill(instance, index, value);
        return this;
      }

      public HistoryOrderSubProduct.Builder setGrills(int index, HistoryOrderGrill.Builder builderForValue) {
        copyOnWrite();
        replaceGrill(instance, index, builderForValue.build());
        return this;
      }

      public HistoryOrderSubProduct.Builder addGrills(HistoryOrderGrill value) {
        copyOnWrite();
        appendGrill(instance, value);
        return this;
      }

      public HistoryOrderSubProduct.Builder addGrills(int index, HistoryOrderGrill value) {
        copyOnWrite();
        insertGrill(instance, index, value);
        return this;
      }

      public HistoryOrderSubProduct.Builder addGrills(HistoryOrderGrill.Builder builderForValue) {
        copyOnWrite();
        appendGrill(instance, builderForValue.build());
        return this;
      }

      public HistoryOrderSubProduct.Builder addGrills(int index, HistoryOrderGrill.Builder builderForValue) {
        copyOnWrite();
        insertGrill(instance, index, builderForValue.build());
        return this;
      }

      public HistoryOrderSubProduct.Builder addAllGrills(Iterable<? extends HistoryOrderGrill> values) {
        copyOnWrite();
        bulkAddGrills(instance, values);
        return this;
      }

      public HistoryOrderSubProduct.Builder clearGrills() {
        copyOnWrite();
        resetGrills(instance);
        return this;
      }

      public HistoryOrderSubProduct.Builder removeGrills(int index) {
        copyOnWrite();
        removeGrillAt(instance, index);
        return this;
      }

      @Override
      public boolean hasAttrs() {
        return instance.hasAttrs();
      }

      @Override
      public HistoryOrderProductAttributes getAttrs() {
        return instance.getAttrs();
      }

      public HistoryOrderSubProduct.Builder setAttrs(HistoryOrderProductAttributes value) {
        copyOnWrite();
        assignAttrs(instance, value);
        return this;
      }

      public HistoryOrderSubProduct.Builder setAttrs(HistoryOrderProductAttributes.Builder builderForValue) {
        copyOnWrite();
        assignAttrs(instance, builderForValue.build());
        return this;
      }

      public HistoryOrderSubProduct.Builder mergeAttrs(HistoryOrderProductAttributes value) {
        copyOnWrite();
        mergeAttrsInto(instance, value);
        return this;
      }

      public HistoryOrderSubProduct.Builder clearAttrs() {
        copyOnWrite();
        resetAttrs(instance);
        return this;
      }
    }
  }

  public interface HistoryOrderSubProductOrBuilder extends MessageLiteOrBuilder {
    HistoryOrderProductAttributes getAttrs();

    HistoryOrderGrill getGrills(int index);

    int getGrillsCount();

    List<HistoryOrderGrill> getGrillsList();

    boolean hasAttrs();
  }

  public static final class HistoryOrderProduct extends
      GeneratedMessageLite<
          HistoryOrderProduct, HistoryOrderProduct.Builder> implements
          HistoryOrderProductOrBuilder {
    private HistoryOrderProduct() {
    }

    public static final int ATTRS_FIELD_NUMBER = 1;
    private HistoryOrderProductAttributes attrs_;

    public boolean hasAttrs() {
      return attrs_ != null;
    }

    public HistoryOrderProductAttributes getAttrs() {
      return attrs_ == null ? HistoryOrderProductAttributes.getDefaultInstance() : attrs_;
    }

    private void setAttrs(HistoryOrderProductAttributes value) {
      value.getClass();
      attrs_ = value;
    }

    @SuppressWarnings("unused")
    private void mergeAttrs(HistoryOrderProductAttributes value) {
      value.getClass();
      if (attrs_ != null &&
          attrs_ != HistoryOrderProductAttributes.getDefaultInstance()) {
        attrs_ =
            HistoryOrderProductAttributes.newBuilder(attrs_).mergeFrom(value).buildPartial();
      } else {
        attrs_ = value;
      }
    }

    @SuppressWarnings("unused")
    private void clearAttrs() {  attrs_ = null;
    }

    public static final int SUB_PRODUCTS_FIELD_NUMBER = 2;
    private Internal.ProtobufList<HistoryOrderSubProduct> subProducts_ =
        emptyProtobufList();

    public List<HistoryOrderSubProduct> getSubProductsList() {
      return subProducts_;
    }

    public List<? extends HistoryOrderSubProductOrBuilder>
    getSubProductsOrBuilderList() {
      return subProducts_;
    }

    public int getSubProductsCount() {
      return subProducts_.size();
    }

    public HistoryOrderSubProduct getSubProducts(int index) {
      return subProducts_.get(index);
    }

    public HistoryOrderSubProductOrBuilder getSubProductsOrBuilder(
        int index) {
      return subProducts_.get(index);
    }
    private void ensureSubProductsIsMutable() {
      Internal.ProtobufList<HistoryOrderSubProduct> tmp = subProducts_;
      if (!tmp.isModifiable()) {
        subProducts_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void setSubProducts(
        int index, HistoryOrderSubProduct value) {
      value.getClass();
      ensureSubProductsIsMutable();
      subProducts_.set(index, value);
    }

    @SuppressWarnings("unused")
    private void addSubProducts(HistoryOrderSubProduct value) {
      value.getClass();
      ensureSubProductsIsMutable();
      subProducts_.add(value);
    }

    private void addSubProducts(
        int index, HistoryOrderSubProduct value) {
      value.getClass();
      ensureSubProductsIsMutable();
      subProducts_.add(index, value);
    }

    private void addAllSubProducts(
        Iterable<? extends HistoryOrderSubProduct> values) {
      ensureSubProductsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, subProducts_);
    }

    @SuppressWarnings("unused")
    private void clearSubProducts() {
      subProducts_ = emptyProtobufList();
    }

    private void removeSubProducts(int index) {
      ensureSubProductsIsMutable();
      subProducts_.remove(index);
    }

    public static final int GRILLS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<HistoryOrderGrill> grills_ =
        emptyProtobufList();

    public List<HistoryOrderGrill> getGrillsList() {
      return grills_;
    }

    public List<? extends HistoryOrderGrillOrBuilder>
    getGrillsOrBuilderList() {
      return grills_;
    }

    public int getGrillsCount() {
      return grills_.size();
    }

    public HistoryOrderGrill getGrills(int index) {
      return grills_.get(index);
    }

    public HistoryOrderGrillOrBuilder getGrillsOrBuilder(
        int index) {
      return grills_.get(index);
    }
    private void ensureGrillsIsMutable() {
      Internal.ProtobufList<HistoryOrderGrill> tmp = grills_;
      if (!tmp.isModifiable()) {
        grills_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void setGrills(
        int index, HistoryOrderGrill value) {
      value.getClass();
      ensureGrillsIsMutable();
      grills_.set(index, value);
    }

    @SuppressWarnings("unused")
    private void addGrills(HistoryOrderGrill value) {
      value.getClass();
      ensureGrillsIsMutable();
      grills_.add(value);
    }

    private void addGrills(
        int index, HistoryOrderGrill value) {
      value.getClass();
      ensureGrillsIsMutable();
      grills_.add(index, value);
    }

    private void addAllGrills(
        Iterable<? extends HistoryOrderGrill> values) {
      ensureGrillsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, grills_);
    }

    @SuppressWarnings("unused")
    private void clearGrills() {
      grills_ = emptyProtobufList();
    }

    private void removeGrills(int index) {
      ensureGrillsIsMutable();
      grills_.remove(index);
    }

    public static HistoryOrderProduct parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static HistoryOrderProduct parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryOrderProduct parseFrom(
        ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static HistoryOrderProduct parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryOrderProduct parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static HistoryOrderProduct parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HistoryOrderProduct parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HistoryOrderProduct parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HistoryOrderProduct parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HistoryOrderProduct parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HistoryOrderProduct parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HistoryOrderProduct parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HistoryOrderProduct prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            HistoryOrderProduct, Builder> implements
            HistoryOrderProductOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public boolean hasAttrs() {
        return instance.hasAttrs();
      }

      public HistoryOrderProductAttributes getAttrs() {
        return instance.getAttrs();
      }

      public Builder setAttrs(HistoryOrderProductAttributes value) {
        copyOnWrite();
        instance.setAttrs(value);
        return this;
        }

      public Builder setAttrs(
          HistoryOrderProductAttributes.Builder builderForValue) {
        copyOnWrite();
        instance.setAttrs(builderForValue.build());
        return this;
        }

      public Builder mergeAttrs(HistoryOrderProductAttributes value) {
        copyOnWrite();
        instance.mergeAttrs(value);
        return this;
        }

      public Builder clearAttrs() {  copyOnWrite();
        instance.clearAttrs();
        return this;
      }

      public List<HistoryOrderSubProduct> getSubProductsList() {
        return Collections.unmodifiableList(
            instance.getSubProductsList());
      }

      public int getSubProductsCount() {
        return instance.getSubProductsCount();
      }

      public HistoryOrderSubProduct getSubProducts(int index) {
        return instance.getSubProducts(index);
      }

      public Builder setSubProducts(
          int index, HistoryOrderSubProduct value) {
        copyOnWrite();
        instance.setSubProducts(index, value);
        return this;
      }

      public Builder setSubProducts(
          int index, HistoryOrderSubProduct.Builder builderForValue) {
        copyOnWrite();
        instance.setSubProducts(index, builderForValue.build());
        return this;
      }

      public Builder addSubProducts(HistoryOrderSubProduct value) {
        copyOnWrite();
        instance.addSubProducts(value);
        return this;
      }

      public Builder addSubProducts(
          int index, HistoryOrderSubProduct value) {
        copyOnWrite();
        instance.addSubProducts(index, value);
        return this;
      }

      public Builder addSubProducts(
          HistoryOrderSubProduct.Builder builderForValue) {
        copyOnWrite();
        instance.addSubProducts(builderForValue.build());
        return this;
      }

      public Builder addSubProducts(
          int index, HistoryOrderSubProduct.Builder builderForValue) {
        copyOnWrite();
        instance.addSubProducts(index, builderForValue.build());
        return this;
      }

      public Builder addAllSubProducts(
          Iterable<? extends HistoryOrderSubProduct> values) {
        copyOnWrite();
        instance.addAllSubProducts(values);
        return this;
      }

      public Builder clearSubProducts() {
        copyOnWrite();
        instance.clearSubProducts();
        return this;
      }

      public Builder removeSubProducts(int index) {
        copyOnWrite();
        instance.removeSubProducts(index);
        return this;
      }

      public List<HistoryOrderGrill> getGrillsList() {
        return Collections.unmodifiableList(
            instance.getGrillsList());
      }

      public int getGrillsCount() {
        return instance.getGrillsCount();
      }

      public HistoryOrderGrill getGrills(int index) {
        return instance.getGrills(index);
      }

      public Builder setGrills(
          int index, HistoryOrderGrill value) {
        copyOnWrite();
        instance.setGrills(index, value);
        return this;
      }

      public Builder setGrills(
          int index, HistoryOrderGrill.Builder builderForValue) {
        copyOnWrite();
        instance.setGrills(index, builderForValue.build());
        return this;
      }

      public Builder addGrills(HistoryOrderGrill value) {
        copyOnWrite();
        instance.addGrills(value);
        return this;
      }

      public Builder addGrills(
          int index, HistoryOrderGrill value) {
        copyOnWrite();
        instance.addGrills(index, value);
        return this;
      }

      public Builder addGrills(
          HistoryOrderGrill.Builder builderForValue) {
        copyOnWrite();
        instance.addGrills(builderForValue.build());
        return this;
      }

      public Builder addGrills(
          int index, HistoryOrderGrill.Builder builderForValue) {
        copyOnWrite();
        instance.addGrills(index, builderForValue.build());
        return this;
      }

      public Builder addAllGrills(
          Iterable<? extends HistoryOrderGrill> values) {
        copyOnWrite();
        instance.addAllGrills(values);
        return this;
      }

      public Builder clearGrills() {
        copyOnWrite();
        instance.clearGrills();
        return this;
      }

      public Builder removeGrills(int index) {
        copyOnWrite();
        instance.removeGrills(index);
        return this;
      }
    }
    @Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HistoryOrderProduct();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "attrs_",
              "subProducts_",
              HistoryOrderSubProduct.class,
              "grills_",
              HistoryOrderGrill.class,
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\t\u0002\u001b" +
              "\u0003\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HistoryOrderProduct> parser = PARSER;
          if (parser == null) {
            synchronized (HistoryOrderProduct.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HistoryOrderProduct>(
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


    public static HistoryOrderProduct getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final HistoryOrderProduct DEFAULT_INSTANCE;
    static {
      HistoryOrderProduct defaultInstance = new HistoryOrderProduct();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        HistoryOrderProduct.class, defaultInstance);
    }

    private static volatile Parser<HistoryOrderProduct> PARSER;

    public static Parser<HistoryOrderProduct> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

    /**
     * 注文履歴（グリル）
     */
    public  static final class HistoryOrderGrill extends
                    com.google.protobuf.GeneratedMessageLite<
                                    HistoryOrderGrill, HistoryOrderGrill.Builder> implements
                    HistoryOrderGrillOrBuilder {
        private HistoryOrderGrill() {
        }
        public static final int ATTRS_FIELD_NUMBER = 1;
        private HistoryOrderProductAttributes attrs_;
        /**
         * 商品属性
         */
        public boolean hasAttrs() {
            return attrs_ != null;
        }
        /**
         * 商品属性
         */
        public HistoryOrderProductAttributes getAttrs() {
            return attrs_ == null ? HistoryOrderProductAttributes.getDefaultInstance() : attrs_;
        }
        /**
         * 商品属性
         */
        private void setAttrs(HistoryOrderProductAttributes value) {
            if (value == null) {
                throw new NullPointerException();
            }
            attrs_ = value;

        }
        /**
         * 商品属性
         */
        private void mergeAttrs(HistoryOrderProductAttributes value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (attrs_ != null &&
                    attrs_ != HistoryOrderProductAttributes.getDefaultInstance()) {
                attrs_ =
                        HistoryOrderProductAttributes.newBuilder(attrs_).mergeFrom(value).buildPartial();
            } else {
                attrs_ = value;
            }

        }
        /**
         * 商品属性
         */
        private void clearAttrs() {  attrs_ = null;

        }

        public static HistoryOrderGrill parseFrom(java.nio.ByteBuffer data)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
        }
        public static HistoryOrderGrill parseFrom(
                        java.nio.ByteBuffer data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryOrderGrill parseFrom(
                        ByteString data)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
        }
        public static HistoryOrderGrill parseFrom(
                        ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryOrderGrill parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
        }
        public static HistoryOrderGrill parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryOrderGrill parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
        }
        public static HistoryOrderGrill parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryOrderGrill parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryOrderGrill parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryOrderGrill parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
        }
        public static HistoryOrderGrill parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryOrderGrill prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 注文履歴（グリル）
         */
        public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                        HistoryOrderGrill, Builder> implements
                        HistoryOrderGrillOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 商品属性
             */
            @Override
            public boolean hasAttrs() {
                return instance.hasAttrs();
            }
            /**
             * 商品属性
             */
            @Override
            public HistoryOrderProductAttributes getAttrs() {
                return instance.getAttrs();
            }
            /**
             * 商品属性
             */
            public Builder setAttrs(HistoryOrderProductAttributes value) {
                copyOnWrite();
                instance.setAttrs(value);
                return this;
            }
            /**
             * 商品属性
             */
            public Builder setAttrs(
                            HistoryOrderProductAttributes.Builder builderForValue) {
                copyOnWrite();
                instance.setAttrs(builderForValue.build());
                return this;
            }
            /**
             * 商品属性
             */
            public Builder mergeAttrs(HistoryOrderProductAttributes value) {
                copyOnWrite();
                instance.mergeAttrs(value);
                return this;
            }
            /**
             * 商品属性
             */
            public Builder clearAttrs() {  copyOnWrite();
                instance.clearAttrs();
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
                    return new HistoryOrderGrill();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                                    "attrs_",
                    };
                    String info =
                                    "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryOrderGrill> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryOrderGrill.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                                new DefaultInstanceBasedParser<HistoryOrderGrill>(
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


        private static final HistoryOrderGrill DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new HistoryOrderGrill();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                            HistoryOrderGrill.class, DEFAULT_INSTANCE);
        }

        public static HistoryOrderGrill getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryOrderGrill> PARSER;

        public static com.google.protobuf.Parser<HistoryOrderGrill> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HistoryOrderProductAttributesOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

        /**
         * 商品コード
         */
        String getProductCode();
        /**
         * 商品コード
         */
        ByteString
        getProductCodeBytes();

        /**
         * 数量
         */
        int getQuantity();

        /**
         * 単価
         */
        int getUnitPrice();

        /**
         * 商品名
         */
        String getName();
        /**
         * 商品名
         */
        ByteString
        getNameBytes();
    }

    /**
     * 商品属性
     */
    public  static final class HistoryOrderProductAttributes extends
                    com.google.protobuf.GeneratedMessageLite<
                                    HistoryOrderProductAttributes, HistoryOrderProductAttributes.Builder> implements
                    HistoryOrderProductAttributesOrBuilder {
        private HistoryOrderProductAttributes() {
            productCode_ = "";
            name_ = "";
        }
        public static final int PRODUCT_CODE_FIELD_NUMBER = 1;
        private String productCode_;
        /**
         * 商品コード
         */
        @Override
        public String getProductCode() {
            return productCode_;
        }
        /**
         * 商品コード
         */
        @Override
        public ByteString
        getProductCodeBytes() {
            return ByteString.copyFromUtf8(productCode_);
        }
        /**
         * 商品コード
         */
        private void setProductCode(
                        String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            productCode_ = value;
        }
        /**
         * 商品コード
         */
        private void clearProductCode() {

            productCode_ = getDefaultInstance().getProductCode();
        }
        /**
         * 商品コード
         */
        private void setProductCodeBytes(
                        ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            productCode_ = value.toStringUtf8();
        }

        public static final int QUANTITY_FIELD_NUMBER = 2;
        private int quantity_;
        /**
         * 数量
         */
        @Override
        public int getQuantity() {
            return quantity_;
        }
        /**
         * 数量
         */
        private void setQuantity(int value) {

            quantity_ = value;
        }
        /**
         * 数量
         */
        private void clearQuantity() {

            quantity_ = 0;
        }

        public static final int UNIT_PRICE_FIELD_NUMBER = 3;
        private int unitPrice_;
        /**
         * 単価
         */
        @Override
        public int getUnitPrice() {
            return unitPrice_;
        }
        /**
         * 単価
         */
        private void setUnitPrice(int value) {

            unitPrice_ = value;
        }
        /**
         * 単価
         */
        private void clearUnitPrice() {

            unitPrice_ = 0;
        }

        public static final int NAME_FIELD_NUMBER = 4;
        private String name_;
        /**
         * 商品名
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * 商品名
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * 商品名
         */
        private void setName(
                        String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
        }
        /**
         * 商品名
         */
        private void clearName() {

            name_ = getDefaultInstance().getName();
        }
        /**
         * 商品名
         */
        private void setNameBytes(
                        ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        public static HistoryOrderProductAttributes parseFrom(java.nio.ByteBuffer data)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        java.nio.ByteBuffer data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        ByteString data)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        ByteString data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryOrderProductAttributes parseFrom(byte[] data)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        byte[] data,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryOrderProductAttributes parseFrom(java.io.InputStream input)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryOrderProductAttributes parseDelimitedFrom(java.io.InputStream input)
                        throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryOrderProductAttributes parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        com.google.protobuf.CodedInputStream input)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input);
        }
        public static HistoryOrderProductAttributes parseFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                            DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryOrderProductAttributes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * 商品属性
         */
        public static final class Builder extends
                        com.google.protobuf.GeneratedMessageLite.Builder<
                                        HistoryOrderProductAttributes, Builder> implements
                        HistoryOrderProductAttributesOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * 商品コード
             */
            @Override
            public String getProductCode() {
                return instance.getProductCode();
            }
            /**
             * 商品コード
             */
            @Override
            public ByteString
            getProductCodeBytes() {
                return instance.getProductCodeBytes();
            }
            /**
             * 商品コード
             */
            public Builder setProductCode(
                            String value) {
                copyOnWrite();
                instance.setProductCode(value);
                return this;
            }
            /**
             * 商品コード
             */
            public Builder clearProductCode() {
                copyOnWrite();
                instance.clearProductCode();
                return this;
            }
            /**
             * 商品コード
             */
            public Builder setProductCodeBytes(
                            ByteString value) {
                copyOnWrite();
                instance.setProductCodeBytes(value);
                return this;
            }
            /**
             * 数量
             */
            @Override
            public int getQuantity() {
                return instance.getQuantity();
            }
            /**
             * 数量
             */
            public Builder setQuantity(int value) {
                copyOnWrite();
                instance.setQuantity(value);
                return this;
            }
            /**
             * 数量
             */
            public Builder clearQuantity() {
                copyOnWrite();
                instance.clearQuantity();
                return this;
            }
            /**
             * 単価
             */
            @Override
            public int getUnitPrice() {
                return instance.getUnitPrice();
            }
            /**
             * 単価
             */
            public Builder setUnitPrice(int value) {
                copyOnWrite();
                instance.setUnitPrice(value);
                return this;
            }
            /**
             * 単価
             */
            public Builder clearUnitPrice() {
                copyOnWrite();
                instance.clearUnitPrice();
                return this;
            }
            /**
             * 商品名
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * 商品名
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * 商品名
             */
            public Builder setName(
                            String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * 商品名
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * 商品名
             */
            public Builder setNameBytes(
                            ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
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
                    return new HistoryOrderProductAttributes();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                                    "productCode_",
                                    "quantity_",
                                    "unitPrice_",
                                    "name_",
                    };
                    String info =
                                    "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0004\u0003\u0004\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryOrderProductAttributes> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryOrderProductAttributes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                                new DefaultInstanceBasedParser<HistoryOrderProductAttributes>(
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


        private static final HistoryOrderProductAttributes DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new HistoryOrderProductAttributes();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                            HistoryOrderProductAttributes.class, DEFAULT_INSTANCE);
        }

        public static HistoryOrderProductAttributes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryOrderProductAttributes> PARSER;

        public static com.google.protobuf.Parser<HistoryOrderProductAttributes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class HistoryOrderStore
            extends GeneratedMessageLite<HistoryOrderStore, HistoryOrderStore.Builder>
            implements HistoryOrderStoreOrBuilder {
        public static final int ADDRESS_FIELD_NUMBER = 3;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LATITUDE_FIELD_NUMBER = 5;
        public static final int LONGITUDE_FIELD_NUMBER = 6;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<HistoryOrderStore> PARSER;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 7;
        public static final int ZIPCODE_FIELD_NUMBER = 4;
        private static final HistoryOrderStore DEFAULT_INSTANCE = new HistoryOrderStore();
        private double latitude_;
        private double longitude_;
        private String id_ = "";
        private String name_ = "";
        private String address_ = "";
        private String zipcode_ = "";
        private String phoneNumber_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(HistoryOrderStore.class, DEFAULT_INSTANCE);
        }

        public static HistoryOrderStore.Builder newBuilder() {
            return (HistoryOrderStore.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HistoryOrderStore parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static HistoryOrderStore parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static HistoryOrderStore.Builder newBuilder(HistoryOrderStore store) {
            return (HistoryOrderStore.Builder) DEFAULT_INSTANCE.createBuilder(store);
        }

        public static HistoryOrderStore parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, lite);
        }

        public static HistoryOrderStore parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, lite);
        }

        public static HistoryOrderStore parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
        }

        public static HistoryOrderStore parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, lite);
        }

        public static HistoryOrderStore parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static HistoryOrderStore parseFrom(byte[] bytes, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, lite);
        }

        public static HistoryOrderStore parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static HistoryOrderStore parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
        }

        public static HistoryOrderStore parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static HistoryOrderStore parseFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
        }

        private HistoryOrderStore() {}

        // Static accessors through which the Builder reaches the private mutators.
        static void doSetZipcodeBytes(HistoryOrderStore store, ByteString value) {
            store.setZipcodeBytes(value);
        }

        static HistoryOrderStore defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        private void clearAddress() {
            address_ = getDefaultInstance().getAddress();
        }

        private void clearId() {
            id_ = getDefaultInstance().getId();
        }

        private void clearLatitude() {
            latitude_ = 0.0;
        }

        private void clearLongitude() {
            longitude_ = 0.0;
        }

        private void clearName() {
            name_ = getDefaultInstance().getName();
        }

        private void clearPhoneNumber() {
            phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        private void clearZipcode() {
            zipcode_ = getDefaultInstance().getZipcode();
        }

        public static HistoryOrderStore getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void doClearAddress(HistoryOrderStore store) {
            store.clearAddress();
        }

        static void doClearId(HistoryOrderStore store) {
            store.clearId();
        }

        static void doClearLatitude(HistoryOrderStore store) {
            store.clearLatitude();
        }

        static void doClearLongitude(HistoryOrderStore store) {
            store.clearLongitude();
        }

        static void doClearName(HistoryOrderStore store) {
            store.clearName();
        }

        static void doClearPhoneNumber(HistoryOrderStore store) {
            store.clearPhoneNumber();
        }

        static void doClearZipcode(HistoryOrderStore store) {
            store.clearZipcode();
        }

        static void doSetAddress(HistoryOrderStore store, String value) {
            store.setAddress(value);
        }

        public static Parser<HistoryOrderStore> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void doSetAddressBytes(HistoryOrderStore store, ByteString value) {
            store.setAddressBytes(value);
        }

        static void doSetId(HistoryOrderStore store, String value) {
            store.setId(value);
        }

        static void doSetIdBytes(HistoryOrderStore store, ByteString value) {
            store.setIdBytes(value);
        }

        private void setAddress(String address_) {
            address_.getClass();
            this.address_ = address_;
        }

        private void setAddressBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            address_ = value.toStringUtf8();
        }

        private void setId(String id_) {
            id_.getClass();
            this.id_ = id_;
        }

        private void setIdBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            id_ = value.toStringUtf8();
        }

        private void setLatitude(double latitude_) {
            this.latitude_ = latitude_;
        }

        private void setLongitude(double longitude_) {
            this.longitude_ = longitude_;
        }

        private void setName(String name_) {
            name_.getClass();
            this.name_ = name_;
        }

        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        private void setPhoneNumber(String phoneNumber_) {
            phoneNumber_.getClass();
            this.phoneNumber_ = phoneNumber_;
        }

        private void setPhoneNumberBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            phoneNumber_ = value.toStringUtf8();
        }

        private void setZipcode(String zipcode_) {
            zipcode_.getClass();
            this.zipcode_ = zipcode_;
        }

        private void setZipcodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            zipcode_ = value.toStringUtf8();
        }

        static void doSetLatitude(HistoryOrderStore store, double value) {
            store.setLatitude(value);
        }

        static void doSetLongitude(HistoryOrderStore store, double value) {
            store.setLongitude(value);
        }

        static void doSetName(HistoryOrderStore store, String value) {
            store.setName(value);
        }

        static void doSetNameBytes(HistoryOrderStore store, ByteString value) {
            store.setNameBytes(value);
        }

        static void doSetPhoneNumber(HistoryOrderStore store, String value) {
            store.setPhoneNumber(value);
        }

        static void doSetPhoneNumberBytes(HistoryOrderStore store, ByteString value) {
            store.setPhoneNumberBytes(value);
        }

        static void doSetZipcode(HistoryOrderStore store, String value) {
            store.setZipcode(value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HistoryOrderStore();
                case NEW_BUILDER:
                    return new HistoryOrderStore.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"id_", "name_", "address_", "zipcode_", "latitude_", "longitude_",
                                "phoneNumber_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\0\u0006\0\u0007\u0208",
                                objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<HistoryOrderStore> parser = PARSER;
                        if (parser == null) {
                            Parser<HistoryOrderStore> tempParser;
                            synchronized (HistoryOrderStore.class) {
                                tempParser = PARSER;
                                if (tempParser == null) {
                                    tempParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = tempParser;
                                }
                            }
                            return tempParser;
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public String getAddress() {
            return address_;
        }

        @Override
        public ByteString getAddressBytes() {
            return ByteString.copyFromUtf8(address_);
        }

        @Override
        public String getId() {
            return id_;
        }

        @Override
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(id_);
        }

        @Override
        public double getLatitude() {
            return latitude_;
        }

        @Override
        public double getLongitude() {
            return longitude_;
        }

        @Override
        public String getName() {
            return name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }

        @Override
        public String getPhoneNumber() {
            return phoneNumber_;
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(phoneNumber_);
        }

        @Override
        public String getZipcode() {
            return zipcode_;
        }

        @Override
        public ByteString getZipcodeBytes() {
            return ByteString.copyFromUtf8(zipcode_);
        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<HistoryOrderStore, HistoryOrderStore.Builder>
                implements HistoryOrderStoreOrBuilder {
            private Builder() {
                super(HistoryOrderStore.defaultInstanceForBuilder());
            }

            public HistoryOrderStore.Builder clearAddress() {
                copyOnWrite();
                HistoryOrderStore.doClearAddress(instance);
                return this;
            }

            public HistoryOrderStore.Builder clearId() {
                copyOnWrite();
                HistoryOrderStore.doClearId(instance);
                return this;
            }

            public HistoryOrderStore.Builder clearLatitude() {
                copyOnWrite();
                HistoryOrderStore.doClearLatitude(instance);
                return this;
            }

            public HistoryOrderStore.Builder clearLongitude() {
                copyOnWrite();
                HistoryOrderStore.doClearLongitude(instance);
                return this;
            }

            public HistoryOrderStore.Builder clearName() {
                copyOnWrite();
                HistoryOrderStore.doClearName(instance);
                return this;
            }

            public HistoryOrderStore.Builder clearPhoneNumber() {
                copyOnWrite();
                HistoryOrderStore.doClearPhoneNumber(instance);
                return this;
            }

            public HistoryOrderStore.Builder clearZipcode() {
                copyOnWrite();
                HistoryOrderStore.doClearZipcode(instance);
                return this;
            }

            @Override
            public String getAddress() {
                return instance.getAddress();
            }

            @Override
            public ByteString getAddressBytes() {
                return instance.getAddressBytes();
            }

            @Override
            public String getId() {
                return instance.getId();
            }

            @Override
            public ByteString getIdBytes() {
                return instance.getIdBytes();
            }

            @Override
            public double getLatitude() {
                return instance.getLatitude();
            }

            @Override
            public double getLongitude() {
                return instance.getLongitude();
            }

            @Override
            public String getName() {
                return instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }

            @Override
            public String getPhoneNumber() {
                return instance.getPhoneNumber();
            }

            @Override
            public ByteString getPhoneNumberBytes() {
                return instance.getPhoneNumberBytes();
            }

            @Override
            public String getZipcode() {
                return instance.getZipcode();
            }

            @Override
            public ByteString getZipcodeBytes() {
                return instance.getZipcodeBytes();
            }

            public HistoryOrderStore.Builder setAddress(String value) {
                copyOnWrite();
                HistoryOrderStore.doSetAddress(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setAddressBytes(ByteString value) {
                copyOnWrite();
                HistoryOrderStore.doSetAddressBytes(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setId(String value) {
                copyOnWrite();
                HistoryOrderStore.doSetId(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setIdBytes(ByteString value) {
                copyOnWrite();
                HistoryOrderStore.doSetIdBytes(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setLatitude(double value) {
                copyOnWrite();
                HistoryOrderStore.doSetLatitude(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setLongitude(double value) {
                copyOnWrite();
                HistoryOrderStore.doSetLongitude(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setName(String value) {
                copyOnWrite();
                HistoryOrderStore.doSetName(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setNameBytes(ByteString value) {
                copyOnWrite();
                HistoryOrderStore.doSetNameBytes(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setPhoneNumber(String value) {
                copyOnWrite();
                HistoryOrderStore.doSetPhoneNumber(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                HistoryOrderStore.doSetPhoneNumberBytes(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setZipcode(String value) {
                copyOnWrite();
                HistoryOrderStore.doSetZipcode(instance, value);
                return this;
            }

            public HistoryOrderStore.Builder setZipcodeBytes(ByteString value) {
                copyOnWrite();
                HistoryOrderStore.doSetZipcodeBytes(instance, value);
                return this;
            }
        }
    }

    public interface HistoryOrderStoreOrBuilder extends MessageLiteOrBuilder {
        String getAddress();

        ByteString getAddressBytes();

        String getId();

        ByteString getIdBytes();

        double getLatitude();

        double getLongitude();

        String getName();

        ByteString getNameBytes();

        String getPhoneNumber();

        ByteString getPhoneNumberBytes();

        String getZipcode();

        ByteString getZipcodeBytes();
    }

    public static final class HistoryOrder extends GeneratedMessageLite<HistoryOrder, HistoryOrder.Builder>
            implements HistoryOrderOrBuilder {
        public static final int ADDRESS_DELIVERY_USER_INFO_FIELD_NUMBER = 14;
        public static final int CONSUMER_VIEW_STATUS_FIELD_NUMBER = 4;
        public static final int CREATED_AT_FIELD_NUMBER = 13;
        public static final int DELIVERY_METHOD_FIELD_NUMBER = 5;
        public static final int DISPLAY_ORDER_NUMBER_FIELD_NUMBER = 8;
        public static final int FULFILMENT_AT_FIELD_NUMBER = 10;
        public static final int ORDER_CODE_FIELD_NUMBER = 1;
        private static volatile Parser<HistoryOrder> PARSER;
        public static final int PAYMENT_METHOD_FIELD_NUMBER = 6;
        public static final int PRODUCTS_FIELD_NUMBER = 11;
        public static final int SHORT_ORDER_CODE_FIELD_NUMBER = 2;
        public static final int STATUS_FIELD_NUMBER = 3;
        public static final int STORE_FIELD_NUMBER = 12;
        public static final int TOTAL_AMOUNT_FIELD_NUMBER = 7;
        private static final HistoryOrder DEFAULT_INSTANCE = new HistoryOrder();
        private HistoryAddressDeliveryUserInfo addressDeliveryUserInfo_;
        private int consumerViewStatus_;
        private Timestamp createdAt_;
        private McdOrder.DeliveryMethod deliveryMethod_;
        private Timestamp fulfilmentAt_;
        private McdOrder.PaymentMethod paymentMethod_;
        private int status_;
        private HistoryOrderStore store_;
        private int totalAmount_;
        private String orderCode_ = "";
        private String shortOrderCode_ = "";
        private String displayOrderNumber_ = "";
        private Internal.ProtobufList<HistoryOrderProduct> products_ = GeneratedMessageLite.emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(HistoryOrder.class, DEFAULT_INSTANCE);
        }

        private void addProducts(HistoryOrderProduct product) {
            product.getClass();
            ensureProductsIsMutable();
            products_.add(product);
        }

        public static HistoryOrder.Builder newBuilder() {
            return (HistoryOrder.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HistoryOrder parseDelimitedFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
        }

        public static HistoryOrder parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
        }

        public static HistoryOrder.Builder newBuilder(HistoryOrder order) {
            return (HistoryOrder.Builder) DEFAULT_INSTANCE.createBuilder(order);
        }

        public static HistoryOrder parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, lite);
        }

        public static HistoryOrder parseFrom(ByteBuffer buffer, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, lite);
        }

        public static HistoryOrder parseFrom(ByteString string) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string);
        }

        private void addProducts(int index, HistoryOrderProduct product) {
            product.getClass();
            ensureProductsIsMutable();
            products_.add(index, product);
        }

        public static HistoryOrder parseFrom(ByteString string, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, string, lite);
        }

        public static HistoryOrder parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
        }

        public static HistoryOrder parseFrom(byte[] bytes, ExtensionRegistryLite lite)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, lite);
        }

        public static HistoryOrder parseFrom(InputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static HistoryOrder parseFrom(InputStream stream, ExtensionRegistryLite lite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
        }

        public static HistoryOrder parseFrom(CodedInputStream stream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
        }

        public static HistoryOrder parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, lite);
        }

        private HistoryOrder() {}

        // Static accessors through which the Builder reaches the private mutators.
        static void mergeDeliveryMethodFor(HistoryOrder order, McdOrder.DeliveryMethod method) {
            order.mergeDeliveryMethod(method);
        }

        static void mergeFulfilmentAtFor(HistoryOrder order, Timestamp timestamp) {
            order.mergeFulfilmentAt(timestamp);
        }

        static void mergePaymentMethodFor(HistoryOrder order, McdOrder.PaymentMethod method) {
            order.mergePaymentMethod(method);
        }

        static void mergeStoreFor(HistoryOrder order, HistoryOrderStore store) {
            order.mergeStore(store);
        }

        static void removeProductsAt(HistoryOrder order, int index) {
            order.removeProducts(index);
        }

        static void setAddressDeliveryUserInfoFor(HistoryOrder order, HistoryAddressDeliveryUserInfo info) {
            order.setAddressDeliveryUserInfo(info);
        }

        static void setConsumerViewStatusFor(HistoryOrder order, McdOrder.Order.ConsumerViewStatus status) {
            order.setConsumerViewStatus(status);
        }

        static void setConsumerViewStatusValueFor(HistoryOrder order, int value) {
            order.setConsumerViewStatusValue(value);
        }

        static void setCreatedAtFor(HistoryOrder order, Timestamp timestamp) {
            order.setCreatedAt(timestamp);
        }

        static void setDeliveryMethodFor(HistoryOrder order, McdOrder.DeliveryMethod method) {
            order.setDeliveryMethod(method);
        }

        static void setDisplayOrderNumberFor(HistoryOrder order, String value) {
            order.setDisplayOrderNumber(value);
        }

        static void setDisplayOrderNumberBytesFor(HistoryOrder order, ByteString value) {
            order.setDisplayOrderNumberBytes(value);
        }

        static void setFulfilmentAtFor(HistoryOrder order, Timestamp timestamp) {
            order.setFulfilmentAt(timestamp);
        }

        static void setOrderCodeFor(HistoryOrder order, String value) {
            order.setOrderCode(value);
        }

        static void setOrderCodeBytesFor(HistoryOrder order, ByteString value) {
            order.setOrderCodeBytes(value);
        }

        // Static entry points to the private mutators below.

        static void applyPaymentMethod(
                HistoryOrder messageInfo,
                McdOrder.PaymentMethod value) {
            messageInfo.setPaymentMethod(value);
        }

        static void applyProduct(
                HistoryOrder messageInfo,
                int index,
                HistoryOrderProduct value) {
            messageInfo.setProducts(index, value);
        }

        static void applyShortOrderCode(
                HistoryOrder messageInfo,
                String value) {
            messageInfo.setShortOrderCode(value);
        }

        static void applyShortOrderCodeBytes(
                HistoryOrder messageInfo,
                ByteString value) {
            messageInfo.setShortOrderCodeBytes(value);
        }

        static void applyStatus(
                HistoryOrder messageInfo,
                McdOrder.Order.Status value) {
            messageInfo.setStatus(value);
        }

        static void applyStatusValue(
                HistoryOrder messageInfo,
                int value) {
            messageInfo.setStatusValue(value);
        }

        static void applyStore(
                HistoryOrder messageInfo,
                HistoryOrderStore value) {
            messageInfo.setStore(value);
        }

        static void applyTotalAmount(
                HistoryOrder messageInfo,
                int value) {
            messageInfo.setTotalAmount(value);
        }

        static HistoryOrder getDefaultInstanceRef() {
            return DEFAULT_INSTANCE;
        }

        private void addAllProducts(Iterable<? extends HistoryOrderProduct> values) {
            ensureProductsIsMutable();
            AbstractMessageLite.addAll(values, products_);
        }

        private void clearAddressDeliveryUserInfo() {
            addressDeliveryUserInfo_ = null;
        }

        private void clearConsumerViewStatus() {
            consumerViewStatus_ = 0;
        }

        private void clearCreatedAt() {
            createdAt_ = null;
        }

        private void clearDeliveryMethod() {
            deliveryMethod_ = null;
        }

        private void clearDisplayOrderNumber() {
            displayOrderNumber_ = getDefaultInstance().getDisplayOrderNumber();
        }

        private void clearFulfilmentAt() {
            fulfilmentAt_ = null;
        }

        private void clearOrderCode() {
            orderCode_ = getDefaultInstance().getOrderCode();
        }

        private void clearPaymentMethod() {
            paymentMethod_ = null;
        }

        private void clearProducts() {
            products_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void clearShortOrderCode() {
            shortOrderCode_ = getDefaultInstance().getShortOrderCode();
        }

        private void clearStatus() {
            status_ = 0;
        }

        private void clearStore() {
            store_ = null;
        }

        private void clearTotalAmount() {
            totalAmount_ = 0;
        }

        private void ensureProductsIsMutable() {
            Internal.ProtobufList<HistoryOrderProduct> list = this.products_;
            if (!list.isModifiable()) {
                this.products_ = GeneratedMessageLite.mutableCopy(list);
            }
        }

        public static HistoryOrder getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        static void applyAddAllProducts(
                HistoryOrder messageInfo,
                Iterable values) {
            messageInfo.addAllProducts(values);
        }

        static void applyAddProductAt(
                HistoryOrder messageInfo,
                int index,
                HistoryOrderProduct value) {
            messageInfo.addProducts(index, value);
        }

        static void applyAddProduct(
                HistoryOrder messageInfo,
                HistoryOrderProduct value) {
            messageInfo.addProducts(value);
        }

        static void applyClearAddressDeliveryUserInfo(
                HistoryOrder messageInfo) {
            messageInfo.clearAddressDeliveryUserInfo();
        }

        static void applyClearConsumerViewStatus(
                HistoryOrder messageInfo) {
            messageInfo.clearConsumerViewStatus();
        }

        private void mergeAddressDeliveryUserInfo(HistoryAddressDeliveryUserInfo value) {
            value.getClass();
            HistoryAddressDeliveryUserInfo current = this.addressDeliveryUserInfo_;
            if (current != null
                    && current != HistoryAddressDeliveryUserInfo.getDefaultInstance()) {
                this.addressDeliveryUserInfo_ = HistoryAddressDeliveryUserInfo.newBuilder(this.addressDeliveryUserInfo_)
                        .mergeFrom(value).buildPartial();
                return;
            }
            this.addressDeliveryUserInfo_ = value;
        }

        private void mergeCreatedAt(Timestamp value) {
            value.getClass();
            Timestamp current = this.createdAt_;
            if (current != null && current != Timestamp.getDefaultInstance()) {
                this.createdAt_ = Timestamp.newBuilder(this.createdAt_).mergeFrom(value).buildPartial();
                return;
            }
            this.createdAt_ = value;
        }

        private void mergeDeliveryMethod(McdOrder.DeliveryMethod value) {
            value.getClass();
            McdOrder.DeliveryMethod current = this.deliveryMethod_;
            if (current != null && current != McdOrder.DeliveryMethod.getDefaultInstance()) {
                this.deliveryMethod_ = McdOrder.DeliveryMethod.newBuilder(this.deliveryMethod_)
                        .mergeFrom(value).buildPartial();
                return;
            }
            this.deliveryMethod_ = value;
        }

        private void mergeFulfilmentAt(Timestamp value) {
            value.getClass();
            Timestamp current = this.fulfilmentAt_;
            if (current != null && current != Timestamp.getDefaultInstance()) {
                this.fulfilmentAt_ = Timestamp.newBuilder(this.fulfilmentAt_).mergeFrom(value).buildPartial();
                return;
            }
            this.fulfilmentAt_ = value;
        }

        private void mergePaymentMethod(McdOrder.PaymentMethod value) {
            value.getClass();
            McdOrder.PaymentMethod current = this.paymentMethod_;
            if (current != null && current != McdOrder.PaymentMethod.getDefaultInstance()) {
                this.paymentMethod_ = McdOrder.PaymentMethod.newBuilder(this.paymentMethod_).mergeFrom(value)
                        .buildPartial();
                return;
            }
            this.paymentMethod_ = value;
        }

        private void mergeStore(HistoryOrderStore value) {
            value.getClass();
            HistoryOrderStore current = this.store_;
            if (current != null && current != HistoryOrderStore.getDefaultInstance()) {
                this.store_ = HistoryOrderStore.newBuilder(this.store_).mergeFrom(value).buildPartial();
                return;
            }
            this.store_ = value;
        }

        static void applyClearCreatedAt(
                HistoryOrder messageInfo) {
            messageInfo.clearCreatedAt();
        }

        static void applyClearDeliveryMethod(
                HistoryOrder messageInfo) {
            messageInfo.clearDeliveryMethod();
        }

        static void applyClearDisplayOrderNumber(
                HistoryOrder messageInfo) {
            messageInfo.clearDisplayOrderNumber();
        }

        public static Parser<HistoryOrder> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static void applyClearFulfilmentAt(
                HistoryOrder messageInfo) {
            messageInfo.clearFulfilmentAt();
        }

        static void applyClearOrderCode(
                HistoryOrder messageInfo) {
            messageInfo.clearOrderCode();
        }

        private void removeProducts(int index) {
            ensureProductsIsMutable();
            products_.remove(index);
        }

        static void applyClearPaymentMethod(
                HistoryOrder messageInfo) {
            messageInfo.clearPaymentMethod();
        }

        private void setAddressDeliveryUserInfo(HistoryAddressDeliveryUserInfo value) {
            value.getClass();
            this.addressDeliveryUserInfo_ = value;
        }

        private void setConsumerViewStatus(McdOrder.Order.ConsumerViewStatus value) {
            consumerViewStatus_ = value.getNumber();
        }

        private void setConsumerViewStatusValue(int value) {
            this.consumerViewStatus_ = value;
        }

        private void setCreatedAt(Timestamp value) {
            value.getClass();
            this.createdAt_ = value;
        }

        private void setDeliveryMethod(McdOrder.DeliveryMethod value) {
            value.getClass();
            this.deliveryMethod_ = value;
        }

        private void setDisplayOrderNumber(String value) {
            value.getClass();
            this.displayOrderNumber_ = value;
        }

        private void setDisplayOrderNumberBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            displayOrderNumber_ = value.toStringUtf8();
        }

        private void setFulfilmentAt(Timestamp value) {
            value.getClass();
            this.fulfilmentAt_ = value;
        }

        private void setOrderCode(String value) {
            value.getClass();
            this.orderCode_ = value;
        }

        private void setOrderCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            orderCode_ = value.toStringUtf8();
        }

        private void setPaymentMethod(McdOrder.PaymentMethod value) {
            value.getClass();
            this.paymentMethod_ = value;
        }

        private void setProducts(int index, HistoryOrderProduct value) {
            value.getClass();
            ensureProductsIsMutable();
            products_.set(index, value);
        }

        private void setShortOrderCode(String value) {
            value.getClass();
            this.shortOrderCode_ = value;
        }

        private void setShortOrderCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            shortOrderCode_ = value.toStringUtf8();
        }

        private void setStatus(McdOrder.Order.Status value) {
            status_ = value.getNumber();
        }

        private void setStatusValue(int value) {
            this.status_ = value;
        }

        private void setStore(HistoryOrderStore value) {
            value.getClass();
            this.store_ = value;
        }

        private void setTotalAmount(int value) {
            this.totalAmount_ = value;
        }

        static void applyClearProducts(
                HistoryOrder messageInfo) {
            messageInfo.clearProducts();
        }

        static void applyClearShortOrderCode(
                HistoryOrder messageInfo) {
            messageInfo.clearShortOrderCode();
        }

        static void applyClearStatus(
                HistoryOrder messageInfo) {
            messageInfo.clearStatus();
        }

        static void applyClearStore(
                HistoryOrder messageInfo) {
            messageInfo.clearStore();
        }

        static void applyClearTotalAmount(
                HistoryOrder messageInfo) {
            messageInfo.clearTotalAmount();
        }

        static void applyMergeAddressDeliveryUserInfo(
                HistoryOrder messageInfo,
                HistoryAddressDeliveryUserInfo value) {
            messageInfo.mergeAddressDeliveryUserInfo(value);
        }

        static void applyMergeCreatedAt(
                HistoryOrder messageInfo,
                Timestamp value) {
            messageInfo.mergeCreatedAt(value);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new HistoryOrder();
                case NEW_BUILDER:
                    return new HistoryOrder.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        Object[] objects = {"orderCode_", "shortOrderCode_", "status_", "consumerViewStatus_",
                                "deliveryMethod_", "paymentMethod_", "totalAmount_", "displayOrderNumber_",
                                "fulfilmentAt_", "products_", HistoryOrderProduct.class, "store_", "createdAt_",
                                "addressDeliveryUserInfo_"};
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                                "\0\r\0\0\u0001\u000e\r\0\u0001\0\u0001\u0208\u0002\u0208\u0003\f\u0004\f\u0005\t\u0006\t\u0007\u0004\b\u0208\n\t\u000b\u001b\f\t\r\t\u000e\t",
                                objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<HistoryOrder> parser = PARSER;
                        if (parser == null) {
                            Parser localParser;
                            synchronized (HistoryOrder.class) {
                                localParser = PARSER;
                                if (localParser == null) {
                                    localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = localParser;
                                }
                            }
                            return localParser;
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public HistoryAddressDeliveryUserInfo getAddressDeliveryUserInfo() {
            HistoryAddressDeliveryUserInfo info = this.addressDeliveryUserInfo_;
            return info == null ? HistoryAddressDeliveryUserInfo.getDefaultInstance()
                    : info;
        }

        @Override
        public McdOrder.Order.ConsumerViewStatus getConsumerViewStatus() {
            McdOrder.Order.ConsumerViewStatus status = McdOrder.Order.ConsumerViewStatus.forNumber(consumerViewStatus_);
            return status == null ? McdOrder.Order.ConsumerViewStatus.UNRECOGNIZED : status;
        }

        @Override
        public int getConsumerViewStatusValue() {
            return consumerViewStatus_;
        }

        @Override
        public Timestamp getCreatedAt() {
            Timestamp createdAt = this.createdAt_;
            return createdAt == null ? Timestamp.getDefaultInstance() : createdAt;
        }

        @Override
        public McdOrder.DeliveryMethod getDeliveryMethod() {
            McdOrder.DeliveryMethod deliveryMethod = this.deliveryMethod_;
            return deliveryMethod == null ? McdOrder.DeliveryMethod.getDefaultInstance() : deliveryMethod;
        }

        @Override
        public String getDisplayOrderNumber() {
            return displayOrderNumber_;
        }

        @Override
        public ByteString getDisplayOrderNumberBytes() {
            return ByteString.copyFromUtf8(displayOrderNumber_);
        }

        @Override
        public Timestamp getFulfilmentAt() {
            Timestamp fulfilmentAt = this.fulfilmentAt_;
            return fulfilmentAt == null ? Timestamp.getDefaultInstance() : fulfilmentAt;
        }

        @Override
        public String getOrderCode() {
            return orderCode_;
        }

        @Override
        public ByteString getOrderCodeBytes() {
            return ByteString.copyFromUtf8(orderCode_);
        }

        @Override
        public McdOrder.PaymentMethod getPaymentMethod() {
            McdOrder.PaymentMethod paymentMethod = this.paymentMethod_;
            return paymentMethod == null ? McdOrder.PaymentMethod.getDefaultInstance() : paymentMethod;
        }

        @Override
        public HistoryOrderProduct getProducts(int index) {
            return products_.get(index);
        }

        @Override
        public int getProductsCount() {
            return products_.size();
        }

        @Override
        public List<HistoryOrderProduct> getProductsList() {
            return products_;
        }

        public HistoryOrderProductOrBuilder getProductsOrBuilder(int index) {
            return products_.get(index);
        }

        public List<? extends HistoryOrderProductOrBuilder> getProductsOrBuilderList() {
            return products_;
        }

        @Override
        public String getShortOrderCode() {
            return shortOrderCode_;
        }

        @Override
        public ByteString getShortOrderCodeBytes() {
            return ByteString.copyFromUtf8(shortOrderCode_);
        }

        @Override
        public McdOrder.Order.Status getStatus() {
            McdOrder.Order.Status status = McdOrder.Order.Status.forNumber(status_);
            return status == null ? McdOrder.Order.Status.UNRECOGNIZED : status;
        }

        @Override
        public int getStatusValue() {
            return status_;
        }

        @Override
        public HistoryOrderStore getStore() {
            HistoryOrderStore store = this.store_;
            return store == null ? HistoryOrderStore.getDefaultInstance() : store;
        }

        @Override
        public int getTotalAmount() {
            return totalAmount_;
        }

        @Override
        public boolean hasAddressDeliveryUserInfo() {
            return addressDeliveryUserInfo_ != null;
        }

        @Override
        public boolean hasCreatedAt() {
            return createdAt_ != null;
        }

        @Override
        public boolean hasDeliveryMethod() {
            return deliveryMethod_ != null;
        }

        @Override
        public boolean hasFulfilmentAt() {
            return fulfilmentAt_ != null;
        }

        @Override
        public boolean hasPaymentMethod() {
            return paymentMethod_ != null;
        }

        @Override
        public boolean hasStore() {
            return store_ != null;
        }

        /**
         * Reads delegate to the current instance; writes copy it first and then
         * go through the static mutators of {@link HistoryOrder}.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HistoryOrder, Builder> implements
                HistoryOrderOrBuilder {
            /**
             * The constructor is private, so builders come only from what this class hands out.
             */
            private Builder() {
                // The builder starts on the shared default instance and copies nothing until its
                // first write.
                super(HistoryOrder.getDefaultInstanceRef());
            }

            /**
             * Each getter reads the current instance, so a read straight after a write sees that
             * write. A getter never triggers a copy.
             */
            @Override
            public boolean hasCreatedAt() {
                return instance.hasCreatedAt();
            }

            @Override
            public Timestamp getCreatedAt() {
                return instance.getCreatedAt();
            }

            public Builder setCreatedAt(Timestamp value) {
                // copyOnWrite must run before the static mutator. Until the first write, instance
                // is the shared default taken in the constructor, and after build() it is the
                // message that was handed out. Writing to it without the copy would change objects
                // other code already holds. Every setter, merge, add, remove and clear in this
                // builder keeps this order.
                copyOnWrite();
                setCreatedAtFor(instance, value);
                // Returning this lets calls chain. Every mutator below returns the same builder,
                // never a new one.
                return this;
            }

            public Builder setCreatedAt(
                    Timestamp.Builder builderForValue) {
                copyOnWrite();
                // builderForValue is built at call time, so later changes to that builder never
                // reach this field. The same holds for every overload here that takes a Builder.
                setCreatedAtFor(instance, builderForValue.build());
                return this;
            }

            public Builder mergeCreatedAt(Timestamp value) {
                copyOnWrite();
                applyMergeCreatedAt(instance, value);
                return this;
            }

            public Builder clearCreatedAt() {
                copyOnWrite();
                applyClearCreatedAt(instance);
                return this;
            }

            @Override
            public boolean hasFulfilmentAt() {
                return instance.hasFulfilmentAt();
            }

            @Override
            public Timestamp getFulfilmentAt() {
                return instance.getFulfilmentAt();
            }

            public Builder setFulfilmentAt(Timestamp value) {
                copyOnWrite();
                setFulfilmentAtFor(instance, value);
                return this;
            }

            public Builder setFulfilmentAt(
                    Timestamp.Builder builderForValue) {
                copyOnWrite();
                setFulfilmentAtFor(instance, builderForValue.build());
                return this;
            }

            public Builder mergeFulfilmentAt(Timestamp value) {
                copyOnWrite();
                mergeFulfilmentAtFor(instance, value);
                return this;
            }

            public Builder clearFulfilmentAt() {
                copyOnWrite();
                applyClearFulfilmentAt(instance);
                return this;
            }

            @Override
            public String getShortOrderCode() {
                return instance.getShortOrderCode();
            }

            @Override
            public ByteString
            getShortOrderCodeBytes() {
                // This is the byte form of the same field that getShortOrderCode reads. Either
                // setter writes that one field.
                return instance.getShortOrderCodeBytes();
            }

            public Builder setShortOrderCode(
                    String value) {
                copyOnWrite();
                applyShortOrderCode(instance, value);
                return this;
            }

            public Builder setShortOrderCodeBytes(ByteString value) {
                copyOnWrite();
                applyShortOrderCodeBytes(instance, value);
                return this;
            }

            public Builder clearShortOrderCode() {
                copyOnWrite();
                applyClearShortOrderCode(instance);
                return this;
            }

            @Override
            public int getStatusValue() {
                return instance.getStatusValue();
            }

            /**
             * This stores the raw enum number, which need not match any constant in
             * McdOrder.Order.Status. getStatusValue reads it back unchanged.
             */
            public Builder setStatusValue(int value) {
                copyOnWrite();
                applyStatusValue(instance, value);
                return this;
            }

            @Override
            public McdOrder.Order.Status getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(McdOrder.Order.Status value) {
                copyOnWrite();
                applyStatus(instance, value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                applyClearStatus(instance);
                return this;
            }

            @Override
            public boolean hasPaymentMethod() {
                return instance.hasPaymentMethod();
            }

            @Override
            public McdOrder.PaymentMethod getPaymentMethod() {
                return instance.getPaymentMethod();
            }

            public Builder setPaymentMethod(McdOrder.PaymentMethod value) {
                copyOnWrite();
                applyPaymentMethod(instance, value);
                return this;
            }

            public Builder setPaymentMethod(
                    McdOrder.PaymentMethod.Builder builderForValue) {
                copyOnWrite();
                applyPaymentMethod(instance, builderForValue.build());
                return this;
            }

            public Builder mergePaymentMethod(McdOrder.PaymentMethod value) {
                copyOnWrite();
                mergePaymentMethodFor(instance, value);
                return this;
            }

            public Builder clearPaymentMethod() {
                copyOnWrite();
                applyClearPaymentMethod(instance);
                return this;
            }

            @Override
            public int getTotalAmount() {
                return instance.getTotalAmount();
            }

            public Builder setTotalAmount(int value) {
                copyOnWrite();
                applyTotalAmount(instance, value);
                return this;
            }

            public Builder clearTotalAmount() {
                copyOnWrite();
                applyClearTotalAmount(instance);
                return this;
            }

            @Override
            public boolean hasStore() {
                return instance.hasStore();
            }

            @Override
            public HistoryOrderStore getStore() {
                return instance.getStore();
            }

            public Builder setStore(HistoryOrderStore value) {
                copyOnWrite();
                applyStore(instance, value);
                return this;
            }

            public Builder setStore(
                    HistoryOrderStore.Builder builderForValue) {
                copyOnWrite();
                applyStore(instance, builderForValue.build());
                return this;
            }

            public Builder mergeStore(HistoryOrderStore value) {
                copyOnWrite();
                mergeStoreFor(instance, value);
                return this;
            }

            public Builder clearStore() {
                copyOnWrite();
                applyClearStore(instance);
                return this;
            }

            @Override
            public String getDisplayOrderNumber() {
                return instance.getDisplayOrderNumber();
            }

            @Override
            public ByteString
            getDisplayOrderNumberBytes() {
                return instance.getDisplayOrderNumberBytes();
            }

            public Builder setDisplayOrderNumber(
                    String value) {
                copyOnWrite();
                setDisplayOrderNumberFor(instance, value);
                return this;
            }

            public Builder setDisplayOrderNumberBytes(
                    ByteString value) {
                copyOnWrite();
                setDisplayOrderNumberBytesFor(instance, value);
                return this;
            }

            public Builder clearDisplayOrderNumber() {
                copyOnWrite();
                applyClearDisplayOrderNumber(instance);
                return this;
            }

            @Override
            public boolean hasDeliveryMethod() {
                return instance.hasDeliveryMethod();
            }

            @Override
            public McdOrder.DeliveryMethod getDeliveryMethod() {
                return instance.getDeliveryMethod();
            }

            public Builder setDeliveryMethod(McdOrder.DeliveryMethod value) {
                copyOnWrite();
                setDeliveryMethodFor(instance, value);
                return this;
            }

            public Builder setDeliveryMethod(
                    McdOrder.DeliveryMethod.Builder builderForValue) {
                copyOnWrite();
                setDeliveryMethodFor(instance, builderForValue.build());
                return this;
            }

            public Builder mergeDeliveryMethod(McdOrder.DeliveryMethod value) {
                copyOnWrite();
                mergeDeliveryMethodFor(instance, value);
                return this;
            }

            public Builder clearDeliveryMethod() {
                copyOnWrite();
                applyClearDeliveryMethod(instance);
                return this;
            }

            @Override
            public List<HistoryOrderProduct>
            getProductsList() {
                // The list is wrapped read-only so callers cannot edit products without going
                // through copyOnWrite. The wrapper is a view over the list object held at call
                // time. After a later write copies the instance, it may keep showing the older
                // contents.
                return Collections.unmodifiableList(
                        instance.getProductsList());
            }

            @Override
            public int getProductsCount() {
                return instance.getProductsCount();
            }

            @Override
            public HistoryOrderProduct getProducts(int index) {
                return instance.getProducts(index);
            }

            public Builder setProducts(
                    int index, HistoryOrderProduct value) {
                copyOnWrite();
                applyProduct(instance, index, value);
                return this;
            }

            public Builder setProducts(
                    int index, HistoryOrderProduct.Builder builderForValue) {
                copyOnWrite();
                applyProduct(instance, index, builderForValue.build());
                return this;
            }

            public Builder addProducts(HistoryOrderProduct value) {
                copyOnWrite();
                applyAddProduct(instance, value);
                return this;
            }

            public Builder addProducts(
                    int index, HistoryOrderProduct value) {
                copyOnWrite();
                applyAddProductAt(instance, index, value);
                return this;
            }

            public Builder addProducts(
                    HistoryOrderProduct.Builder builderForValue) {
                copyOnWrite();
                applyAddProduct(instance, builderForValue.build());
                return this;
            }

            public Builder addProducts(
                    int index, HistoryOrderProduct.Builder builderForValue) {
                copyOnWrite();
                applyAddProductAt(instance, index, builderForValue.build());
                return this;
            }

            public Builder addAllProducts(
                    Iterable<? extends HistoryOrderProduct> values) {
                copyOnWrite();
                applyAddAllProducts(instance, values);
                return this;
            }

            public Builder clearProducts() {
                copyOnWrite();
                applyClearProducts(instance);
                return this;
            }

            public Builder removeProducts(int index) {
                copyOnWrite();
                removeProductsAt(instance, index);
                return this;
            }

            @Override
            public int getConsumerViewStatusValue() {
                return instance.getConsumerViewStatusValue();
            }

            /**
             * This is the raw-number path for the consumer view status, matching setStatusValue
             * for status.
             */
            public Builder setConsumerViewStatusValue(int value) {
                copyOnWrite();
                setConsumerViewStatusValueFor(instance, value);
                return this;
            }

            @Override
            public McdOrder.Order.ConsumerViewStatus getConsumerViewStatus() {
                return instance.getConsumerViewStatus();
            }

            public Builder setConsumerViewStatus(McdOrder.Order.ConsumerViewStatus value) {
                copyOnWrite();
                setConsumerViewStatusFor(instance, value);
                return this;
            }

            public Builder clearConsumerViewStatus() {
                copyOnWrite();
                applyClearConsumerViewStatus(instance);
                return this;
            }

            @Override
            public boolean hasAddressDeliveryUserInfo() {
                return instance.hasAddressDeliveryUserInfo();
            }

            @Override
            public HistoryAddressDeliveryUserInfo getAddressDeliveryUserInfo() {
                return instance.getAddressDeliveryUserInfo();
            }

            public Builder setAddressDeliveryUserInfo(HistoryAddressDeliveryUserInfo value) {
                copyOnWrite();
                setAddressDeliveryUserInfoFor(instance, value);
                return this;
            }

            public Builder setAddressDeliveryUserInfo(
                    HistoryAddressDeliveryUserInfo.Builder builderForValue) {
                copyOnWrite();
                setAddressDeliveryUserInfoFor(instance, builderForValue.build());
                return this;
            }

            public Builder mergeAddressDeliveryUserInfo(HistoryAddressDeliveryUserInfo value) {
                copyOnWrite();
                applyMergeAddressDeliveryUserInfo(instance, value);
                return this;
            }

            public Builder clearAddressDeliveryUserInfo() {
                copyOnWrite();
                applyClearAddressDeliveryUserInfo(instance);
                return this;
            }

            @Override
            public String getOrderCode() {
                return instance.getOrderCode();
            }

            @Override
            public ByteString
            getOrderCodeBytes() {
                return instance.getOrderCodeBytes();
            }

            public Builder setOrderCode(
                    String value) {
                copyOnWrite();
                setOrderCodeFor(instance, value);
                return this;
            }

            public Builder setOrderCodeBytes(
                    ByteString value) {
                copyOnWrite();
                setOrderCodeBytesFor(instance, value);
                return this;
            }

            public Builder clearOrderCode() {
                copyOnWrite();
                applyClearOrderCode(instance);
                return this;
            }
        }
    }

    /**
     * Both HistoryOrder and its Builder implement this interface, so read-only code can accept
     * either. Only the message-typed fields have has methods. Presence of the string, int and enum
     * fields cannot be asked for through this interface.
     */
    public interface HistoryOrderOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasCreatedAt();

        Timestamp getCreatedAt();

        boolean hasFulfilmentAt();

        Timestamp getFulfilmentAt();

        String getShortOrderCode();

        ByteString
        getShortOrderCodeBytes();

        int getStatusValue();

        McdOrder.Order.Status getStatus();

        boolean hasPaymentMethod();

        McdOrder.PaymentMethod getPaymentMethod();

        int getTotalAmount();

        boolean hasStore();

        HistoryOrderStore getStore();

        String getDisplayOrderNumber();

        ByteString
        getDisplayOrderNumberBytes();

        boolean hasDeliveryMethod();

        McdOrder.DeliveryMethod getDeliveryMethod();

        List<HistoryOrderProduct>
        getProductsList();

        HistoryOrderProduct getProducts(int index);

        int getProductsCount();

        int getConsumerViewStatusValue();

        McdOrder.Order.ConsumerViewStatus getConsumerViewStatus();

        boolean hasAddressDeliveryUserInfo();

        HistoryAddressDeliveryUserInfo getAddressDeliveryUserInfo();

        String getOrderCode();

        ByteString
        getOrderCodeBytes();
    }
    public static final class HistoryAddressDeliveryUserInfo extends GeneratedMessageLite<HistoryAddressDeliveryUserInfo, HistoryAddressDeliveryUserInfo.Builder> implements HistoryAddressDeliveryUserInfoOrBuilder {
        private HistoryAddressDeliveryUserInfo() {
        }

        private int bitField0_;

        public static final int DELIVERY_ADDRESS_FIELD_NUMBER = 1;
        private McdDyAddr.Address deliveryAddress_;
        @Override
        public boolean hasDeliveryAddress() {
            return deliveryAddress_ != null;
        }
        @Override
        public McdDyAddr.Address getDeliveryAddress() {
            return deliveryAddress_ == null ? McdDyAddr.Address.getDefaultInstance() : deliveryAddress_;
        }
        private void setDeliveryAddress(McdDyAddr.Address value) {
            value.getClass();
            deliveryAddress_ = value;
        }
        private void mergeDeliveryAddress(McdDyAddr.Address value) {
            value.getClass();
            if (deliveryAddress_ != null &&
                    deliveryAddress_ != McdDyAddr.Address.getDefaultInstance()) {
                deliveryAddress_ =
                        McdDyAddr.Address.newBuilder(deliveryAddress_).mergeFrom(value).buildPartial();
            } else {
                deliveryAddress_ = value;
            }
        }
        private void clearDeliveryAddress() {  deliveryAddress_ = null;
        }

        public static final int DROP_OFF_FIELD_NUMBER = 3;
        private McdOrder.DropOff dropOff_;
        @Override
        public boolean hasDropOff() {
            return ((bitField0_ & 1) != 0);
        }
        @Override
        public McdOrder.DropOff getDropOff() {
            return dropOff_ == null ? McdOrder.DropOff.getDefaultInstance() : dropOff_;
        }
        private void setDropOff(McdOrder.DropOff value) {
            value.getClass();
            dropOff_ = value;
            bitField0_ |= 1;
        }
        private void mergeDropOff(McdOrder.DropOff value) {
            value.getClass();
            if (dropOff_ != null &&
                    dropOff_ != McdOrder.DropOff.getDefaultInstance()) {
                dropOff_ =
                        McdOrder.DropOff.newBuilder(dropOff_).mergeFrom(value).buildPartial();
            } else {
                dropOff_ = value;
            }
            bitField0_ |= 1;
        }
        private void clearDropOff() {  dropOff_ = null;
            bitField0_ = (bitField0_ & ~1);
        }

        // Static accessors used by the Builder to reach the private mutators.
        static void clearInfoDeliveryAddress(HistoryAddressDeliveryUserInfo info) {
            info.clearDeliveryAddress();
        }

        static void clearInfoDropOff(HistoryAddressDeliveryUserInfo info) {
            info.clearDropOff();
        }

        static void mergeInfoDeliveryAddress(HistoryAddressDeliveryUserInfo info, McdDyAddr.Address address) {
            info.mergeDeliveryAddress(address);
        }

        static void mergeInfoDropOff(HistoryAddressDeliveryUserInfo info, McdOrder.DropOff off) {
            info.mergeDropOff(off);
        }

        static void setInfoDeliveryAddress(HistoryAddressDeliveryUserInfo info, McdDyAddr.Address address) {
            info.setDeliveryAddress(address);
        }

        static void setInfoDropOff(HistoryAddressDeliveryUserInfo info, McdOrder.DropOff off) {
            info.setDropOff(off);
        }

        static HistoryAddressDeliveryUserInfo defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static HistoryAddressDeliveryUserInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryAddressDeliveryUserInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryAddressDeliveryUserInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HistoryAddressDeliveryUserInfo, Builder> implements
                HistoryAddressDeliveryUserInfoOrBuilder {
            private Builder() {
                super(HistoryAddressDeliveryUserInfo.defaultInstanceForBuilder());
            }
            @Override
            public boolean hasDeliveryAddress() {
                return instance.hasDeliveryAddress();
            }
            @Override
            public McdDyAddr.Address getDeliveryAddress() {
                return instance.getDeliveryAddress();
            }
            public Builder setDeliveryAddress(McdDyAddr.Address value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDeliveryAddress(instance, value);
                return this;
            }
            public Builder setDeliveryAddress(
                    McdDyAddr.Address.Builder builderForValue) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDeliveryAddress(instance, builderForValue.build());
                return this;
            }
            public Builder mergeDeliveryAddress(McdDyAddr.Address value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.mergeInfoDeliveryAddress(instance, value);
                return this;
            }
            public Builder clearDeliveryAddress() {  copyOnWrite();
                HistoryAddressDeliveryUserInfo.clearInfoDeliveryAddress(instance);
                return this;
            }

            @Override
            public boolean hasDropOff() {
                return instance.hasDropOff();
            }
            @Override
            public McdOrder.DropOff getDropOff() {
                return instance.getDropOff();
            }
            public Builder setDropOff(McdOrder.DropOff value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDropOff(instance, value);
                return this;
            }
            public Builder setDropOff(
                    McdOrder.DropOff.Builder builderForValue) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDropOff(instance, builderForValue.build());
                return this;
            }
            public Builder mergeDropOff(McdOrder.DropOff value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.mergeInfoDropOff(instance, value);
                return this;
            }
            public Builder clearDropOff() {  copyOnWrite();
                HistoryAddressDeliveryUserInfo.clearInfoDropOff(instance);
                return this;
            }
        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryAddressDeliveryUserInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "deliveryAddress_",
                            "dropOff_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\t"
                                    + "\u0003\u1009\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryAddressDeliveryUserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryAddressDeliveryUserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final HistoryAddressDeliveryUserInfo DEFAULT_INSTANCE;
        static {
            HistoryAddressDeliveryUserInfo defaultInstance = new HistoryAddressDeliveryUserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    HistoryAddressDeliveryUserInfo.class, defaultInstance);
        }

        public static HistoryAddressDeliveryUserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryAddressDeliveryUserInfo> PARSER;

        public static com.google.protobuf.Parser<HistoryAddressDeliveryUserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HistoryAddressDeliveryUserInfoOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasDeliveryAddress();

        McdDyAddr.Address getDeliveryAddress();

        boolean hasDropOff();

        McdOrder.DropOff getDropOff();
    }

    public static final class GetHistoryOrdersOutput extends GeneratedMessageLite<GetHistoryOrdersOutput, GetHistoryOrdersOutput.Builder> implements GetHistoryOrdersOutputOrBuilder
    {
        public static final int ORDERS_FIELD_NUMBER = 3;

        private static final GetHistoryOrdersOutput DEFAULT_INSTANCE;
        private static volatile Parser<GetHistoryOrdersOutput> PARSER;
        private Internal.ProtobufList<HistoryOrder> orders_;

        static
        {
            DEFAULT_INSTANCE = new GetHistoryOrdersOutput();
            GeneratedMessageLite.registerDefaultInstance(GetHistoryOrdersOutput.class, DEFAULT_INSTANCE);
        }

        private GetHistoryOrdersOutput()
        {
            this.orders_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAllOrders(Iterable<? extends HistoryOrder> orderList)
        {
            ensureOrdersIsMutable();
            AbstractMessageLite.addAll(orderList, this.orders_);
        }

        private void addOrders(HistoryOrder historyOrder)
        {
            if (historyOrder == null)
            {
                throw new NullPointerException();
            }
            ensureOrdersIsMutable();
            this.orders_.add(historyOrder);
        }

        private void addOrders(int i, HistoryOrder historyOrder)
        {
            if (historyOrder == null)
            {
                throw new NullPointerException();
            }
            ensureOrdersIsMutable();
            this.orders_.add(i, historyOrder);
        }

        private void clearOrders()
        {
            this.orders_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureOrdersIsMutable()
        {
            Internal.ProtobufList<HistoryOrder> protobufList = this.orders_;
            if (!protobufList.isModifiable())
            {
                this.orders_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static GetHistoryOrdersOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder()
        {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetHistoryOrdersOutput getHistoryOrdersOutput)
        {
            return (Builder)DEFAULT_INSTANCE.createBuilder(getHistoryOrdersOutput);
        }

        private void removeOrders(int i)
        {
            ensureOrdersIsMutable();
            this.orders_.remove(i);
        }

        private void setOrders(int i, HistoryOrder historyOrder)
        {
            if (historyOrder == null)
            {
                throw new NullPointerException();
            }
            ensureOrdersIsMutable();
            this.orders_.set(i, historyOrder);
        }

        static void staticAddAllOrders(GetHistoryOrdersOutput getHistoryOrdersOutput, Iterable iterable) {
            getHistoryOrdersOutput.addAllOrders(iterable);
        }

        static void staticAddOrder(GetHistoryOrdersOutput getHistoryOrdersOutput, HistoryOrder historyOrder) {
            getHistoryOrdersOutput.addOrders(historyOrder);
        }

        static void staticAddOrderAt(GetHistoryOrdersOutput getHistoryOrdersOutput, int i, HistoryOrder historyOrder) {
            getHistoryOrdersOutput.addOrders(i, historyOrder);
        }

        static void staticClearOrders(GetHistoryOrdersOutput getHistoryOrdersOutput) {
            getHistoryOrdersOutput.clearOrders();
        }

        static void staticRemoveOrderAt(GetHistoryOrdersOutput getHistoryOrdersOutput, int i) {
            getHistoryOrdersOutput.removeOrders(i);
        }

        static void staticSetOrderAt(GetHistoryOrdersOutput getHistoryOrdersOutput, int i, HistoryOrder historyOrder) {
            getHistoryOrdersOutput.setOrders(i, historyOrder);
        }

        static GetHistoryOrdersOutput staticGetDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GetHistoryOrdersOutput parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static GetHistoryOrdersOutput parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static GetHistoryOrdersOutput parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(InputStream inputStream) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GetHistoryOrdersOutput parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static GetHistoryOrdersOutput parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static GetHistoryOrdersOutput parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GetHistoryOrdersOutput parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Parser<GetHistoryOrdersOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2)
        {
            switch (methodToInvoke)
            {
                case NEW_MUTABLE_INSTANCE:
                    return new GetHistoryOrdersOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = new Object[]{"orders_", HistoryOrder.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0001\u0000\u0003\u001b", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null)
                    {
                        synchronized (GetHistoryOrdersOutput.class)
                        {
                            parser = PARSER;
                            if (parser == null)
                            {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public HistoryOrder getOrders(int i)
        {
            return (HistoryOrder) this.orders_.get(i);
        }

        @Override
        public int getOrdersCount()
        {
            return this.orders_.size();
        }

        @Override
        public List<HistoryOrder> getOrdersList()
        {
            return this.orders_;
        }

        public HistoryOrderOrBuilder getOrdersOrBuilder(int i)
        {
            return (HistoryOrderOrBuilder) this.orders_.get(i);
        }

        public List<? extends HistoryOrderOrBuilder> getOrdersOrBuilderList()
        {
            return this.orders_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetHistoryOrdersOutput, GetHistoryOrdersOutput.Builder> implements GetHistoryOrdersOutputOrBuilder
        {
            public Builder addAllOrders(Iterable<? extends HistoryOrder> iterable)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddAllOrders((GetHistoryOrdersOutput)this.instance, iterable);
                return this;
            }

            public Builder addOrders(int i, HistoryOrder historyOrder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrderAt((GetHistoryOrdersOutput)this.instance, i, historyOrder);
                return this;
            }

            public Builder clearOrders()
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticClearOrders((GetHistoryOrdersOutput)this.instance);
                return this;
            }

            @Override
            public HistoryOrder getOrders(int i)
            {
                return ((GetHistoryOrdersOutput)this.instance).getOrders(i);
            }

            @Override
            public int getOrdersCount()
            {
                return ((GetHistoryOrdersOutput)this.instance).getOrdersCount();
            }

            @Override
            public List<HistoryOrder> getOrdersList()
            {
                return Collections.unmodifiableList(((GetHistoryOrdersOutput)this.instance).getOrdersList());
            }

            public Builder removeOrders(int i)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticRemoveOrderAt((GetHistoryOrdersOutput)this.instance, i);
                return this;
            }

            public Builder setOrders(int i, HistoryOrder historyOrder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticSetOrderAt((GetHistoryOrdersOutput)this.instance, i, historyOrder);
                return this;
            }

            private Builder()
            {
                super(GetHistoryOrdersOutput.staticGetDefaultInstance());
            }

            public Builder addOrders(HistoryOrder historyOrder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrder((GetHistoryOrdersOutput)this.instance, historyOrder);
                return this;
            }

            public Builder addOrders(int i, HistoryOrder.Builder builder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrderAt((GetHistoryOrdersOutput)this.instance, i, (HistoryOrder)builder.build());
                return this;
            }

            public Builder addOrders(HistoryOrder.Builder builder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrder((GetHistoryOrdersOutput)this.instance, (HistoryOrder)builder.build());
                return this;
            }

            public Builder setOrders(int i, HistoryOrder.Builder builder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticSetOrderAt((GetHistoryOrdersOutput)this.instance, i, (HistoryOrder)builder.build());
                return this;
            }
        }
    }

    public interface GetHistoryOrdersOutputOrBuilder extends MessageLiteOrBuilder
    {
        HistoryOrder getOrders(int i);

        int getOrdersCount();

        List<HistoryOrder> getOrdersList();
    }
  public interface GetHistoryOrdersInputOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The pageSize.
     */
    int getPageSize();

    /**
     * @return The pageNumber.
     */
    int getPageNumber();

    /**
     * @return A list containing the consumerViewStatuses.
     */
    java.util.List<jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus> getConsumerViewStatusesList();
    /**
     * @return The count of consumerViewStatuses.
     */
    int getConsumerViewStatusesCount();
    /**
     * @param index The index of the element to return.
     * @return The consumerViewStatuses at the given index.
     */
    jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus getConsumerViewStatuses(int index);
    /**
     * @return A list containing the enum numeric values on the wire for consumerViewStatuses.
     */
    java.util.List<java.lang.Integer>
    getConsumerViewStatusesValueList();
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of consumerViewStatuses at the given index.
     */
    int getConsumerViewStatusesValue(int index);
  }
  public  static final class GetHistoryOrdersInput extends
      com.google.protobuf.GeneratedMessageLite<
          GetHistoryOrdersInput, GetHistoryOrdersInput.Builder> implements
      GetHistoryOrdersInputOrBuilder {
    private GetHistoryOrdersInput() {
      consumerViewStatuses_ = emptyIntList();
    }
    public static final int PAGE_SIZE_FIELD_NUMBER = 1;
    private int pageSize_;
    /**
     * @return The pageSize.
     */
    @java.lang.Override
    public int getPageSize() {
      return pageSize_;
    }
    private void clearPageSize() {
      pageSize_ = 0;
    }
    /**
     * @param value The pageSize to set.
     */
    private void setPageSize(int value) {

      pageSize_ = value;
    }

    public static final int PAGE_NUMBER_FIELD_NUMBER = 2;
    private int pageNumber_;
    /**
     * @return The pageNumber.
     */
    @java.lang.Override
    public int getPageNumber() {
      return pageNumber_;
    }
    private void clearPageNumber() {
      pageNumber_ = 0;
    }
    /**
     * @param value The pageNumber to set.
     */
    private void setPageNumber(int value) {

      pageNumber_ = value;
    }

    public static final int CONSUMER_VIEW_STATUSES_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.IntList consumerViewStatuses_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus> consumerViewStatuses_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus>() {
              @java.lang.Override
              public jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus convert(java.lang.Integer from) {
                jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus result = jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus.forNumber(from);
                return result == null ? jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus.UNRECOGNIZED : result;
              }
            };
    /**
     * @return A list containing the consumerViewStatuses.
     */
    @java.lang.Override
    public java.util.List<jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus> getConsumerViewStatusesList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus>(consumerViewStatuses_, consumerViewStatuses_converter_);
    }
    /**
     * @return The count of consumerViewStatuses.
     */
    @java.lang.Override
    public int getConsumerViewStatusesCount() {
      return consumerViewStatuses_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The consumerViewStatuses at the given index.
     */
    @java.lang.Override
    public jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus getConsumerViewStatuses(int index) {
      return consumerViewStatuses_converter_.convert(consumerViewStatuses_.getInt(index));
    }
    private void ensureConsumerViewStatusesIsMutable() {
      com.google.protobuf.Internal.IntList tmp = consumerViewStatuses_;
      if (!tmp.isModifiable()) {
        consumerViewStatuses_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    /**
     * @param index The index to set the value at.
     * @param value The consumerViewStatuses to set.
     */
    private void setConsumerViewStatuses(
        int index, jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus value) {
      value.getClass();
  ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.setInt(index, value.getNumber());
    }
    /**
     * @param value The consumerViewStatuses to add.
     */
    private void addConsumerViewStatuses(jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus value) {
      value.getClass();
  ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.addInt(value.getNumber());
    }
    /**
     * @param values The consumerViewStatuses to add.
     */
    private void addAllConsumerViewStatuses(
        java.lang.Iterable<? extends jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus> values) {
      ensureConsumerViewStatusesIsMutable();
      for (jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus value : values) {
        consumerViewStatuses_.addInt(value.getNumber());
      }
    }
    private void clearConsumerViewStatuses() {
      consumerViewStatuses_ = emptyIntList();
    }
    /**
     * @return A list containing the enum numeric values on the wire for consumerViewStatuses.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
    getConsumerViewStatusesValueList() {
      return consumerViewStatuses_;
    }
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of consumerViewStatuses at the given index.
     */
    @java.lang.Override
    public int getConsumerViewStatusesValue(int index) {
      return consumerViewStatuses_.getInt(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The enum numeric value on the wire for consumerViewStatuses to set.
     */
    private void setConsumerViewStatusesValue(
        int index, int value) {
      ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.setInt(index, value);
    }
    /**
     * @param value The enum numeric value on the wire for consumerViewStatuses to add.
     */
    private void addConsumerViewStatusesValue(int value) {
      ensureConsumerViewStatusesIsMutable();
      consumerViewStatuses_.addInt(value);
    }

    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput, Builder> implements
        jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInputOrBuilder {
      // Construct using jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The pageSize.
       */
      @java.lang.Override
      public int getPageSize() {
        return instance.getPageSize();
      }
      /**
       * @param value The pageSize to set.
       * @return This builder for chaining.
       */
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      /**
       * @return The pageNumber.
       */
      @java.lang.Override
      public int getPageNumber() {
        return instance.getPageNumber();
      }
      /**
       * @param value The pageNumber to set.
       * @return This builder for chaining.
       */
      public Builder setPageNumber(int value) {
        copyOnWrite();
        instance.setPageNumber(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearPageNumber() {
        copyOnWrite();
        instance.clearPageNumber();
        return this;
      }

      /**
       * @return A list containing the consumerViewStatuses.
       */
      @java.lang.Override
      public java.util.List<jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus> getConsumerViewStatusesList() {
        return instance.getConsumerViewStatusesList();
      }
      /**
       * @return The count of consumerViewStatuses.
       */
      @java.lang.Override
      public int getConsumerViewStatusesCount() {
        return instance.getConsumerViewStatusesCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The consumerViewStatuses at the given index.
       */
      @java.lang.Override
      public jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus getConsumerViewStatuses(int index) {
        return instance.getConsumerViewStatuses(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The consumerViewStatuses to set.
       * @return This builder for chaining.
       */
      public Builder setConsumerViewStatuses(
          int index, jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus value) {
        copyOnWrite();
        instance.setConsumerViewStatuses(index, value);
        return this;
      }
      /**
       * @param value The consumerViewStatuses to add.
       * @return This builder for chaining.
       */
      public Builder addConsumerViewStatuses(jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus value) {
        copyOnWrite();
        instance.addConsumerViewStatuses(value);
        return this;
      }
      /**
       * @param values The consumerViewStatuses to add.
       * @return This builder for chaining.
       */
      public Builder addAllConsumerViewStatuses(
          java.lang.Iterable<? extends jp.co.ralnotra.android.wmop.model.proto.McdOrder.Order.ConsumerViewStatus> values) {
        copyOnWrite();
        instance.addAllConsumerViewStatuses(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearConsumerViewStatuses() {
        copyOnWrite();
        instance.clearConsumerViewStatuses();
        return this;
      }
      /**
       * @return A list containing the enum numeric values on the wire for consumerViewStatuses.
       */
      @java.lang.Override
      public java.util.List<java.lang.Integer>
      getConsumerViewStatusesValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getConsumerViewStatusesValueList());
      }
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of consumerViewStatuses at the given index.
       */
      @java.lang.Override
      public int getConsumerViewStatusesValue(int index) {
        return instance.getConsumerViewStatusesValue(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The enum numeric value on the wire for consumerViewStatuses to set.
       * @return This builder for chaining.
       */
      public Builder setConsumerViewStatusesValue(
          int index, int value) {
        copyOnWrite();
        instance.setConsumerViewStatusesValue(index, value);
        return this;
      }
      /**
       * @param value The enum numeric value on the wire for consumerViewStatuses to add.
       * @return This builder for chaining.
       */
      public Builder addConsumerViewStatusesValue(int value) {
        copyOnWrite();
        instance.addConsumerViewStatusesValue(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "pageSize_",
              "pageNumber_",
              "consumerViewStatuses_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0004\u0002\u0004" +
                "\u0003,";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput> parser = PARSER;
          if (parser == null) {
            synchronized (jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput>(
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


    private static final jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput DEFAULT_INSTANCE;
    static {
      GetHistoryOrdersInput defaultInstance = new GetHistoryOrdersInput();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetHistoryOrdersInput.class, defaultInstance);
    }

    public static jp.co.ralnotra.android.wmop.model.proto.McdHist.GetHistoryOrdersInput getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetHistoryOrdersInput> PARSER;

    public static com.google.protobuf.Parser<GetHistoryOrdersInput> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
