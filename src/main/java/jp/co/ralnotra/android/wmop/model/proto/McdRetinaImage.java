package jp.co.ralnotra.android.wmop.model.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class McdRetinaImage {
    private McdRetinaImage() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public static final class RetinaImage extends GeneratedMessageLite<RetinaImage, RetinaImage.Builder> implements RetinaImageOrBuilder {
        private static final RetinaImage DEFAULT_INSTANCE = new RetinaImage();
        private static volatile Parser<RetinaImage> PARSER = null;
        public static final int URL_2X_FIELD_NUMBER = 2;
        public static final int URL_3X_FIELD_NUMBER = 3;
        public static final int URL_FIELD_NUMBER = 1;
        private String url_ = "";
        private String url2X_ = "";
        private String url3X_ = "";

        static {
            GeneratedMessageLite.registerDefaultInstance(RetinaImage.class, DEFAULT_INSTANCE);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new RetinaImage();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ", new Object[]{"url_", "url2X_", "url3X_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<RetinaImage> parser = PARSER;
                    if (parser == null) {
                        synchronized (RetinaImage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        private RetinaImage() {
        }

        // Accessors used by the Builder to mutate the wrapped instance
        static void resetUrl(RetinaImage image) {
            image.clearUrl();
        }

        static void resetUrl2X(RetinaImage image) {
            image.clearUrl2X();
        }

        static void resetUrl3X(RetinaImage image) {
            image.clearUrl3X();
        }

        static void assignUrl(RetinaImage image, String str) {
            image.setUrl(str);
        }

        static void assignUrl2X(RetinaImage image, String str) {
            image.setUrl2X(str);
        }

        static void assignUrl2XBytes(RetinaImage image, ByteString byteString) {
            image.setUrl2XBytes(byteString);
        }

        static void assignUrl3X(RetinaImage image, String str) {
            image.setUrl3X(str);
        }

        static void assignUrl3XBytes(RetinaImage image, ByteString byteString) {
            image.setUrl3XBytes(byteString);
        }

        static void assignUrlBytes(RetinaImage image, ByteString byteString) {
            image.setUrlBytes(byteString);
        }

        @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
        public String getUrl() {
            return this.url_;
        }

        @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
        public ByteString getUrlBytes() {
            return ByteString.copyFromUtf8(this.url_);
        }

        private void setUrl(String str) {
            str.getClass();
            this.url_ = str;
        }

        private void clearUrl() {
            this.url_ = getDefaultInstance().getUrl();
        }

        private void setUrlBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url_ = byteString.toStringUtf8();
        }

        @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
        public String getUrl2X() {
            return this.url2X_;
        }

        @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
        public ByteString getUrl2XBytes() {
            return ByteString.copyFromUtf8(this.url2X_);
        }

        private void setUrl2X(String str) {
            str.getClass();
            this.url2X_ = str;
        }

        private void clearUrl2X() {
            this.url2X_ = getDefaultInstance().getUrl2X();
        }

        private void setUrl2XBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url2X_ = byteString.toStringUtf8();
        }

        @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
        public String getUrl3X() {
            return this.url3X_;
        }

        @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
        public ByteString getUrl3XBytes() {
            return ByteString.copyFromUtf8(this.url3X_);
        }

        private void setUrl3X(String str) {
            str.getClass();
            this.url3X_ = str;
        }

        private void clearUrl3X() {
            this.url3X_ = getDefaultInstance().getUrl3X();
        }

        private void setUrl3XBytes(ByteString byteString) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            this.url3X_ = byteString.toStringUtf8();
        }

        public static RetinaImage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static RetinaImage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static RetinaImage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static RetinaImage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static RetinaImage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static RetinaImage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static RetinaImage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RetinaImage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static RetinaImage parseDelimitedFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static RetinaImage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static RetinaImage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static RetinaImage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RetinaImage retinaImage) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(retinaImage);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RetinaImage, Builder> implements RetinaImageOrBuilder {
            private Builder() {
                super(RetinaImage.DEFAULT_INSTANCE);
            }

            @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
            public String getUrl() {
                return this.instance.getUrl();
            }

            @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
            public ByteString getUrlBytes() {
                return this.instance.getUrlBytes();
            }

            public Builder setUrl(String str) {
                copyOnWrite();
                RetinaImage.assignUrl(this.instance, str);
                return this;
            }

            public Builder clearUrl() {
                copyOnWrite();
                RetinaImage.resetUrl(this.instance);
                return this;
            }

            public Builder setUrlBytes(ByteString byteString) {
                copyOnWrite();
                RetinaImage.assignUrlBytes(this.instance, byteString);
                return this;
            }

            @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
            public String getUrl2X() {
                return this.instance.getUrl2X();
            }

            @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
            public ByteString getUrl2XBytes() {
                return this.instance.getUrl2XBytes();
            }

            public Builder setUrl2X(String str) {
                copyOnWrite();
                RetinaImage.assignUrl2X(this.instance, str);
                return this;
            }

            public Builder clearUrl2X() {
                copyOnWrite();
                RetinaImage.resetUrl2X(this.instance);
                return this;
            }

            public Builder setUrl2XBytes(ByteString byteString) {
                copyOnWrite();
                RetinaImage.assignUrl2XBytes(this.instance, byteString);
                return this;
            }

            @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
            public String getUrl3X() {
                return this.instance.getUrl3X();
            }

            @Override // jp.co.ralnotra.android.wmop.model.proto.McdRetinaImage.RetinaImageOrBuilder
            public ByteString getUrl3XBytes() {
                return this.instance.getUrl3XBytes();
            }

            public Builder setUrl3X(String str) {
                copyOnWrite();
                RetinaImage.assignUrl3X(this.instance, str);
                return this;
            }

            public Builder clearUrl3X() {
                copyOnWrite();
                RetinaImage.resetUrl3X(this.instance);
                return this;
            }

            public Builder setUrl3XBytes(ByteString byteString) {
                copyOnWrite();
                RetinaImage.assignUrl3XBytes(this.instance, byteString);
                return this;
            }
        }

        public static RetinaImage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RetinaImage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface RetinaImageOrBuilder extends MessageLiteOrBuilder {
        String getUrl();

        ByteString getUrlBytes();

        String getUrl2X();

        ByteString getUrl2XBytes();

        String getUrl3X();

        ByteString getUrl3XBytes();
    }
}
