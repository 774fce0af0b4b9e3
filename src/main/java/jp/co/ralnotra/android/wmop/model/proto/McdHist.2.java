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

public final class McdHist {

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

        Timestamp getCreatedAt();

        String getStoreId();

        ByteString
        getStoreIdBytes();

        int getTotalAmount();

        List<HistoryOrderProduct>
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
}
