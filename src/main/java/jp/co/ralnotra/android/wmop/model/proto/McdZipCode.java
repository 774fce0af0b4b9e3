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

public final class McdZipCode {
    private McdZipCode() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    public interface AddressOrBuilder extends MessageLiteOrBuilder {
        String getCity();

        ByteString getCityBytes();

        String getPref();

        ByteString getPrefBytes();

        String getTown();

        ByteString getTownBytes();
    }

    public interface ZipcodeOrBuilder extends MessageLiteOrBuilder {
        Address getAddresses(int i);

        int getAddressesCount();

        List<Address> getAddressesList();

        String getZipcode();

        ByteString getZipcodeBytes();
    }

    public static final class Address extends GeneratedMessageLite<Address, Address.Builder> implements AddressOrBuilder {
        public static final int CITY_FIELD_NUMBER = 2;
        private static final Address DEFAULT_INSTANCE = new Address();
        private static volatile Parser<Address> PARSER = null;
        public static final int PREF_FIELD_NUMBER = 1;
        public static final int TOWN_FIELD_NUMBER = 3;
        private String city_ = "";
        private String pref_ = "";
        private String town_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Address.class, DEFAULT_INSTANCE);
        }

        private Address() {
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Address, Builder> implements AddressOrBuilder {
            private Builder() {
                super(Address.DEFAULT_INSTANCE);
            }

            public String getPref() {
                return ((Address) this.instance).getPref();
            }

            public ByteString getPrefBytes() {
                return ((Address) this.instance).getPrefBytes();
            }

            public Builder setPref(String value) {
                copyOnWrite();
                ((Address) this.instance).setPref(value);
                return this;
            }

            public Builder setPrefBytes(ByteString value) {
                copyOnWrite();
                ((Address) this.instance).setPrefBytes(value);
                return this;
            }

            public Builder clearPref() {
                copyOnWrite();
                ((Address) this.instance).clearPref();
                return this;
            }

            public String getCity() {
                return ((Address) this.instance).getCity();
            }

            public ByteString getCityBytes() {
                return ((Address) this.instance).getCityBytes();
            }

            public Builder setCity(String value) {
                copyOnWrite();
                ((Address) this.instance).setCity(value);
                return this;
            }

            public Builder setCityBytes(ByteString value) {
                copyOnWrite();
                ((Address) this.instance).setCityBytes(value);
                return this;
            }

            public Builder clearCity() {
                copyOnWrite();
                ((Address) this.instance).clearCity();
                return this;
            }

            public String getTown() {
                return ((Address) this.instance).getTown();
            }

            public ByteString getTownBytes() {
                return ((Address) this.instance).getTownBytes();
            }

            public Builder setTown(String value) {
                copyOnWrite();
                ((Address) this.instance).setTown(value);
                return this;
            }

            public Builder setTownBytes(ByteString value) {
                copyOnWrite();
                ((Address) this.instance).setTownBytes(value);
                return this;
            }

            public Builder clearTown() {
                copyOnWrite();
                ((Address) this.instance).clearTown();
                return this;
            }
        }

        public String getPref() {
            return this.pref_;
        }

        public ByteString getPrefBytes() {
            return ByteString.copyFromUtf8(this.pref_);
        }

        private void setPref(String value) {
            value.getClass();
            this.pref_ = value;
        }

        private void setPrefBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.pref_ = value.toStringUtf8();
        }

        private void clearPref() {
            this.pref_ = getDefaultInstance().getPref();
        }

        public String getCity() {
            return this.city_;
        }

        public ByteString getCityBytes() {
            return ByteString.copyFromUtf8(this.city_);
        }

        private void setCity(String value) {
            value.getClass();
            this.city_ = value;
        }

        private void setCityBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.city_ = value.toStringUtf8();
        }

        private void clearCity() {
            this.city_ = getDefaultInstance().getCity();
        }

        public String getTown() {
            return this.town_;
        }

        public ByteString getTownBytes() {
            return ByteString.copyFromUtf8(this.town_);
        }

        private void setTown(String value) {
            value.getClass();
            this.town_ = value;
        }

        private void setTownBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.town_ = value.toStringUtf8();
        }

        private void clearTown() {
            this.town_ = getDefaultInstance().getTown();
        }

        public static Address parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Address) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Address) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Address) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Address) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Address) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Address parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Address) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Address parseFrom(InputStream input) throws IOException {
            return (Address) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Address) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Address parseFrom(CodedInputStream input) throws IOException {
            return (Address) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Address) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Address prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Address parseDelimitedFrom(InputStream input) throws IOException {
            return (Address) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Address parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Address) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Address();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"pref_", "city_", "town_"};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily create the parser with double-checked locking.
                    Parser<Address> parser = PARSER;
                    if (parser == null) {
                        synchronized (Address.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Address>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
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

        public static Address getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Address> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class Zipcode extends GeneratedMessageLite<Zipcode, Zipcode.Builder> implements ZipcodeOrBuilder {
        public static final int ADDRESSES_FIELD_NUMBER = 2;
        private static final Zipcode DEFAULT_INSTANCE = new Zipcode();
        private static volatile Parser<Zipcode> PARSER = null;
        public static final int ZIPCODE_FIELD_NUMBER = 1;
        private Internal.ProtobufList<Address> addresses_ = emptyProtobufList();
        private String zipcode_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(Zipcode.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Zipcode, Builder> implements ZipcodeOrBuilder {
            private Builder() {
                super(Zipcode.DEFAULT_INSTANCE);
            }

            public String getZipcode() {
                return ((Zipcode) this.instance).getZipcode();
            }

            public ByteString getZipcodeBytes() {
                return ((Zipcode) this.instance).getZipcodeBytes();
            }

            public Builder setZipcode(String value) {
                copyOnWrite();
                ((Zipcode) this.instance).setZipcode(value);
                return this;
            }

            public Builder setZipcodeBytes(ByteString value) {
                copyOnWrite();
                ((Zipcode) this.instance).setZipcodeBytes(value);
                return this;
            }

            public Builder clearZipcode() {
                copyOnWrite();
                ((Zipcode) this.instance).clearZipcode();
                return this;
            }

            public List<Address> getAddressesList() {
                return Collections.unmodifiableList(((Zipcode) this.instance).getAddressesList());
            }

            public int getAddressesCount() {
                return ((Zipcode) this.instance).getAddressesCount();
            }

            public Address getAddresses(int index) {
                return ((Zipcode) this.instance).getAddresses(index);
            }

            public Builder setAddresses(int index, Address value) {
                copyOnWrite();
                ((Zipcode) this.instance).setAddresses(index, value);
                return this;
            }

            public Builder setAddresses(int index, Address.Builder builderForValue) {
                copyOnWrite();
                ((Zipcode) this.instance).setAddresses(index, (Address) builderForValue.build());
                return this;
            }

            public Builder addAddresses(Address value) {
                copyOnWrite();
                ((Zipcode) this.instance).addAddresses(value);
                return this;
            }

            public Builder addAddresses(int index, Address value) {
                copyOnWrite();
                ((Zipcode) this.instance).addAddresses(index, value);
                return this;
            }

            public Builder addAddresses(Address.Builder builderForValue) {
                copyOnWrite();
                ((Zipcode) this.instance).addAddresses((Address) builderForValue.build());
                return this;
            }

            public Builder addAddresses(int index, Address.Builder builderForValue) {
                copyOnWrite();
                ((Zipcode) this.instance).addAddresses(index, (Address) builderForValue.build());
                return this;
            }

            public Builder addAllAddresses(Iterable<? extends Address> values) {
                copyOnWrite();
                ((Zipcode) this.instance).addAllAddresses(values);
                return this;
            }

            public Builder clearAddresses() {
                copyOnWrite();
                ((Zipcode) this.instance).clearAddresses();
                return this;
            }

            public Builder removeAddresses(int index) {
                copyOnWrite();
                ((Zipcode) this.instance).removeAddresses(index);
                return this;
            }
        }

        private Zipcode() {
        }

        public String getZipcode() {
            return this.zipcode_;
        }

        public ByteString getZipcodeBytes() {
            return ByteString.copyFromUtf8(this.zipcode_);
        }

        private void setZipcode(String value) {
            value.getClass();
            this.zipcode_ = value;
        }

        private void setZipcodeBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            this.zipcode_ = value.toStringUtf8();
        }

        private void clearZipcode() {
            this.zipcode_ = getDefaultInstance().getZipcode();
        }

        public List<Address> getAddressesList() {
            return this.addresses_;
        }

        public List<? extends AddressOrBuilder> getAddressesOrBuilderList() {
            return this.addresses_;
        }

        public int getAddressesCount() {
            return this.addresses_.size();
        }

        public Address getAddresses(int index) {
            return (Address) this.addresses_.get(index);
        }

        public AddressOrBuilder getAddressesOrBuilder(int index) {
            return (AddressOrBuilder) this.addresses_.get(index);
        }

        private void ensureAddressesIsMutable() {
            Internal.ProtobufList<Address> tmp = this.addresses_;
            if (!tmp.isModifiable()) {
                this.addresses_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAddresses(int index, Address value) {
            value.getClass();
            ensureAddressesIsMutable();
            this.addresses_.set(index, value);
        }

        private void addAddresses(Address value) {
            value.getClass();
            ensureAddressesIsMutable();
            this.addresses_.add(value);
        }

        private void addAddresses(int index, Address value) {
            value.getClass();
            ensureAddressesIsMutable();
            this.addresses_.add(index, value);
        }

        private void addAllAddresses(Iterable<? extends Address> values) {
            ensureAddressesIsMutable();
            AbstractMessageLite.addAll(values, this.addresses_);
        }

        private void clearAddresses() {
            this.addresses_ = emptyProtobufList();
        }

        private void removeAddresses(int index) {
            ensureAddressesIsMutable();
            this.addresses_.remove(index);
        }

        public static Zipcode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Zipcode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zipcode parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Zipcode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zipcode parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Zipcode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Zipcode parseFrom(InputStream input) throws IOException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Zipcode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Zipcode parseFrom(CodedInputStream input) throws IOException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Zipcode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Zipcode) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Zipcode prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Zipcode parseDelimitedFrom(InputStream input) throws IOException {
            return (Zipcode) parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Zipcode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Zipcode) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Zipcode();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"zipcode_", "addresses_", Address.class};
                    return newMessageInfo(DEFAULT_INSTANCE,
                            "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0208\u0002\u001b", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    // Lazily create the parser with double-checked locking.
                    Parser<Zipcode> parser = PARSER;
                    if (parser == null) {
                        synchronized (Zipcode.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Zipcode>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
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

        public static Zipcode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Zipcode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
