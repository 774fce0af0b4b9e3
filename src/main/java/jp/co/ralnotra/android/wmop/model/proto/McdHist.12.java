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

public final class McdHist
{  

    public static final class GetHistoryOrdersOutput extends GeneratedMessageLite<GetHistoryOrdersOutput, GetHistoryOrdersOutput.Builder> implements GetHistoryOrdersOutputOrBuilder
    {
        public static final int ORDERS_FIELD_NUMBER = 3;

        private static final GetHistoryOrdersOutput DEFAULT_INSTANCE;
        private static volatile Parser<GetHistoryOrdersOutput> PARSER;
        private Internal.ProtobufList<HistoryOrder> orders_;

        static
        {
            DEFAULT_INSTANCE = new GetHistoryOrdersOutput();
            GeneratedMessageLite.registerDefaultInstance(GetHistoryOrdersOutput.class, DEFAULT_INSTANCE);
        }

        private GetHistoryOrdersOutput()
        {
            this.orders_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addAllOrders(Iterable<? extends HistoryOrder> orderList)
        {
            ensureOrdersIsMutable();
            AbstractMessageLite.addAll(orderList, this.orders_);
        }

        private void addOrders(HistoryOrder historyOrder)
        {
            if (historyOrder == null)
            {
                throw new NullPointerException();
            }
            ensureOrdersIsMutable();
            this.orders_.add(historyOrder);
        }

        private void addOrders(int i, HistoryOrder historyOrder)
        {
            if (historyOrder == null)
            {
                throw new NullPointerException();
            }
            ensureOrdersIsMutable();
            this.orders_.add(i, historyOrder);
        }

        private void clearOrders()
        {
            this.orders_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void ensureOrdersIsMutable()
        {
            Internal.ProtobufList<HistoryOrder> protobufList = this.orders_;
            if (!protobufList.isModifiable())
            {
                this.orders_ = GeneratedMessageLite.mutableCopy(protobufList);
            }
        }

        public static GetHistoryOrdersOutput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder()
        {
            return (Builder)DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(GetHistoryOrdersOutput getHistoryOrdersOutput)
        {
            return (Builder)DEFAULT_INSTANCE.createBuilder(getHistoryOrdersOutput);
        }

        private void removeOrders(int i)
        {
            ensureOrdersIsMutable();
            this.orders_.remove(i);
        }

        private void setOrders(int i, HistoryOrder historyOrder)
        {
            if (historyOrder == null)
            {
                throw new NullPointerException();
            }
            ensureOrdersIsMutable();
            this.orders_.set(i, historyOrder);
        }

        static void staticAddAllOrders(GetHistoryOrdersOutput getHistoryOrdersOutput, Iterable iterable) {
            getHistoryOrdersOutput.addAllOrders(iterable);
        }

        static void staticAddOrder(GetHistoryOrdersOutput getHistoryOrdersOutput, HistoryOrder historyOrder) {
            getHistoryOrdersOutput.addOrders(historyOrder);
        }

        static void staticAddOrderAt(GetHistoryOrdersOutput getHistoryOrdersOutput, int i, HistoryOrder historyOrder) {
            getHistoryOrdersOutput.addOrders(i, historyOrder);
        }

        static void staticClearOrders(GetHistoryOrdersOutput getHistoryOrdersOutput) {
            getHistoryOrdersOutput.clearOrders();
        }

        static void staticRemoveOrderAt(GetHistoryOrdersOutput getHistoryOrdersOutput, int i) {
            getHistoryOrdersOutput.removeOrders(i);
        }

        static void staticSetOrderAt(GetHistoryOrdersOutput getHistoryOrdersOutput, int i, HistoryOrder historyOrder) {
            getHistoryOrdersOutput.setOrders(i, historyOrder);
        }

        static GetHistoryOrdersOutput staticGetDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static GetHistoryOrdersOutput parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static GetHistoryOrdersOutput parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static GetHistoryOrdersOutput parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(InputStream inputStream) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GetHistoryOrdersOutput parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static GetHistoryOrdersOutput parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static GetHistoryOrdersOutput parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static GetHistoryOrdersOutput parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static GetHistoryOrdersOutput parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (GetHistoryOrdersOutput) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static Parser<GetHistoryOrdersOutput> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2)
        {
            switch (methodToInvoke)
            {
                case NEW_MUTABLE_INSTANCE:
                    return new GetHistoryOrdersOutput();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objArr = new Object[]{"orders_", HistoryOrder.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0003\u0003\u0001\u0000\u0001\u0000\u0003\u001b", objArr);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser parser = PARSER;
                    if (parser == null)
                    {
                        synchronized (GetHistoryOrdersOutput.class)
                        {
                            parser = PARSER;
                            if (parser == null)
                            {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        @Override
        public HistoryOrder getOrders(int i)
        {
            return (HistoryOrder) this.orders_.get(i);
        }

        @Override
        public int getOrdersCount()
        {
            return this.orders_.size();
        }

        @Override
        public List<HistoryOrder> getOrdersList()
        {
            return this.orders_;
        }

        public HistoryOrderOrBuilder getOrdersOrBuilder(int i)
        {
            return (HistoryOrderOrBuilder) this.orders_.get(i);
        }

        public List<? extends HistoryOrderOrBuilder> getOrdersOrBuilderList()
        {
            return this.orders_;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<GetHistoryOrdersOutput, GetHistoryOrdersOutput.Builder> implements GetHistoryOrdersOutputOrBuilder
        {
            public Builder addAllOrders(Iterable<? extends HistoryOrder> iterable)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddAllOrders((GetHistoryOrdersOutput)this.instance, iterable);
                return this;
            }

            public Builder addOrders(int i, HistoryOrder historyOrder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrderAt((GetHistoryOrdersOutput)this.instance, i, historyOrder);
                return this;
            }

            public Builder clearOrders()
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticClearOrders((GetHistoryOrdersOutput)this.instance);
                return this;
            }

            @Override
            public HistoryOrder getOrders(int i)
            {
                return ((GetHistoryOrdersOutput)this.instance).getOrders(i);
            }

            @Override
            public int getOrdersCount()
            {
                return ((GetHistoryOrdersOutput)this.instance).getOrdersCount();
            }

            @Override
            public List<HistoryOrder> getOrdersList()
            {
                return Collections.unmodifiableList(((GetHistoryOrdersOutput)this.instance).getOrdersList());
            }

            public Builder removeOrders(int i)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticRemoveOrderAt((GetHistoryOrdersOutput)this.instance, i);
                return this;
            }

            public Builder setOrders(int i, HistoryOrder historyOrder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticSetOrderAt((GetHistoryOrdersOutput)this.instance, i, historyOrder);
                return this;
            }

            private Builder()
            {
                super(GetHistoryOrdersOutput.staticGetDefaultInstance());
            }

            public Builder addOrders(HistoryOrder historyOrder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrder((GetHistoryOrdersOutput)this.instance, historyOrder);
                return this;
            }

            public Builder addOrders(int i, HistoryOrder.Builder builder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrderAt((GetHistoryOrdersOutput)this.instance, i, (HistoryOrder)builder.build());
                return this;
            }

            public Builder addOrders(HistoryOrder.Builder builder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticAddOrder((GetHistoryOrdersOutput)this.instance, (HistoryOrder)builder.build());
                return this;
            }

            public Builder setOrders(int i, HistoryOrder.Builder builder)
            {
                copyOnWrite();
                GetHistoryOrdersOutput.staticSetOrderAt((GetHistoryOrdersOutput)this.instance, i, (HistoryOrder)builder.build());
                return this;
            }
        }
    }

    public interface GetHistoryOrdersOutputOrBuilder extends MessageLiteOrBuilder
    {
        HistoryOrder getOrders(int i);

        int getOrdersCount();

        List<HistoryOrder> getOrdersList();
    }


}
