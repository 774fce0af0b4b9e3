/*
 * Runs network requests on a scheduled thread pool with per-endpoint retries and failover across
 * endpoints. queueRequest counts a request as active and submits it; executeRequest opens a GET or
 * POST through HttpRestfulClient, writes any JSON body, reads a NetworkResult and passes it to
 * handleResult. A failed result first retries the current endpoint with a growing delay up to the
 * retry limit, then moves to the next endpoint, and only when both are exhausted is the listener
 * told.
 */
package com.aldabex.mobile.common.network;

import com.aldabex.mobile.common.DefaultConnectionFactory;
import com.aldabex.mobile.common.DefaultNetworkConfiguration;
import com.aldabex.mobile.common.RequestCallback2;
import com.aldabex.mobile.common.RequestTask;
import com.aldabex.mobile.common.RetryTask;
import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.common.network.requests.BaseNetworkRequest;
import com.aldabex.mobile.common.network.requests.POSTBodyRequest;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HttpsURLConnection;

public class NetworkHelper {

    private static final String TAG = "NetworkHelper";

    private final AtomicInteger activeRequestCount = new AtomicInteger(0);
    private final NetworkConfiguration configuration;
    private final HttpRestfulClient httpClient;
    private final ScheduledExecutorService scheduler;

    public NetworkHelper() {
        this(new DefaultNetworkConfiguration(), new HttpRestfulClient(new DefaultConnectionFactory()));
    }

    public NetworkHelper(NetworkConfiguration configuration, HttpRestfulClient httpClient) {
        this.httpClient = httpClient;
        this.configuration = configuration;
        int threadPoolSize = configuration.getThreadPoolSize();
        // A configured size of zero or less falls back to a single thread.
        int poolSize = threadPoolSize > 0 ? threadPoolSize : 1;
        scheduler = Executors.newScheduledThreadPool(poolSize);
    }

