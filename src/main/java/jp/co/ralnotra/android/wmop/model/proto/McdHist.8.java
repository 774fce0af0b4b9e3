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

public final class McdHist {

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
        static void doMergeDeliveryMethod(HistoryOrder order, McdOrder.DeliveryMethod method) {
            order.mergeDeliveryMethod(method);
        }

        static void doMergeFulfilmentAt(HistoryOrder order, Timestamp timestamp) {
            order.mergeFulfilmentAt(timestamp);
        }

        static void doMergePaymentMethod(HistoryOrder order, McdOrder.PaymentMethod method) {
            order.mergePaymentMethod(method);
        }

        static void doMergeStore(HistoryOrder order, HistoryOrderStore store) {
            order.mergeStore(store);
        }

        static void doRemoveProducts(HistoryOrder order, int index) {
            order.removeProducts(index);
        }

        static void doSetAddressDeliveryUserInfo(HistoryOrder order, HistoryAddressDeliveryUserInfo info) {
            order.setAddressDeliveryUserInfo(info);
        }

        static void doSetConsumerViewStatus(HistoryOrder order, McdOrder.Order.ConsumerViewStatus status) {
            order.setConsumerViewStatus(status);
        }

        static void doSetConsumerViewStatusValue(HistoryOrder order, int value) {
            order.setConsumerViewStatusValue(value);
        }

        static void doSetCreatedAt(HistoryOrder order, Timestamp timestamp) {
            order.setCreatedAt(timestamp);
        }

        static void doSetDeliveryMethod(HistoryOrder order, McdOrder.DeliveryMethod method) {
            order.setDeliveryMethod(method);
        }

        static void doSetDisplayOrderNumber(HistoryOrder order, String value) {
            order.setDisplayOrderNumber(value);
        }

        static void doSetDisplayOrderNumberBytes(HistoryOrder order, ByteString value) {
            order.setDisplayOrderNumberBytes(value);
        }

        static void doSetFulfilmentAt(HistoryOrder order, Timestamp timestamp) {
            order.setFulfilmentAt(timestamp);
        }

        static void doSetOrderCode(HistoryOrder order, String value) {
            order.setOrderCode(value);
        }

        static void doSetOrderCodeBytes(HistoryOrder order, ByteString value) {
            order.setOrderCodeBytes(value);
        }
    }
}
