/*
 * Holds one request's type, headers, listener, an optional connection callback and an ordered list
 * of endpoint options. An index into that list selects the current endpoint, and the URL and retry
 * counter are read from the option at that index, so retries are counted per endpoint. The index
 * only moves forward, through incrementEndpointOption, and the socket timeout is stored here so it
 * can grow across attempts.
 */
package com.aldabex.mobile.common.network.requests;

import com.aldabex.mobile.common.RequestType;
import com.aldabex.mobile.common.network.EndpointOption;
import com.aldabex.mobile.common.network.HttpsURLConnectionCallback;
import com.aldabex.mobile.common.network.INetworkResponseListener;
import com.aldabex.mobile.common.network.StaticEndpointOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseNetworkRequest {

    private float currentSocketTimeoutMs;
    /**
     * Must hold at least one option, since getUrl and the retry methods index it directly and an
     * empty list throws.
     */
    private final List endpointOptions;
    private final AtomicInteger endpointIndex;
    private final Map<String, String> headers;
    private final INetworkResponseListener resultListener;
    private final String requestId;
    private final HttpsURLConnectionCallback urlConnectionCallback;
    private final RequestType requestType;

    public BaseNetworkRequest(RequestType requestType, String endPoint, INetworkResponseListener resultListener) {
        this(requestType, new ArrayList(Collections.singleton(new StaticEndpointOption(endPoint))), resultListener);
    }

    public BaseNetworkRequest(RequestType requestType, List<EndpointOption> endPoints, INetworkResponseListener resultListener) {
        this(requestType, endPoints, resultListener, null);
    }

    public BaseNetworkRequest(RequestType requestType, List<EndpointOption> endPoints, INetworkResponseListener resultListener, HttpsURLConnectionCallback urlConnectionCallback) {
        // Drops the first six characters of the 36-character UUID text, leaving a 30-character id.
        this.requestId = UUID.randomUUID().toString().substring(6);
        this.endpointIndex = new AtomicInteger(0);
        this.currentSocketTimeoutMs = 0.0f;
        this.headers = new HashMap<>();
        this.requestType = requestType;
        this.endpointOptions = endPoints;
        this.resultListener = resultListener;
        this.urlConnectionCallback = urlConnectionCallback;
    }

    /**
     * Later values overwrite earlier ones for the same header name; getHeaders returns this same
     * map.
     */
    public void addHeaders(Map<String, String> map) {
        this.headers.putAll(map);
    }

    public float getCurrentSocketTimeoutMs() {
        return this.currentSocketTimeoutMs;
    }

    public int getEndpointIndex() {
        return this.endpointIndex.get();
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public HttpsURLConnectionCallback getHttpsURLConnectionCallback() {
        return this.urlConnectionCallback;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public RequestType getRequestType() {
        return this.requestType;
    }

    public INetworkResponseListener getResultListener() {
        return this.resultListener;
    }

    public int getRetriesCount() {
        return ((EndpointOption) this.endpointOptions.get(this.endpointIndex.get())).getRetryCount().get();
    }

    public String getUrl() {
        return ((EndpointOption) this.endpointOptions.get(this.endpointIndex.get())).getUrl();
    }

    public int incrementAndGetRetriesCount() {
        return ((EndpointOption) this.endpointOptions.get(this.endpointIndex.get())).getRetryCount().incrementAndGet();
    }

    /**
     * Stops at the last option: with two options, index 0 moves to 1 and returns true, and a call
     * at index 1 returns false and leaves the index unchanged.
     */
    public boolean incrementEndpointOption() {
        int newIndex = this.endpointIndex.get() + 1;
        if (newIndex >= this.endpointOptions.size()) {
            return false;
        }
        this.endpointIndex.set(newIndex);
        return true;
    }

    public void setCurrentSocketTimeoutMs(float currentSocketTimeoutMs) {
        this.currentSocketTimeoutMs = currentSocketTimeoutMs;
    }

    public BaseNetworkRequest toBaseNetworkRequest() {
        return this;
    }
}