    private void scheduleRetry(BaseNetworkRequest requestTask) {
        try {
            int retriesCount = requestTask.getRetriesCount();
            // The delay grows geometrically with the current endpoint's retry count: an interval
            // of 1000 ms, a multiplier of 2 and 3 retries give 1000 × 2³ = 8000 ms.
            long delayInMillis = (long) ((double) configuration.getIntervalBetweenRetries() * Math.pow(configuration.getRetryBackoffMultiplier(), retriesCount));
            requestTask.getRequestId();
            requestTask.getEndpointIndex();
            scheduler.schedule(new RetryTask(this, requestTask), delayInMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            SDKLogger.e(TAG, "Failed to schedule retry for request " + requestTask.getRequestId(), e);
            NetworkResult result = new NetworkResult(-1, "Failed to schedule retry", e);
            notifyListener(requestTask, result);
        }
    }

    private void notifyListener(BaseNetworkRequest requestTask, NetworkResult result) {
        INetworkResponseListener listener = requestTask.getResultListener();
        if (listener != null) {
            // Listener exceptions are logged and swallowed so they cannot escape into the pool
            // thread or the active-count bookkeeping.
            try {
                listener.onResponse(requestTask, result);
            } catch (Throwable e) {
                SDKLogger.e(TAG, "Result listener failed for request " + requestTask.getRequestId(), e);
            }
        }
    }

    private void handleQueueError(Throwable e, BaseNetworkRequest requestTask) {
        NetworkResult result = new NetworkResult(-1, "Error queuing request", e);
        handleResult(result, requestTask);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // Do nothing
            }
        }
    }

    private void handleResult(NetworkResult result, BaseNetworkRequest requestTask) {
        try {
            if (!result.isSuccessful()) {
                requestTask.getRequestId();
                result.getResponseString();
                // shouldRetry runs first and bumps the retry count; only when that reaches the
                // limit does the || fall through to switching endpoint, which also schedules a
                // retry on the new one. When neither applies, the failure reaches the listener.
                if (shouldRetry(requestTask) || requestTask.incrementEndpointOption()) {
                    scheduleRetry(requestTask);
                    return;
                }
                requestTask.getRequestId();
            }
            notifyListener(requestTask, result);
        } finally {
            activeRequestCount.decrementAndGet();
            Objects.toString(activeRequestCount);
        }
    }

    private boolean shouldRetry(BaseNetworkRequest requestTask) {
        // Increments before comparing: with a maximum of 3 and a count starting at 0, counts 1 and
        // 2 retry, and the third failure on that endpoint stops retrying it.
        return requestTask.incrementAndGetRetriesCount() < configuration.getMaxRetries();
    }

    public final void executeRequest(BaseNetworkRequest requestTask) {
        HttpRestfulClient.Connection httpConnection = null;
        try {
            if (requestTask == null) {
                SDKLogger.e(TAG, "Request is null, aborting");
                // A null request was still counted by queueRequest, so the count is lowered here.
                activeRequestCount.decrementAndGet();
                return;
            }
            RequestCallback2 callback = new RequestCallback2(this, requestTask);
            // Ordinal 1 takes the post path; any other request type is sent with get.
            if (requestTask.getRequestType().ordinal() != 1) {
                httpConnection = httpClient.get(requestTask.getUrl(), requestTask.getHeaders(), callback);
            } else {
                httpConnection = httpClient.post(requestTask.getUrl(), requestTask.getHeaders(), callback);
            }
            if (requestTask instanceof POSTBodyRequest) {
                POSTBodyRequest postRequest = (POSTBodyRequest) requestTask;
                if (postRequest.hasRequestBody()) {
                    // Closing the writer closes the connection's output stream, finishing any gzip
                    // trailer and completing the body before the response is read below.
                    try (Writer writer = new BufferedWriter(new OutputStreamWriter(httpConnection.outputStream, StandardCharsets.UTF_8))) {
                        writer.write(postRequest.getRequestBody().toString());
                    }
                }
            }
            NetworkResult result = new NetworkResult(httpConnection);
            handleResult(result, requestTask);
        } catch (Throwable t) {
            // Any failure becomes a -1 result that still goes through retry handling.
            handleQueueError(t, requestTask);
        } finally {
            closeQuietly(httpConnection);
        }
    }

    public final void applySocketTimeout(HttpsURLConnection urlConnection, BaseNetworkRequest requestTask) {
        float backoffMultiplier = configuration.getTimeoutBackoffMultiplier();
        int initialTimeOut = configuration.getInitialSocketTimeout();
        int retriesCount = requestTask.getRetriesCount();
        float currentSocketTimeoutMs = requestTask.getCurrentSocketTimeoutMs();
        // Retry 0 resets to the configured initial timeout; each later retry adds multiplier times
        // the previous value, so 5000 ms with a multiplier of 0.5 becomes 7500 ms, then 11250 ms.
        // Only the connect timeout is set.
        if (retriesCount == 0) {
            currentSocketTimeoutMs = initialTimeOut;
        } else if (retriesCount > 0) {
            currentSocketTimeoutMs += currentSocketTimeoutMs * backoffMultiplier;
        }
        requestTask.setCurrentSocketTimeoutMs(currentSocketTimeoutMs);
        urlConnection.setConnectTimeout(Math.round(currentSocketTimeoutMs));
        if (retriesCount > configuration.getMaxRetries()) {
            SDKLogger.e(TAG, "Request " + requestTask.getRequestId() + " timed out with no retries left");
        }
    }

    public int getQueueSize() {
        return activeRequestCount.intValue();
    }

    public boolean queueRequest(BaseNetworkRequest requestTask) {
        try {
            // Incremented before submitting so a running task is already counted; undone if
            // submission is rejected.
            activeRequestCount.incrementAndGet();
            scheduler.submit(new RequestTask(this, requestTask));
            return true;
        } catch (Exception e) {
            SDKLogger.e(TAG, "Failed to queue request!! ", e);
            activeRequestCount.decrementAndGet();
            return false;
        }
    }
}
