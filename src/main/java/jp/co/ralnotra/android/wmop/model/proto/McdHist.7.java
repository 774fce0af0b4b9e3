package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 注文履歴の protoファイル構造
 */
public final class McdHist {

    public interface HistoryOrderGrillOrBuilder extends
                    com.google.protobuf.MessageLiteOrBuilder {

        /**
         * 商品属性
         */
        boolean hasAttrs();
        /**
         * 商品属性
         */
        HistoryOrderProductAttributes getAttrs();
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


}
