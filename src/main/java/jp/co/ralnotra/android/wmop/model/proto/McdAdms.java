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
import java.util.Collections;
import java.util.List;

public final class McdAdms {
    private McdAdms() {
    }

    public interface ADMSOrBuilder extends MessageLiteOrBuilder {

        Store getStores(int i);

        int getStoresCount();

        List<Store> getStoresList();

        String getUpdatedAt();
        ByteString getUpdatedAtBytes();
    }

    public static final class ADMS extends GeneratedMessageLite<ADMS, ADMS.Builder> implements ADMSOrBuilder {
        public static final int STORES_FIELD_NUMBER = 1;
        public static final int UPDATED_AT_FIELD_NUMBER = 2;
        private static final ADMS DEFAULT_INSTANCE;
        private static volatile Parser<ADMS> PARSER;
        private Internal.ProtobufList<Store> stores_ = emptyProtobufList();
        private String updatedAt_ = "";

        private ADMS() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ADMS, Builder> implements ADMSOrBuilder {
            private Builder() {
                super(ADMS.DEFAULT_INSTANCE);
            }

            public Builder addAllStores(Iterable<? extends Store> values) {
                copyOnWrite();
                this.instance.addAllStores(values);
                return this;
            }

            public Builder addStores(Store value) {
                copyOnWrite();
                this.instance.addStores(value);
                return this;
            }

            public Builder addStores(int index, Store value) {
                copyOnWrite();
                this.instance.addStores(index, value);
                return this;
            }

            public Builder addStores(Store.Builder builderForValue) {
                copyOnWrite();
                this.instance.addStores(builderForValue.build());
                return this;
            }

            public Builder addStores(int index, Store.Builder builderForValue) {
                copyOnWrite();
                this.instance.addStores(index, builderForValue.build());
                return this;
            }

            public Builder clearStores() {
                copyOnWrite();
                this.instance.clearStores();
                return this;
            }

            public Builder removeStores(int index) {
                copyOnWrite();
                this.instance.removeStores(index);
                return this;
            }

            public Builder setStores(int index, Store value) {
                copyOnWrite();
                this.instance.setStores(index, value);
                return this;
            }

            public Builder setStores(int index, Store.Builder builderForValue) {
                copyOnWrite();
                this.instance.setStores(index, builderForValue.build());
                return this;
            }

            @Override
            public Store getStores(int index) {
                return this.instance.getStores(index);
            }

            @Override
            public int getStoresCount() {
                return this.instance.getStoresCount();
            }

            @Override
            public List<Store> getStoresList() {
                return Collections.unmodifiableList(((ADMS) this.instance).getStoresList());
            }

            @Override
            public String getUpdatedAt() {
                return this.instance.getUpdatedAt();
            }

            @Override
            public ByteString getUpdatedAtBytes() {
                return this.instance.getUpdatedAtBytes();
            }

            public Builder setUpdatedAt(String value) {
                copyOnWrite();
                this.instance.setUpdatedAt(value);
                return this;
            }

            public Builder clearUpdatedAt() {
                copyOnWrite();
                this.instance.clearUpdatedAt();
                return this;
            }

            public Builder setUpdatedAtBytes(ByteString value) {
                copyOnWrite();
                this.instance.setUpdatedAtBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ADMS();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001B\u0002Ȉ", new Object[]{"stores_", Store.class, "updatedAt_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ADMS> parser = PARSER;
                    if (parser == null) {
                        synchronized (ADMS.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            ADMS defaultInstance = new ADMS();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ADMS.class, defaultInstance);
        }

        @Override
        public List<Store> getStoresList() {
            return this.stores_;
        }

        public List<? extends StoreOrBuilder> getStoresOrBuilderList() {
            return this.stores_;
        }

        @Override
        public int getStoresCount() {
            return this.stores_.size();
        }

        @Override
        public Store getStores(int index) {
            return this.stores_.get(index);
        }

        public StoreOrBuilder getStoresOrBuilder(int index) {
            return this.stores_.get(index);
        }

        private void ensureStoresIsMutable() {
            Internal.ProtobufList<Store> tmp = this.stores_;
            if (!tmp.isModifiable()) {
                this.stores_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setStores(int index, Store value) {
            value.getClass();
            ensureStoresIsMutable();
            this.stores_.set(index, value);
        }

        private void addStores(Store value) {
            value.getClass();
            ensureStoresIsMutable();
            this.stores_.add(value);
        }

        private void addStores(int index, Store value) {
            value.getClass();
            ensureStoresIsMutable();
            this.stores_.add(index, value);
        }

        private void addAllStores(Iterable<? extends Store> values) {
            ensureStoresIsMutable();
            AbstractMessageLite.addAll(values, this.stores_);
        }

        private void clearStores() {
            this.stores_ = emptyProtobufList();
        }

        private void removeStores(int index) {
            ensureStoresIsMutable();
            this.stores_.remove(index);
        }

        @Override
        public String getUpdatedAt() {
            return this.updatedAt_;
        }

        @Override
        public ByteString getUpdatedAtBytes() {
            return ByteString.copyFromUtf8(this.updatedAt_);
        }

        private void setUpdatedAt(String value) {
            value.getClass();
            this.updatedAt_ = value;
        }

        private void clearUpdatedAt() {
            this.updatedAt_ = getDefaultInstance().getUpdatedAt();
        }

        private void setUpdatedAtBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.updatedAt_ = value.toStringUtf8();
        }

        public static ADMS parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ADMS parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ADMS parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ADMS parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ADMS parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ADMS parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ADMS parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ADMS parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ADMS parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ADMS parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ADMS parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ADMS parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ADMS prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ADMS getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ADMS> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface StoreOrBuilder extends MessageLiteOrBuilder {
        String getAddress();
        ByteString getAddressBytes();
        double getLatitude();
        double getLongitude();
        McdDir.BusinessHours getMcDeliveryBusinessHours();
        String getName();
        ByteString getNameBytes();
        String getPhoneNumber();
        ByteString getPhoneNumberBytes();
        String getSiteCode();
        ByteString getSiteCodeBytes();
        String getUpdatedAt();
        ByteString getUpdatedAtBytes();
        String getZipcode();
        ByteString getZipcodeBytes();
        boolean hasMcDeliveryBusinessHours();
    }

    public static final class Store extends GeneratedMessageLite<Store, Store.Builder> implements StoreOrBuilder {
        public static final int ADDRESS_FIELD_NUMBER = 3;
        private static final Store DEFAULT_INSTANCE;
        public static final int LATITUDE_FIELD_NUMBER = 5;
        public static final int LONGITUDE_FIELD_NUMBER = 6;
        public static final int MC_DELIVERY_BUSINESS_HOURS_FIELD_NUMBER = 7;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<Store> PARSER;
        public static final int PHONE_NUMBER_FIELD_NUMBER = 901;
        public static final int SITE_CODE_FIELD_NUMBER = 1;
        public static final int UPDATED_AT_FIELD_NUMBER = 12;
        public static final int ZIPCODE_FIELD_NUMBER = 13;
        private String address_ = "";
        private double latitude_;
        private double longitude_;
        private McdDir.BusinessHours mcDeliveryBusinessHours_;
        private String name_ = "";
        private String phoneNumber_ = "";
        private String siteCode_ = "";
        private String updatedAt_ = "";
        private String zipcode_ = "";

        private Store() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Store, Builder> implements StoreOrBuilder {
            private Builder() {
                super(Store.DEFAULT_INSTANCE);
            }

            @Override
            public String getSiteCode() {
                return this.instance.getSiteCode();
            }

            @Override
            public ByteString getSiteCodeBytes() {
                return this.instance.getSiteCodeBytes();
            }

            public Builder clearSiteCode() {
                copyOnWrite();
                this.instance.clearSiteCode();
                return this;
            }

            public Builder setSiteCode(String value) {
                copyOnWrite();
                this.instance.setSiteCode(value);
                return this;
            }

            public Builder setSiteCodeBytes(ByteString value) {
                copyOnWrite();
                this.instance.setSiteCodeBytes(value);
                return this;
            }

            @Override
            public String getName() {
                return this.instance.getName();
            }

            @Override
            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                this.instance.setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                this.instance.clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                this.instance.setNameBytes(value);
                return this;
            }

            @Override
            public String getAddress() {
                return this.instance.getAddress();
            }

            @Override
            public ByteString getAddressBytes() {
                return this.instance.getAddressBytes();
            }

            public Builder setAddress(String value) {
                copyOnWrite();
                this.instance.setAddress(value);
                return this;
            }

            public Builder clearAddress() {
                copyOnWrite();
                this.instance.clearAddress();
                return this;
            }

            public Builder setAddressBytes(ByteString value) {
                copyOnWrite();
                this.instance.setAddressBytes(value);
                return this;
            }

            @Override
            public double getLatitude() {
                return this.instance.getLatitude();
            }

            public Builder setLatitude(double value) {
                copyOnWrite();
                this.instance.setLatitude(value);
                return this;
            }

            public Builder clearLatitude() {
                copyOnWrite();
                this.instance.clearLatitude();
                return this;
            }

            @Override
            public double getLongitude() {
                return this.instance.getLongitude();
            }

            public Builder setLongitude(double value) {
                copyOnWrite();
                this.instance.setLongitude(value);
                return this;
            }

            public Builder clearLongitude() {
                copyOnWrite();
                this.instance.clearLongitude();
                return this;
            }

            @Override
            public boolean hasMcDeliveryBusinessHours() {
                return this.instance.hasMcDeliveryBusinessHours();
            }

            @Override
            public McdDir.BusinessHours getMcDeliveryBusinessHours() {
                return this.instance.getMcDeliveryBusinessHours();
            }

            public Builder setMcDeliveryBusinessHours(McdDir.BusinessHours value) {
                copyOnWrite();
                this.instance.setMcDeliveryBusinessHours(value);
                return this;
            }

            public Builder setMcDeliveryBusinessHours(McdDir.BusinessHours.Builder builderForValue) {
                copyOnWrite();
                this.instance.setMcDeliveryBusinessHours(builderForValue.build());
                return this;
            }

            public Builder mergeMcDeliveryBusinessHours(McdDir.BusinessHours value) {
                copyOnWrite();
                this.instance.mergeMcDeliveryBusinessHours(value);
                return this;
            }

            public Builder clearMcDeliveryBusinessHours() {
                copyOnWrite();
                this.instance.clearMcDeliveryBusinessHours();
                return this;
            }

            @Override
            public String getUpdatedAt() {
                return this.instance.getUpdatedAt();
            }

            @Override
            public ByteString getUpdatedAtBytes() {
                return this.instance.getUpdatedAtBytes();
            }

            public Builder setUpdatedAt(String value) {
                copyOnWrite();
                this.instance.setUpdatedAt(value);
                return this;
            }

            public Builder clearUpdatedAt() {
                copyOnWrite();
                this.instance.clearUpdatedAt();
                return this;
            }

            public Builder setUpdatedAtBytes(ByteString value) {
                copyOnWrite();
                this.instance.setUpdatedAtBytes(value);
                return this;
            }

            @Override
            public String getZipcode() {
                return this.instance.getZipcode();
            }

            @Override
            public ByteString getZipcodeBytes() {
                return this.instance.getZipcodeBytes();
            }

            public Builder setZipcode(String value) {
                copyOnWrite();
                this.instance.setZipcode(value);
                return this;
            }

            public Builder clearZipcode() {
                copyOnWrite();
                this.instance.clearZipcode();
                return this;
            }

            public Builder setZipcodeBytes(ByteString value) {
                copyOnWrite();
                this.instance.setZipcodeBytes(value);
                return this;
            }

            @Override
            public String getPhoneNumber() {
                return this.instance.getPhoneNumber();
            }

            @Override
            public ByteString getPhoneNumberBytes() {
                return this.instance.getPhoneNumberBytes();
            }

            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                this.instance.setPhoneNumber(value);
                return this;
            }

            public Builder clearPhoneNumber() {
                copyOnWrite();
                this.instance.clearPhoneNumber();
                return this;
            }

            public Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                this.instance.setPhoneNumberBytes(value);
                return this;
            }
        }

        static {
            Store defaultInstance = new Store();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Store.class, defaultInstance);
        }

