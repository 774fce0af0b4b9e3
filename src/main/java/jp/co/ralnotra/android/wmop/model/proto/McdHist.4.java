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

public final class McdHist {

  public interface HistoryListOrderOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The orderCode.
     */
    String getOrderCode();
    /**
     * @return The bytes for orderCode.
     */
    ByteString
        getOrderCodeBytes();

    /**
     * @return The storeId.
     */
    String getStoreId();
    /**
     * @return The bytes for storeId.
     */
    ByteString
        getStoreIdBytes();

    /**
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * @return The status.
     */
    McdOrder.Order.Status getStatus();

    /**
     * @return The enum numeric value on the wire for consumerViewStatus.
     */
    int getConsumerViewStatusValue();
    /**
     * @return The consumerViewStatus.
     */
    McdOrder.Order.ConsumerViewStatus getConsumerViewStatus();

    /**
     * @return Whether the deliveryStatus field is set.
     */
    boolean hasDeliveryStatus();
    /**
     * @return The enum numeric value on the wire for deliveryStatus.
     */
    int getDeliveryStatusValue();
    /**
     * @return The deliveryStatus.
     */
    McdOrder.DeliveryStatus getDeliveryStatus();

    /**
     * @return The order total amount.
     */
    int getTotalAmount();

    /**
     * @return Whether the order created time is set.
     */
    boolean hasCreatedAt();
    /**
     * @return The order created time.
     */
    com.google.protobuf.Timestamp getCreatedAt();

    java.util.List<HistoryOrderProduct> 
        getProductsList();
    HistoryOrderProduct getProducts(int index);
    int getProductsCount();

    /**
     * @return Whether the paymentMethodType field is set.
     */
    boolean hasPaymentMethodType();
    /**
     * @return The paymentMethodType.
     */
    McdOrder.PaymentMethod getPaymentMethodType();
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
    static void accessSetDeliveryStatus(HistoryListOrder order, McdOrder.DeliveryStatus status) {
      order.setDeliveryStatus(status);
    }

    static void accessSetDeliveryStatusValue(HistoryListOrder order, int value) {
      order.setDeliveryStatusValue(value);
    }

    static void accessSetOrderCode(HistoryListOrder order, String value) {
      order.setOrderCode(value);
    }

    static void accessSetOrderCodeBytes(HistoryListOrder order, ByteString value) {
      order.setOrderCodeBytes(value);
    }

    static void accessSetPaymentMethodType(HistoryListOrder order, McdOrder.PaymentMethod method) {
      order.setPaymentMethodType(method);
    }

    static void accessSetProducts(HistoryListOrder order, int index, HistoryOrderProduct product) {
      order.setProducts(index, product);
    }

    static void accessSetStatus(HistoryListOrder order, McdOrder.Order.Status status) {
      order.setStatus(status);
    }

    static void accessSetStatusValue(HistoryListOrder order, int value) {
      order.setStatusValue(value);
    }

    static void accessSetStoreId(HistoryListOrder order, String value) {
      order.setStoreId(value);
    }

    static void accessSetStoreIdBytes(HistoryListOrder order, ByteString value) {
      order.setStoreIdBytes(value);
    }

    static void accessSetTotalAmount(HistoryListOrder order, int value) {
      order.setTotalAmount(value);
    }

    static HistoryListOrder accessDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    static void accessAddAllProducts(HistoryListOrder order, Iterable values) {
      order.addAllProducts(values);
    }

    static void accessAddProducts(HistoryListOrder order, int index, HistoryOrderProduct product) {
      order.addProducts(index, product);
    }

    static void accessAddProducts(HistoryListOrder order, HistoryOrderProduct product) {
      order.addProducts(product);
    }

    static void accessClearConsumerViewStatus(HistoryListOrder order) {
      order.clearConsumerViewStatus();
    }

    static void accessClearCreatedAt(HistoryListOrder order) {
      order.clearCreatedAt();
    }

    static void accessClearDeliveryStatus(HistoryListOrder order) {
      order.clearDeliveryStatus();
    }

    static void accessClearOrderCode(HistoryListOrder order) {
      order.clearOrderCode();
    }

    static void accessClearPaymentMethodType(HistoryListOrder order) {
      order.clearPaymentMethodType();
    }

    static void accessClearProducts(HistoryListOrder order) {
      order.clearProducts();
    }

    static void accessClearStatus(HistoryListOrder order) {
      order.clearStatus();
    }

    static void accessClearStoreId(HistoryListOrder order) {
      order.clearStoreId();
    }

    static void accessClearTotalAmount(HistoryListOrder order) {
      order.clearTotalAmount();
    }

    static void accessMergeCreatedAt(HistoryListOrder order, com.google.protobuf.Timestamp timestamp) {
      order.mergeCreatedAt(timestamp);
    }

    static void accessMergePaymentMethodType(HistoryListOrder order, McdOrder.PaymentMethod method) {
      order.mergePaymentMethodType(method);
    }

    static void accessRemoveProducts(HistoryListOrder order, int index) {
      order.removeProducts(index);
    }

    static void accessSetConsumerViewStatus(HistoryListOrder order, McdOrder.Order.ConsumerViewStatus status) {
      order.setConsumerViewStatus(status);
    }

    static void accessSetConsumerViewStatusValue(HistoryListOrder order, int value) {
      order.setConsumerViewStatusValue(value);
    }

    static void accessSetCreatedAt(HistoryListOrder order, com.google.protobuf.Timestamp timestamp) {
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

}
