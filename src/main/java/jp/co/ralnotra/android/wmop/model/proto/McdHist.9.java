package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import java.util.List;

public final class McdHist {

    // region HistoryOrderProduct

    public interface HistoryOrderProductOrBuilder
            extends
                    MessageLiteOrBuilder {

        HistoryOrderProductAttributes getAttrs();

        HistoryOrderGrill getGrills(int index);

        int getGrillsCount();

        List<HistoryOrderGrill>
        getGrillsList();

        HistoryOrderSubProduct getSubProducts(int index);

        int getSubProductsCount();

        List<HistoryOrderSubProduct>
        getSubProductsList();

        boolean hasAttrs();
    }

    // endregion

    // region HistoryOrder

    public static final class HistoryOrder
            extends
                    GeneratedMessageLite<HistoryOrder, HistoryOrder.Builder>
            implements HistoryOrderOrBuilder {
        private static volatile Parser<HistoryOrder> PARSER;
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

        static HistoryOrder accessDefaultInstance() {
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
    }

    // endregion
}
