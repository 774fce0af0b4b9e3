package jp.co.ralnotra.android.wmop.model.proto;

public final class McdHist {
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