        @Override
        public String getSiteCode() {
            return this.siteCode_;
        }

        @Override
        public ByteString getSiteCodeBytes() {
            return ByteString.copyFromUtf8(this.siteCode_);
        }

        private void setSiteCode(String value) {
            value.getClass();
            this.siteCode_ = value;
        }

        private void clearSiteCode() {
            this.siteCode_ = getDefaultInstance().getSiteCode();
        }

        private void setSiteCodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.siteCode_ = value.toStringUtf8();
        }

        @Override
        public String getName() {
            return this.name_;
        }

        @Override
        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            value.getClass();
            this.name_ = value;
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.name_ = value.toStringUtf8();
        }

        @Override
        public String getAddress() {
            return this.address_;
        }

        @Override
        public ByteString getAddressBytes() {
            return ByteString.copyFromUtf8(this.address_);
        }

        private void setAddress(String value) {
            value.getClass();
            this.address_ = value;
        }

        private void clearAddress() {
            this.address_ = getDefaultInstance().getAddress();
        }

        private void setAddressBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.address_ = value.toStringUtf8();
        }

        @Override
        public double getLatitude() {
            return this.latitude_;
        }

        private void setLatitude(double value) {
            this.latitude_ = value;
        }

        private void clearLatitude() {
            this.latitude_ = 0.0d;
        }

        @Override
        public double getLongitude() {
            return this.longitude_;
        }

        private void setLongitude(double value) {
            this.longitude_ = value;
        }

        private void clearLongitude() {
            this.longitude_ = 0.0d;
        }

        @Override
        public boolean hasMcDeliveryBusinessHours() {
            return this.mcDeliveryBusinessHours_ != null;
        }

        @Override
        public McdDir.BusinessHours getMcDeliveryBusinessHours() {
            McdDir.BusinessHours hours = this.mcDeliveryBusinessHours_;
            return hours == null ? McdDir.BusinessHours.getDefaultInstance() : hours;
        }

        private void setMcDeliveryBusinessHours(McdDir.BusinessHours value) {
            value.getClass();
            this.mcDeliveryBusinessHours_ = value;
        }

        private void mergeMcDeliveryBusinessHours(McdDir.BusinessHours value) {
            value.getClass();
            McdDir.BusinessHours businessHours = this.mcDeliveryBusinessHours_;
            if (businessHours == null || businessHours == McdDir.BusinessHours.getDefaultInstance()) {
                this.mcDeliveryBusinessHours_ = value;
            } else {
                this.mcDeliveryBusinessHours_ = McdDir.BusinessHours.newBuilder(this.mcDeliveryBusinessHours_).mergeFrom(value).buildPartial();
            }
        }

        private void clearMcDeliveryBusinessHours() {
            this.mcDeliveryBusinessHours_ = null;
        }

        @Override
        public String getUpdatedAt() {
            return this.updatedAt_;
        }

        @Override
        public ByteString getUpdatedAtBytes() {
            return ByteString.copyFromUtf8(this.updatedAt_);
        }

        private void setUpdatedAt(String value) {
            value.getClass();
            this.updatedAt_ = value;
        }

        private void clearUpdatedAt() {
            this.updatedAt_ = getDefaultInstance().getUpdatedAt();
        }

        private void setUpdatedAtBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.updatedAt_ = value.toStringUtf8();
        }

        @Override
        public String getZipcode() {
            return this.zipcode_;
        }

        @Override
        public ByteString getZipcodeBytes() {
            return ByteString.copyFromUtf8(this.zipcode_);
        }

        private void setZipcode(String value) {
            value.getClass();
            this.zipcode_ = value;
        }

        private void clearZipcode() {
            this.zipcode_ = getDefaultInstance().getZipcode();
        }

        private void setZipcodeBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.zipcode_ = value.toStringUtf8();
        }

        @Override
        public String getPhoneNumber() {
            return this.phoneNumber_;
        }

        @Override
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(this.phoneNumber_);
        }

        private void setPhoneNumber(String value) {
            value.getClass();
            this.phoneNumber_ = value;
        }

        private void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        private void setPhoneNumberBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.phoneNumber_ = value.toStringUtf8();
        }

        public static Store parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Store parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Store parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Store parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Store parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Store parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Store parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Store parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Store parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Store parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Store parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Store parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Store prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Store getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Store> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Store();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\u0385\t\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0005\u0000\u0006\u0000\u0007\t\fȈ\rȈ\u0385Ȉ", new Object[]{"siteCode_", "name_", "address_", "latitude_", "longitude_", "mcDeliveryBusinessHours_", "updatedAt_", "zipcode_", "phoneNumber_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Store> parser = PARSER;
                    if (parser == null) {
                        synchronized (Store.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface GetTokenOutputOrBuilder extends MessageLiteOrBuilder {
        int getExpirationMinutes();

        String getToken();
        ByteString getTokenBytes();
    }

    public static final class GetTokenOutput extends GeneratedMessageLite<GetTokenOutput, GetTokenOutput.Builder> implements GetTokenOutputOrBuilder {
        public static final int EXPIRATION_MINUTES_FIELD_NUMBER = 2;
        private static final GetTokenOutput DEFAULT_INSTANCE;
        private static volatile Parser<GetTokenOutput> PARSER;
        public static final int TOKEN_FIELD_NUMBER = 1;
        private int expirationMinutes_;
        private String token_ = "";

        private GetTokenOutput() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetTokenOutput, Builder> implements GetTokenOutputOrBuilder {
            private Builder() {
                super(GetTokenOutput.DEFAULT_INSTANCE);
            }

            @Override
            public String getToken() {
                return this.instance.getToken();
            }

            @Override
            public ByteString getTokenBytes() {
                return this.instance.getTokenBytes();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                this.instance.setToken(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                this.instance.clearToken();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTokenBytes(value);
                return this;
            }

            @Override
            public int getExpirationMinutes() {
                return this.instance.getExpirationMinutes();
            }

            public Builder setExpirationMinutes(int value) {
                copyOnWrite();
                this.instance.setExpirationMinutes(value);
                return this;
            }

            public Builder clearExpirationMinutes() {
                copyOnWrite();
                this.instance.clearExpirationMinutes();
                return this;
            }
        }

        static {
            GetTokenOutput defaultInstance = new GetTokenOutput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GetTokenOutput.class, defaultInstance);
        }

        @Override
        public String getToken() {
            return this.token_;
        }

        @Override
        public ByteString getTokenBytes() {
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String value) {
            value.getClass();
            this.token_ = value;
        }

        private void clearToken() {
            this.token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
        }

        @Override
        public int getExpirationMinutes() {
            return this.expirationMinutes_;
        }

        private void setExpirationMinutes(int value) {
            this.expirationMinutes_ = value;
        }

        private void clearExpirationMinutes() {
            this.expirationMinutes_ = 0;
        }

        public static GetTokenOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetTokenOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetTokenOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetTokenOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetTokenOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetTokenOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetTokenOutput parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetTokenOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetTokenOutput parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetTokenOutput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetTokenOutput parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetTokenOutput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetTokenOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetTokenOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetTokenOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetTokenOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0004", new Object[]{"token_", "expirationMinutes_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetTokenOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetTokenOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface GetTokenInputOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class GetTokenInput extends GeneratedMessageLite<GetTokenInput, GetTokenInput.Builder> implements GetTokenInputOrBuilder {
        private static final GetTokenInput DEFAULT_INSTANCE;
        private static volatile Parser<GetTokenInput> PARSER;

        private GetTokenInput() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetTokenInput, Builder> implements GetTokenInputOrBuilder {
            private Builder() {
                super(GetTokenInput.DEFAULT_INSTANCE);
            }
        }

        static {
            GetTokenInput defaultInstance = new GetTokenInput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GetTokenInput.class, defaultInstance);
        }

        public static GetTokenInput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetTokenInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetTokenInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetTokenInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetTokenInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetTokenInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetTokenInput parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetTokenInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetTokenInput parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetTokenInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetTokenInput parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetTokenInput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetTokenInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetTokenInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetTokenInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetTokenInput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetTokenInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetTokenInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface GetPlacementImageTokenOutputOrBuilder extends MessageLiteOrBuilder {
        int getExpirationMinutes();

        String getToken();
        ByteString getTokenBytes();
    }

    public static final class GetPlacementImageTokenOutput extends GeneratedMessageLite<GetPlacementImageTokenOutput, GetPlacementImageTokenOutput.Builder> implements GetPlacementImageTokenOutputOrBuilder {
        public static final int EXPIRATION_MINUTES_FIELD_NUMBER = 2;
        private static final GetPlacementImageTokenOutput DEFAULT_INSTANCE;
        private static volatile Parser<GetPlacementImageTokenOutput> PARSER;
        public static final int TOKEN_FIELD_NUMBER = 1;
        private int expirationMinutes_;
        private String token_ = "";

        private GetPlacementImageTokenOutput() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetPlacementImageTokenOutput, Builder> implements GetPlacementImageTokenOutputOrBuilder {
            private Builder() {
                super(GetPlacementImageTokenOutput.DEFAULT_INSTANCE);
            }

            @Override
            public String getToken() {
                return this.instance.getToken();
            }

            @Override
            public ByteString getTokenBytes() {
                return this.instance.getTokenBytes();
            }

            public Builder setToken(String value) {
                copyOnWrite();
                this.instance.setToken(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                this.instance.clearToken();
                return this;
            }

            public Builder setTokenBytes(ByteString value) {
                copyOnWrite();
                this.instance.setTokenBytes(value);
                return this;
            }

            @Override
            public int getExpirationMinutes() {
                return this.instance.getExpirationMinutes();
            }

            public Builder setExpirationMinutes(int value) {
                copyOnWrite();
                this.instance.setExpirationMinutes(value);
                return this;
            }

            public Builder clearExpirationMinutes() {
                copyOnWrite();
                this.instance.clearExpirationMinutes();
                return this;
            }
        }

        static {
            GetPlacementImageTokenOutput defaultInstance = new GetPlacementImageTokenOutput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GetPlacementImageTokenOutput.class, defaultInstance);
        }

        @Override
        public String getToken() {
            return this.token_;
        }

        @Override
        public ByteString getTokenBytes() {
            return ByteString.copyFromUtf8(this.token_);
        }

        private void setToken(String value) {
            value.getClass();
            this.token_ = value;
        }

        private void clearToken() {
            this.token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(ByteString value) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.token_ = value.toStringUtf8();
        }

        @Override
        public int getExpirationMinutes() {
            return this.expirationMinutes_;
        }

        private void setExpirationMinutes(int value) {
            this.expirationMinutes_ = value;
        }

        private void clearExpirationMinutes() {
            this.expirationMinutes_ = 0;
        }

        public static GetPlacementImageTokenOutput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPlacementImageTokenOutput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPlacementImageTokenOutput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPlacementImageTokenOutput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPlacementImageTokenOutput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPlacementImageTokenOutput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPlacementImageTokenOutput parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPlacementImageTokenOutput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPlacementImageTokenOutput parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPlacementImageTokenOutput parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPlacementImageTokenOutput parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPlacementImageTokenOutput parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetPlacementImageTokenOutput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetPlacementImageTokenOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetPlacementImageTokenOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetPlacementImageTokenOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u0004", new Object[]{"token_", "expirationMinutes_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetPlacementImageTokenOutput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetPlacementImageTokenOutput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface GetPlacementImageTokenInputOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class GetPlacementImageTokenInput extends GeneratedMessageLite<GetPlacementImageTokenInput, GetPlacementImageTokenInput.Builder> implements GetPlacementImageTokenInputOrBuilder {
        private static final GetPlacementImageTokenInput DEFAULT_INSTANCE;
        private static volatile Parser<GetPlacementImageTokenInput> PARSER;

        private GetPlacementImageTokenInput() {
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetPlacementImageTokenInput, Builder> implements GetPlacementImageTokenInputOrBuilder {
            private Builder() {
                super(GetPlacementImageTokenInput.DEFAULT_INSTANCE);
            }
        }

        static {
            GetPlacementImageTokenInput defaultInstance = new GetPlacementImageTokenInput();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(GetPlacementImageTokenInput.class, defaultInstance);
        }

        public static GetPlacementImageTokenInput parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPlacementImageTokenInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPlacementImageTokenInput parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPlacementImageTokenInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPlacementImageTokenInput parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static GetPlacementImageTokenInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static GetPlacementImageTokenInput parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPlacementImageTokenInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPlacementImageTokenInput parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPlacementImageTokenInput parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static GetPlacementImageTokenInput parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static GetPlacementImageTokenInput parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetPlacementImageTokenInput prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static GetPlacementImageTokenInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GetPlacementImageTokenInput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new GetPlacementImageTokenInput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<GetPlacementImageTokenInput> parser = PARSER;
                    if (parser == null) {
                        synchronized (GetPlacementImageTokenInput.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
