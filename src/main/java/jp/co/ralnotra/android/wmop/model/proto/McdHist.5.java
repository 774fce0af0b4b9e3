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

// Protocol buffer lite message types for the order history.
public final class McdHist {

  public interface HistoryOrderGrillOrBuilder extends MessageLiteOrBuilder {
    HistoryOrderProductAttributes getAttrs();

    boolean hasAttrs();
  }

  public static final class HistoryListOrder extends
          GeneratedMessageLite<HistoryListOrder, HistoryListOrder.Builder> implements
          HistoryListOrderOrBuilder {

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

  public interface HistoryListOrderOrBuilder extends MessageLiteOrBuilder {
    McdOrder.Order.ConsumerViewStatus getConsumerViewStatus();

    int getConsumerViewStatusValue();

    Timestamp getCreatedAt();

    McdOrder.DeliveryStatus getDeliveryStatus();

    int getDeliveryStatusValue();

    String getOrderCode();

    ByteString getOrderCodeBytes();

    McdOrder.PaymentMethod getPaymentMethodType();

    HistoryOrderProduct getProducts(int index);

    int getProductsCount();

    List<HistoryOrderProduct> getProductsList();

    McdOrder.Order.Status getStatus();

    int getStatusValue();

    String getStoreId();

    ByteString getStoreIdBytes();

    int getTotalAmount();

    boolean hasCreatedAt();

    boolean hasDeliveryStatus();

    boolean hasPaymentMethodType();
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
}
