package jp.co.ralnotra.android.wmop.model.proto;

public final class McdHist {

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

}
