package jp.co.ralnotra.android.wmop.model.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class McdHist {
    public static final class HistoryAddressDeliveryUserInfo extends GeneratedMessageLite<HistoryAddressDeliveryUserInfo, HistoryAddressDeliveryUserInfo.Builder> implements HistoryAddressDeliveryUserInfoOrBuilder {
        private HistoryAddressDeliveryUserInfo() {
        }

        private int bitField0_;

        public static final int DELIVERY_ADDRESS_FIELD_NUMBER = 1;
        private McdDyAddr.Address deliveryAddress_;
        @Override
        public boolean hasDeliveryAddress() {
            return deliveryAddress_ != null;
        }
        @Override
        public McdDyAddr.Address getDeliveryAddress() {
            return deliveryAddress_ == null ? McdDyAddr.Address.getDefaultInstance() : deliveryAddress_;
        }
        private void setDeliveryAddress(McdDyAddr.Address value) {
            value.getClass();
            deliveryAddress_ = value;
        }
        private void mergeDeliveryAddress(McdDyAddr.Address value) {
            value.getClass();
            if (deliveryAddress_ != null &&
                    deliveryAddress_ != McdDyAddr.Address.getDefaultInstance()) {
                deliveryAddress_ =
                        McdDyAddr.Address.newBuilder(deliveryAddress_).mergeFrom(value).buildPartial();
            } else {
                deliveryAddress_ = value;
            }
        }
        private void clearDeliveryAddress() {  deliveryAddress_ = null;
        }

        public static final int DROP_OFF_FIELD_NUMBER = 3;
        private McdOrder.DropOff dropOff_;
        @Override
        public boolean hasDropOff() {
            return ((bitField0_ & 1) != 0);
        }
        @Override
        public McdOrder.DropOff getDropOff() {
            return dropOff_ == null ? McdOrder.DropOff.getDefaultInstance() : dropOff_;
        }
        private void setDropOff(McdOrder.DropOff value) {
            value.getClass();
            dropOff_ = value;
            bitField0_ |= 1;
        }
        private void mergeDropOff(McdOrder.DropOff value) {
            value.getClass();
            if (dropOff_ != null &&
                    dropOff_ != McdOrder.DropOff.getDefaultInstance()) {
                dropOff_ =
                        McdOrder.DropOff.newBuilder(dropOff_).mergeFrom(value).buildPartial();
            } else {
                dropOff_ = value;
            }
            bitField0_ |= 1;
        }
        private void clearDropOff() {  dropOff_ = null;
            bitField0_ = (bitField0_ & ~1);
        }

        // Static accessors used by the Builder to reach the private mutators.
        static void clearInfoDeliveryAddress(HistoryAddressDeliveryUserInfo info) {
            info.clearDeliveryAddress();
        }

        static void clearInfoDropOff(HistoryAddressDeliveryUserInfo info) {
            info.clearDropOff();
        }

        static void mergeInfoDeliveryAddress(HistoryAddressDeliveryUserInfo info, McdDyAddr.Address address) {
            info.mergeDeliveryAddress(address);
        }

        static void mergeInfoDropOff(HistoryAddressDeliveryUserInfo info, McdOrder.DropOff off) {
            info.mergeDropOff(off);
        }

        static void setInfoDeliveryAddress(HistoryAddressDeliveryUserInfo info, McdDyAddr.Address address) {
            info.setDeliveryAddress(address);
        }

        static void setInfoDropOff(HistoryAddressDeliveryUserInfo info, McdOrder.DropOff off) {
            info.setDropOff(off);
        }

        static HistoryAddressDeliveryUserInfo defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        public static HistoryAddressDeliveryUserInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryAddressDeliveryUserInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static HistoryAddressDeliveryUserInfo parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(HistoryAddressDeliveryUserInfo prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        HistoryAddressDeliveryUserInfo, Builder> implements
                HistoryAddressDeliveryUserInfoOrBuilder {
            private Builder() {
                super(HistoryAddressDeliveryUserInfo.defaultInstanceForBuilder());
            }
            @Override
            public boolean hasDeliveryAddress() {
                return instance.hasDeliveryAddress();
            }
            @Override
            public McdDyAddr.Address getDeliveryAddress() {
                return instance.getDeliveryAddress();
            }
            public Builder setDeliveryAddress(McdDyAddr.Address value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDeliveryAddress(instance, value);
                return this;
            }
            public Builder setDeliveryAddress(
                    McdDyAddr.Address.Builder builderForValue) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDeliveryAddress(instance, builderForValue.build());
                return this;
            }
            public Builder mergeDeliveryAddress(McdDyAddr.Address value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.mergeInfoDeliveryAddress(instance, value);
                return this;
            }
            public Builder clearDeliveryAddress() {  copyOnWrite();
                HistoryAddressDeliveryUserInfo.clearInfoDeliveryAddress(instance);
                return this;
            }

            @Override
            public boolean hasDropOff() {
                return instance.hasDropOff();
            }
            @Override
            public McdOrder.DropOff getDropOff() {
                return instance.getDropOff();
            }
            public Builder setDropOff(McdOrder.DropOff value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDropOff(instance, value);
                return this;
            }
            public Builder setDropOff(
                    McdOrder.DropOff.Builder builderForValue) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.setInfoDropOff(instance, builderForValue.build());
                return this;
            }
            public Builder mergeDropOff(McdOrder.DropOff value) {
                copyOnWrite();
                HistoryAddressDeliveryUserInfo.mergeInfoDropOff(instance, value);
                return this;
            }
            public Builder clearDropOff() {  copyOnWrite();
                HistoryAddressDeliveryUserInfo.clearInfoDropOff(instance);
                return this;
            }
        }
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryAddressDeliveryUserInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "deliveryAddress_",
                            "dropOff_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0003\u0002\u0000\u0000\u0000\u0001\t"
                                    + "\u0003\u1009\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryAddressDeliveryUserInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryAddressDeliveryUserInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


        private static final HistoryAddressDeliveryUserInfo DEFAULT_INSTANCE;
        static {
            HistoryAddressDeliveryUserInfo defaultInstance = new HistoryAddressDeliveryUserInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    HistoryAddressDeliveryUserInfo.class, defaultInstance);
        }

        public static HistoryAddressDeliveryUserInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryAddressDeliveryUserInfo> PARSER;

        public static com.google.protobuf.Parser<HistoryAddressDeliveryUserInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface HistoryAddressDeliveryUserInfoOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasDeliveryAddress();

        McdDyAddr.Address getDeliveryAddress();

        boolean hasDropOff();

        McdOrder.DropOff getDropOff();
    }
}
