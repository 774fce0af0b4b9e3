/*
 * Opens HTTPS connections through an injected factory and wraps each in a Connection holding
 * either the request body stream or the response stream. Both get and post call the optional
 * callback's preConnection on the raw connection before any stream is touched, then obtain the
 * stream, which makes the connection connect, and then call postConnection. POST streams are
 * gzip-wrapped when the Content-Encoding request property is gzip, so a header set in
 * preConnection also counts.
 */
package com.aldabex.mobile.common.network;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import lombok.Lombok;

public class HttpRestfulClient {

    public static abstract class Connection implements Closeable {

        final HttpsURLConnection connection;
        final InputStream inputStream;
        final OutputStream outputStream;

        public Connection(HttpsURLConnection connection, InputStream inputStream, OutputStream outputStream) {
            this.connection = connection;
            this.inputStream = inputStream;
            this.outputStream = outputStream;
        }

        /**
         * Closing only disconnects the underlying connection; the held streams are not closed
         * here.
         */
        @Override
        public void close() throws IOException {
            connection.disconnect();
        }
    }

    private final BaseConnectionFactory connectionFactory;

    public HttpRestfulClient(BaseConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    private static Connection createRequestConnection(HttpsURLConnection connection, HttpsURLConnectionCallback callback) {
        try {
            OutputStream outputStream;
            // TextUtils.equals compares the exact string, so "GZIP" or "gzip, br" do not match and
            // the body goes out uncompressed.
            if (TextUtils.equals("gzip", connection.getRequestProperty("Content-Encoding"))) {
                outputStream = new GZIPOutputStream(connection.getOutputStream());
            } else {
                outputStream = connection.getOutputStream();
            }
            if (callback != null) {
                callback.postConnection(connection);
            }
            return new RequestConnection(connection, outputStream);
        } catch (IOException e) {
            // sneakyThrow rethrows the checked IOException unchanged without declaring it, so
            // callers see the original exception type.
            throw Lombok.sneakyThrow(e);
        }
    }

    private static Connection createResponseConnection(HttpsURLConnection connection, HttpsURLConnectionCallback callback) {
        InputStream inputStream = getInputStream(connection);
        if (callback != null) {
            callback.postConnection(connection);
        }
        return new ResponseConnection(connection, inputStream);
    }

    public Connection get(String url) throws IOException {
        return get(url, null);
    }

    public Connection get(String url, HttpsURLConnectionCallback callback) throws IOException {
        return get(url, null, callback);
    }

    public Connection get(String url, Map<String, String> headers, HttpsURLConnectionCallback callback) throws IOException {
        HttpsURLConnection connection = this.connectionFactory.get(url, headers);
        if (callback != null) {
            callback.preConnection(connection);
        }
        return createResponseConnection(connection, callback);
    }

    /**
     * Returns the body stream, or on an IOException, such as an HTTP error status, the error
     * stream. With no error stream, getResponseCode separates a server that answered without a
     * body, where null is returned, from a connection that got no response, where the original
     * exception is rethrown.
     */
    public static InputStream getInputStream(HttpsURLConnection connection) {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                try {
                    connection.getResponseCode();
                } catch (IOException noResponse) {
                    throw Lombok.sneakyThrow(e);
                }
            }
            return errorStream;
        }
    }

    public Connection post(String url, Map<String, String> headers, HttpsURLConnectionCallback callback) throws IOException {
        HttpsURLConnection connection = this.connectionFactory.post(url, headers);
        if (callback != null) {
            callback.preConnection(connection);
        }
        return createRequestConnection(connection, callback);
    }
}
