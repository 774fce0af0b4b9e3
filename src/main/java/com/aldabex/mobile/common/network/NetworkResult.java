/*
 * Captures the outcome of one HTTP exchange as a status code, a response body string and an
 * optional error, either given directly or read from a Connection. Failures while reading are
 * folded into the same shape, with -1 as the status.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.StreamUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

public class NetworkResult {

    private Throwable error;
    private String responseString;
    private int statusCode;

    public NetworkResult(int statusCode, String responseString) {
        this(statusCode, responseString, null);
    }

    public NetworkResult(int statusCode, String responseString, Throwable error) {
        this.statusCode = statusCode;
        this.responseString = responseString;
        this.error = error;
    }

    public NetworkResult(HttpRestfulClient.Connection httpConnection) {
        InputStream inputStream = null;
        try {
            HttpsURLConnection urlConnection = httpConnection.connection;
            this.statusCode = urlConnection.getResponseCode();
            BufferedReader reader;
            // A stream already held by the connection is read as is and left to the connection;
            // otherwise one is opened here and closed in the finally block.
            if (httpConnection.inputStream != null) {
                reader = StreamUtils.toReader(httpConnection.inputStream);
            } else {
                inputStream = HttpRestfulClient.getInputStream(urlConnection);
                reader = StreamUtils.toReader(inputStream);
            }
            this.responseString = StreamUtils.readAll(reader);
        } catch (Throwable t) {
            this.statusCode = -1;
            this.responseString = "Could not read response body for rejected message: " + t;
            this.error = t;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public Throwable getError() {
        return this.error;
    }

    public String getResponseString() {
        return this.responseString;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Any status below 300 other than -1 counts as success, so 204 passes while 304, 404 and the
     * -1 error marker fail.
     */
    public boolean isSuccessful() {
        int i = this.statusCode;
        return i < 300 && i != -1;
    }
}
