package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unused","NullableProblems"})
public final class McdHist {

  public interface HistoryOrderSubProductOrBuilder extends MessageLiteOrBuilder {

    boolean hasAttrs();

    HistoryOrderProductAttributes getAttrs();

    List<HistoryOrderGrill>
        getGrillsList();

    HistoryOrderGrill getGrills(int index);

    int getGrillsCount();
  }

  public interface HistoryOrderGrillOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * 属性
     * </pre>
     */
    boolean hasAttrs();

    /**
     * <pre>
     * 属性
     * </pre>
     */
    HistoryOrderProductAttributes getAttrs();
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

  public interface HistoryOrderProductOrBuilder extends MessageLiteOrBuilder {

     boolean hasAttrs();

     HistoryOrderProductAttributes getAttrs();

    List<HistoryOrderSubProduct>
        getSubProductsList();

    HistoryOrderSubProduct getSubProducts(int index);

    int getSubProductsCount();

    List<HistoryOrderGrill>
        getGrillsList();

    HistoryOrderGrill getGrills(int index);

    int getGrillsCount();
  }
}
