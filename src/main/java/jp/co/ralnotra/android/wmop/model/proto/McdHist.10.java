package jp.co.ralnotra.android.wmop.model.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import java.util.Collections;
import java.util.List;

/**
 * Holds the history order message and the read interface it shares with its builder.
 */
public final class McdHist {

    /**
     * This message is built only through its Builder, whose writes are applied by static mutators
     * on this class.
     */
    public static final class HistoryOrder extends
            GeneratedMessageLite<HistoryOrder, HistoryOrder.Builder> implements
            HistoryOrderOrBuilder {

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

}
