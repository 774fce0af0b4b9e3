/*
 * Routes SDK requests through one static Volley RequestQueue, attaching JWT authorization headers
 * and handling the token lifecycle. sendRequest checks SDK init status first: requests wait in
 * requestsBeforeInit while init has not finished, and they fail straight away if init failed.
 * dispatchRequest then chooses a path: a plain send, activity-token handling for activity uploads,
 * or an access-token refresh when the device or consumer token has expired. During a refresh,
 * other requests wait in pendingRequests and are then resent with fresh headers or failed
 * together. initialize must run before anything that touches requestQueue.
 */
package co.braviria.sdk.network;

import android.content.Context;
import android.database.SQLException;

import co.braviria.sdk.JWTUtils.JWTToken;
import co.braviria.sdk.JWTUtils.JWTTokenPair;
import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.activity.network.ActivitiesSendRequest;
import co.braviria.sdk.authentication.model.RequestAuthenticationType;
import co.braviria.sdk.authentication.network.ActivityTokenRequest;
import co.braviria.sdk.authentication.network.DeviceLoginRequest;
import co.braviria.sdk.authentication.network.MigrateConsumerToJWTRequest;
import co.braviria.sdk.authentication.network.RefreshAccessTokenRequest;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.model.AccessToken;
import co.braviria.sdk.network.model.ForceJWTAccessToken;
import co.braviria.sdk.network.request.BaseRequest;
import co.braviria.sdk.util.Utils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class Network {

    public static final int NONE = 0;
    /**
     * Created by the first initialize call. Every method that adds to it or clears its cache
     * assumes initialize has already run.
     */
    private static RequestQueue requestQueue;
    /**
     * Guards only refreshInProgress. It is separate from the Network.class monitor used by the
     * synchronized methods.
     */
    private static Object refreshLock = new Object();
    /**
     * Set by dispatchRequest before queuing, and later by the finished listener for any completed
     * request. migrateAndRetry copies it into pendingRetryRequest.
     */
    static BaseRequest lastSentRequest;
    /**
     * Holds requests that need a token while a refresh runs. The refresh callback drains it either
     * way: it resends them on success and fails them on failure.
     */
    private static ConcurrentLinkedQueue<BaseRequest> pendingRequests = new ConcurrentLinkedQueue<>();
    /**
     * True from the moment a refresh request is sent until its callback finishes. While it is
     * true, further expired-token requests only join pendingRequests.
     */
    private static boolean refreshInProgress = false;
    /**
     * The activities upload that is waiting for an activity token or is in flight. It is cleared
     * when Volley finishes that same instance or when the token fetch fails.
     */
    private static BaseRequest pendingActivitiesRequest;
    /**
     * Makes sure the lastSentRequest listener is registered only once per process.
     */
    private static boolean lastSentListenerAdded = false;
    /**
     * The request resent after device login during migration. loginDevice resets it to null before
     * sending its login request.
     */
    static BaseRequest pendingRetryRequest;
    /**
     * Requests collected while init is not started or in progress. processPostInitRequests later
     * dispatches them or fails them.
     */
    private static final ArrayList<BaseRequest> requestsBeforeInit = new ArrayList<>();

    public static void initialize(Context context) {
        HurlStack hurlStack = null;
        // With pinning on, HTTPS connections use a socket factory that trusts only the bundled
        // certificates. Otherwise hurlStack stays null and Volley uses its default stack.
        if (ConfigurationUtils.isSSLPinningEnabled()) {
            try {
                final SSLContext sslContext = createSslContext(context);
                hurlStack = new HurlStack() {
                    @Override
                    protected HttpURLConnection createConnection(URL url) throws IOException {
                        HttpURLConnection connection = super.createConnection(url);
                        if (connection instanceof HttpsURLConnection) {
                            ((HttpsURLConnection) connection).setSSLSocketFactory(sslContext.getSocketFactory());
                        }
                        return connection;
                    }
                };
            } catch (GeneralSecurityException | IOException e) {
                // A certificate or I/O failure stops initialize outright, rather than falling back
                // to an unpinned connection.
                throw new RuntimeException("Exception occurred.");
            }
        }

        // The flag is reset on every call, even when the queue already exists.
        storeRefreshingFlag(false);
        // The queue is built only once, so the stack chosen on the first call, pinned or not,
        // stays in use.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context, hurlStack);
            // Compares by identity, so only the exact activities request instance being tracked
            // clears the marker.
            requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    if (request == pendingActivitiesRequest) {
                        pendingActivitiesRequest = null;
                    }
                }
            });
        }
    }

    /**
     * getIdentifier returns 0 when no raw resource has that name, so a missing file yields null.
     * For example, certNumber 2 looks up dorreria_ssl_2. The stream is closed even if parsing
     * throws.
     */
    private static Certificate loadCertificate(Context context, int certNumber) throws CertificateException, IOException {
        String packageName = context.getPackageName();
        int resourceId = context.getResources().getIdentifier("dorreria_ssl_" + certNumber, "raw", packageName);
        if (resourceId <= 0) {
            return null;
        }
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        InputStream caInput = new BufferedInputStream(context.getResources().openRawResource(resourceId));
        try {
            return cf.generateCertificate(caInput);
        } finally {
            caInput.close();
        }
    }

    /**
     * At least one of the two certificates must be present. The IllegalStateException is not one
     * of the types initialize catches, so it propagates. Servers whose chain does not lead to a
     * bundled certificate fail the TLS handshake.
     */
    private static SSLContext createSslContext(Context context) throws GeneralSecurityException, IOException {
        Certificate ca1 = loadCertificate(context, 1);
        Certificate ca2 = loadCertificate(context, 2);

        if (ca1 == null && ca2 == null) {
            throw new IllegalStateException("Unable to load SSL certificate. Please place the correct certificate(s) with the name either 'dorreria_ssl_1' or 'dorreria_ssl_2' into app project's res/raw folder.");
        }

        // Create a KeyStore containing our trusted CAs
        String keyStoreType = KeyStore.getDefaultType();
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);

        // creating an empty key store
        keyStore.load(null, null);

        if (ca1 != null) {
            keyStore.setCertificateEntry("ca1", ca1);
        }
        if (ca2 != null) {
            keyStore.setCertificateEntry("ca2", ca2);
        }

        // Create a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

        // Create an SSLContext that uses our TrustManager
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers mean no client certificate is presented. A null SecureRandom selects
        // the default source.
        sslContext.init(null, tmf.getTrustManagers(), null);

        return sslContext;
    }

    /**
     * When nobody is logged in, this logs the device in and resends retryRequest itself. When a
     * consumer is logged in, it first migrates to JWT, stores the returned tokens, then logs the
     * device in and resends lastSentRequest as captured at call time. In both cases retryRequest's
     * callback receives the final result.
     */
    public static synchronized void migrateAndRetry(final BaseRequest retryRequest) {

        if (!AccessTokenUtils.getInstance().isLoggedIn()) {
            loginDevice(retryRequest, retryRequest.getResultCallback());
        } else {

            final VMob.ResultCallback callback = retryRequest.getResultCallback();

            // This uses the same monitor as the synchronized method and is reentrant, so it adds
            // no extra exclusion.
            synchronized (Network.class) {
                //cache the request that failed before the login and send the login request
                pendingRetryRequest = lastSentRequest;

                Network.sendRequest(new MigrateConsumerToJWTRequest(), new VMob.ResultCallback() {
                    @Override
                    public void onSuccess(Object successObject) {
                ForceJWTAccessToken forceJWTAccessToken = (ForceJWTAccessToken) successObject;

                // The access token's string form is stored alongside the JWT access and refresh
                // tokens.
                AccessTokenUtils.getInstance().handleLogin(forceJWTAccessToken.getJwtAccessToken().toString(),
                        forceJWTAccessToken.getJwtAccessToken(),
                        forceJWTAccessToken.getJwtRefreshToken());

                // The argument is read before loginDevice resets pendingRetryRequest to null, so
                // the cached request is the one that gets resent.
                loginDevice(pendingRetryRequest, callback);
            }

                    @Override
                    public void onFailure(VMobException e) {
                        // the failure is passed to the retried request's callback
                        if (callback != null) {
                            callback.onFailure(e);
                        }
            }
                });
            }
        }
    }

    /**
     * Does nothing before JWT migration. On success the new activity token replaces the
     * Authorization header on originalRequest before it is queued. On failure nothing is queued
     * and the original request's callback receives the failure.
     */
    private static synchronized void fetchActivityToken(final BaseRequest originalRequest) {
        if (!AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()) {
            return;
        }
        // The token request goes through sendRequest, so it is itself subject to the init status
        // checks and the dispatch routing.
        sendRequest(new ActivityTokenRequest(), new VMob.ResultCallback() {
            @Override
            public void onSuccess(Object successObject) {
                AccessToken accessToken = (AccessToken) successObject;
                AccessTokenUtils.getInstance().handleJWTActivityTokenWithType(accessToken.getJwtAccessToken(accessToken.getTokenType()));

                String jwtToken = AccessTokenUtils.getInstance().getActivityJWTToken().getAuthorizationHeader();
                originalRequest.getHeaders().put("Authorization", jwtToken);
                enqueueAuthenticatedRequest(originalRequest);
            }

            @Override
            public void onFailure(VMobException e) {
                // the original request is not sent, so report the failure to its caller
                if (originalRequest == pendingActivitiesRequest) {
                    // Clearing the marker stops onRefreshTokenExpired from treating this upload as
                    // still pending.
                    pendingActivitiesRequest = null;
                }
                VMob.ResultCallback callback = originalRequest.getResultCallback();
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }

    /**
     * The header is taken from the tokens stored at queue time. Requests that waited through a
     * refresh therefore carry the new token. This path skips the expiry checks and does not update
     * lastSentRequest.
     */
    static void enqueueAuthenticatedRequest(BaseRequest request) {
        synchronized (Network.class) {
            if (request.needsAccessToken()) {
                RequestAuthenticationType requestAuthenticationType = request.getAuthenticationTypeNeeded();
                String authenticationHeader = AccessTokenUtils.getInstance().getAuthenticationHeaderForRequestType(requestAuthenticationType);
                request.setAuthorizationHeader(authenticationHeader);
            }
            requestQueue.add(request);
        }
    }

    /**
     * Every request held in requestsBeforeInit goes through dispatchRequest. Because sendRequest
     * is bypassed, they are not checked against init status again.
     */
    public static synchronized void sendPendingRequests() {
        processPostInitRequests(true);
    }

    /**
     * A null request is ignored, and so is any request before JWT migration.
     */
    public static synchronized void refreshAccessTokenFromError(final BaseRequest originalRequest) {
        // do not try this unless migration done!!
        if (!AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()) {
            return;
        }

        // if the request is not null and it is due to a refresh token expiry from the server
        if (originalRequest != null) {
            new StringBuilder().append("getRefreshAccessTokenFromError, request: ").append(originalRequest.getClass().getSimpleName());

            // if the activity token request was the one that failed, then also refresh the activities token
            if (originalRequest instanceof ActivityTokenRequest) {
                // A new activity token is fetched, and on success the failed ActivityTokenRequest
                // itself is resent with the new Authorization header.
                fetchActivityToken(originalRequest);
            } else {
                // The refresh uses consumer tokens when a consumer is logged in and device tokens
                // otherwise. For example, after logout a failed request refreshes as DEVICE.
                RequestAuthenticationType requestAuthenticationType = RequestAuthenticationType.DEVICE;
                synchronized (Network.class) {
                    if (AccessTokenUtils.getInstance().isLoggedIn()) {
                        requestAuthenticationType = RequestAuthenticationType.CONSUMER;
                    }
                }
                refreshAccessToken(originalRequest, requestAuthenticationType);
            }
        }
    }

    /**
     * Public variant of {@link #refreshAccessToken(BaseRequest, RequestAuthenticationType)}
     */
    public static synchronized void refreshAccessTokenFor(BaseRequest request) {
        // This uses the request's own authentication type, unlike refreshAccessTokenFromError,
        // which chooses the type from login state.
        refreshAccessToken(request, request.getAuthenticationTypeNeeded());
    }

    /**
     * The checks run in order and the first match wins. Device login requests, traffic before
     * migration and requests needing no token are queued as they are. Activity uploads need a live
     * activity token. All other requests are checked for expired device or consumer tokens.
     */
    private static synchronized void dispatchRequest(BaseRequest request) {
        new StringBuilder().append("Sending request: ").append(request.getClass().getSimpleName());

        AccessTokenUtils accessTokenUtils = AccessTokenUtils.getInstance();

        // see if we should just send a regular request
        // if the device has not logged in, or a request has been queued to log the device in for the first time
        if (request.isDeviceLoginRequest() || !accessTokenUtils.hasMigratedToJWTAuthentication() || !request.needsAccessToken()) {

            new StringBuilder().append("Sending non migrated request: ").append(request.getClass().getSimpleName());

            // we save the last request sent
            lastSentRequest = request;
            // add to the queue
            addToQueue(request);
            return;
        }

        // queue and wait for activity requests to complete
        if (request instanceof ActivitiesSendRequest) {

            // Recorded before the token check, so a failed token fetch and onRefreshTokenExpired
            // both see the upload as pending.
            pendingActivitiesRequest = request;

            // make sure we are using the same instance of the activity JWT token through out the process
            if (AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()) {

                JWTToken jwtToken = AccessTokenUtils.getInstance().getActivityJWTToken();
                if (AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()) {

                    // if the token or token string here is null, queue yourself and make a request to get the new activity token
                    if (jwtToken == null) {

                        // queue and fetch activity token
                        fetchActivityToken(request);
                    } else {
                        // check if the token is expired - or is going to expire right now - if so, queue it and fetch activity token again
                        if (jwtToken.isExpired(0)) {
                            // queue and fetch activity token
                            fetchActivityToken(request);
                        } else {
                            // we can simply send the request as we have the token
                            String authHeader = jwtToken.getTokenType() + " " + jwtToken.toString();
                            // The header is the token type, a space, then the token string, taken
                            // from the same instance that was just checked for expiry.
                            request.getHeaders().put("Authorization", authHeader);
                            addToQueue(request);
                        }
                    }
                }
            }
            // With a null or expired token the upload is not queued here. fetchActivityToken
            // either queues it later or reports the failure to its callback.
            return;
        }

        // see if a refresh token is active and try to refresh it
        final RequestAuthenticationType deviceType = RequestAuthenticationType.DEVICE;
        JWTTokenPair deviceJWTTokensPair = accessTokenUtils.getTokenPairForAuthenticationType(deviceType);
        final RequestAuthenticationType consumerType = RequestAuthenticationType.CONSUMER;
        // The device pair decides only when no consumer is logged in. If the device token is still
        // valid, or a consumer is logged in, an expired consumer access token triggers a consumer
        // refresh. Only when neither applies is the request sent at once.
        JWTTokenPair consumerJWTTokensPair = accessTokenUtils.getTokenPairForAuthenticationType(consumerType);

        // see if a refresh token is active and try to refresh it
        if (!accessTokenUtils.isLoggedIn() && deviceJWTTokensPair.isAccessTokenExpired()) {
            // consumer has already logged out
            // get the device refresh token
            refreshAccessToken(request, deviceType);
        } else if (consumerJWTTokensPair.isAccessTokenExpired()) {
            // get the consumer refresh token
            refreshAccessToken(request, consumerType);
        } else {
            // if you reach here, the request is beginning to be dispatched, so set a cleanup listener once
            // which will set the request as the last request sent
            if (!lastSentListenerAdded) {
                // The flag is set before registering the listener, so it is added only once. The
                // listener records every finished request of any type as lastSentRequest.
                lastSentListenerAdded = true;
                requestQueue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
                    @Override
                    public void onRequestFinished(Request<Object> request) {
                        new StringBuilder().append("onRequestFinished: ").append(request.getClass().getSimpleName());
                        lastSentRequest = (BaseRequest) request;
                    }
                });
            }
            // Also set at dispatch time, so lastSentRequest holds this request until some request
            // finishes.
            lastSentRequest = request;
            addToQueue(request);
        }
    }

    /**
     * Only one refresh request runs at a time. A caller that finds one already running only queues
     * or fails its own request.
     */
    private static synchronized void refreshAccessToken(final BaseRequest originalRequest, final RequestAuthenticationType requestAuthenticationType) {

        new StringBuilder().append("getRefreshAccessToken start by: ").append(originalRequest.getClass().getSimpleName());

        boolean isRefreshing;

        // check for an existing refresh request
        synchronized (refreshLock) {
            isRefreshing = refreshInProgress;
        }

        if (!isRefreshing) {

            // refresh token by sending a refresh access token request
            storeRefreshingFlag(true);

            // If init has not succeeded, sendRequest parks this refresh in requestsBeforeInit.
            // refreshInProgress then stays true until that refresh is eventually dispatched and
            // finishes.
            sendRequest(new RefreshAccessTokenRequest(requestAuthenticationType), new VMob.ResultCallback() {
                @Override
                public void onSuccess(Object successObject) {
                    AccessToken accessToken = (AccessToken) successObject;

                    // The new tokens are stored before the drain below, so
                    // enqueueAuthenticatedRequest builds headers from them.
                    AccessTokenUtils.getInstance().handleRefreshJWTTokenWithType(requestAuthenticationType,
                            accessToken.getJwtAccessToken(accessToken.getTokenType()),
                            accessToken.getJwtRefreshToken(accessToken.getTokenType()));

                    // clear cache in case previous responses are stored
                    flushRequestCache();

                    // loop every pending request
                    BaseRequest waiting;

                    // Each waiting request gets the header for its own authentication type, which
                    // may differ from the type that was refreshed.
                    while (!pendingRequests.isEmpty()) {
                        // get and remove request from pending queue
                        waiting = pendingRequests.remove();
                        new StringBuilder().append("after refresh token, request in queue: [").append(waiting.getClass().getSimpleName()).append("]");

                        enqueueAuthenticatedRequest(waiting);
                    }

                    // done with the refreshAccessToken flow
                    setRefreshing(false);
                }

                @Override
                public void onFailure(final VMobException e) {

                    new StringBuilder().append("refresh access token fail: ").append(e);

                    // clear cache in case previous responses are stored
                    flushRequestCache();

                    BaseRequest waiting;

                    // Every waiting request gets the same exception, and none is resent. Requests
                    // without a callback are dropped.
                    while (!pendingRequests.isEmpty()) {
                        // get and remove request from pending queue
                        waiting = pendingRequests.remove();
                        new StringBuilder().append("after refresh token failure, remove request in queue: [").append(waiting.getClass().getSimpleName()).append("]");

                        VMob.ResultCallback callback = waiting.getResultCallback();
                        if (callback != null) {
                            callback.onFailure(e);
                        }
                    }

                    // done with the refreshAccessToken flow (albeit in a failure condition)
                    setRefreshing(false);
                }
            });
        }

        // Before init succeeds, the original request is never added to pendingRequests. Only its
        // callback hears about it, through a JWT_TOKEN_EXPIRED exception carrying its URL and
        // short code.
        VMob.InitStatus status = VMob.getInitStatus();
        if (status != VMob.InitStatus.SUCCESS) {
            ServerApiException exception = new ServerApiException(ServerError.JWT_TOKEN_EXPIRED, "JWT token is expired before SDK init, request is queued and gets executed after SDK init.");
            exception.setUrl(originalRequest.getUrl());
            exception.setApiShortCode(originalRequest.getApiShortCode());

            final VMob.ResultCallback callback = originalRequest.getResultCallback();
            if (callback != null) {
                callback.onFailure(exception);
            }
        } else {
            // queue the request
            pendingRequests.add(originalRequest);
        }

        new StringBuilder().append("getRefreshAccessToken end").append(originalRequest.getClass().getSimpleName());
    }

    /**
     * The whole cache is cleared, but no authorization header is recomputed, so the request keeps
     * the header it already had.
     */
    public static synchronized void enqueue(Request request) {
        clearCache();
        requestQueue.add(request);
    }

    public static synchronized void sendRequest(BaseRequest request, VMob.ResultCallback callback) {
        // The callback is attached first, so a request that is parked or failed below can still
        // report to it.
        request.setResultCallback(callback);

        VMob.InitStatus status = VMob.getInitStatus();

        // Device login requests skip the init check, so they can go out while the SDK is still
        // initializing.
        if (!request.isDeviceLoginRequest()) {
            switch (status) {
                case NOT_STARTED:
                case IN_PROGRESS:
                    new StringBuilder().append("SDK not initialized, so queueing request: ").append(request.getClass().getSimpleName());
                    // The request waits here until sendPendingRequests or cancelPendingRequests
                    // runs.
                    requestsBeforeInit.add(request);
                    return;

                case SUCCESS:
                    // The cache is cleared before each send after init, so a stale stored response
                    // is not served.
                    clearCache();
                    break;

                // The request is never queued. Its callback gets a CONFLICT error with the URL,
                // and with no callback the request is dropped silently.
                case FAIL:
                    new StringBuilder().append("SDK initialization failed, so returning an error to the request: ").append(request.getClass().getSimpleName());
                    if (callback != null) {
                        String url = request.getUrl();
                        ServerApiException exception = new ServerApiException(ServerError.CONFLICT, "SDK initialization failed");
                        exception.setUrl(url);
                        callback.onFailure(exception);
                    }
                    return;
            }
        }

        new StringBuilder().append("Network.sendRequest: ").append(request.getClass().getSimpleName());
        dispatchRequest(request);
    }

    /**
     * With true, each held request is dispatched as it is. With false, each callback gets a
     * CONFLICT error carrying the request URL.
     */
    private static void processPostInitRequests(boolean sendRequests) {

        new StringBuilder().append("processPostInitRequests start, sendRequests is ").append(sendRequests);

        for (BaseRequest request : requestsBeforeInit) {
            new StringBuilder().append("request: ").append(request.getClass().getSimpleName());
            if (sendRequests) {
                dispatchRequest(request);
            } else {
                VMob.ResultCallback callback = request.getResultCallback();
                if (callback != null) {
                    String url = request.getUrl();
                    ServerApiException exception = new ServerApiException(ServerError.CONFLICT, "SDK initialization failed");
                    exception.setUrl(url);
                    callback.onFailure(exception);
                }
            }
        }
    }

    public static synchronized void cancelPendingRequests() {
        processPostInitRequests(false);
    }

    /**
     * Stored activities are deleted and foreground sending stops. For an activities upload, or
     * while one is pending, logout runs and its outcome is reported to the callback as a
     * JWT_REFRESH_TOKEN_EXPIRED exception: through onSuccess when logout succeeds, through
     * onFailure otherwise. Any other request fails with that exception plus its URL and short
     * code.
     */
    public static synchronized void onRefreshTokenExpired(BaseRequest request) {

        if (!AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()) {
            return;
        }

        synchronized (Network.class) {
            try {
                // Swallowing the error lets stopping the sender and clearing the cache still
                // happen.
                ActivityUtils.deleteAllActivities();
            } catch (SQLException e) {
                // activities database either doesn't exist or cannot be opened
            }

            ActivityUtils.stopSendingActivitiesInForeground();
        }

        clearCache();

        if (request instanceof ActivitiesSendRequest || pendingActivitiesRequest != null) {
            AccessTokenUtils.getInstance().handleExpiredRefreshToken(RequestAuthenticationType.DEVICE);
            // With no callback, neither logout nor the activity token refresh below is started.
            if (request.getResultCallback() != null) {

                final VMob.ResultCallback originalCallback = request.getResultCallback();
                VMob.getInstance().getAuthenticationManager().logout(new VMob.ResultCallback() {
                    @Override
                    public void onSuccess(Object successObject) {
                        originalCallback.onSuccess(
                                new ServerApiException(ServerError.JWT_REFRESH_TOKEN_EXPIRED,
                                        "Expired Refresh Token"));
                    }

                    @Override
                    public void onFailure(VMobException e) {
                        originalCallback.onFailure(new ServerApiException(ServerError.JWT_REFRESH_TOKEN_EXPIRED,
                                "Expired Refresh Token"));
                    }
                });

                // need to refresh the activity token so we can send activities using service request call
                refreshActivityToken();
            }
        } else {

            final VMob.ResultCallback originalCallback = request.getResultCallback();
            AccessTokenUtils.getInstance().handleExpiredRefreshToken(RequestAuthenticationType.DEVICE);
            ServerApiException serverApiException = new ServerApiException(ServerError.JWT_REFRESH_TOKEN_EXPIRED,
                    "Expired Refresh Token");
            serverApiException.setUrl(request.getUrl());
            serverApiException.setApiShortCode(request.getApiShortCode());
            if (originalCallback != null) {
                originalCallback.onFailure(serverApiException);
            }
        }
    }

    /**
     * Gives package-level callers access to the lock-guarded refresh flag.
     */
    static void setRefreshing(boolean isRefreshing) {
        storeRefreshingFlag(isRefreshing);
    }

    static void flushRequestCache() {
        clearCache();
    }

    /**
     * A failure is ignored and the stored token stays as it was. On success it stores the
     * response's activity token field, whereas fetchActivityToken stores the typed access token.
     */
    public static void refreshActivityToken() {
        if (!AccessTokenUtils.getInstance().hasMigratedToJWTAuthentication()) {
            return;
        }

        Network.sendRequest(new ActivityTokenRequest(), new VMob.ResultCallback() {
            @Override
            public void onSuccess(Object successObject) {

            AccessToken accessToken = (AccessToken) successObject;
            AccessTokenUtils.getInstance().handleJWTActivityTokenWithType(accessToken.getJwtActivityToken());
        }

            @Override
            public void onFailure(VMobException exception) {
            }
        });
    }

    /**
     * Uses the password grant with the encrypted device credentials. On success it stores the
     * access, refresh and activity tokens and only then resends request. On failure nothing is
     * resent and callback receives the failure.
     */
    public static void loginDevice(final BaseRequest request, final VMob.ResultCallback callback) {
        // The password grant is built from the encrypted device username and password.
        DeviceLoginRequest.DeviceLoginInfo loginInfo = new DeviceLoginRequest.DeviceLoginInfo("password", Utils.getEncryptedDeviceUsername(), Utils.getEncryptedDevicePassword());
        pendingRetryRequest = null;
        sendRequest(new DeviceLoginRequest(loginInfo), new VMob.ResultCallback() {
            @Override
            public void onSuccess(Object successObject) {

            AccessToken accessToken = (AccessToken) successObject;
            // The plain access token, the JWT pair and the activity token are all stored before
            // the resend, so the resent request is dispatched with them.
            AccessTokenUtils.getInstance().handleRegister(accessToken.getAccessToken(), accessToken.getJwtAccessToken(accessToken.getTokenType()), accessToken.getJwtRefreshToken(accessToken.getTokenType()));
            AccessTokenUtils.getInstance().handleJWTActivityTokenWithType(accessToken.getJwtActivityToken());

            // Resending through sendRequest applies the init check and the dispatch routing again.
            sendRequest(request, callback);
        }

            @Override
            public void onFailure(VMobException exception) {
                if (callback != null) {
                    callback.onFailure(exception);
                }
        }
        });
    }

    /**
     * Both writes and reads of refreshInProgress go through refreshLock.
     */
    private static void storeRefreshingFlag(boolean flag) {
        synchronized (refreshLock) {
            refreshInProgress = flag;
        }
    }

    /**
     * The header is chosen from the request's authentication type at the moment it is queued, and
     * only when the request needs a token.
     */
    private static void addToQueue(BaseRequest request) {

        synchronized (Network.class) {
            if (request.needsAccessToken()) {
                RequestAuthenticationType requestAuthenticationType = request.getAuthenticationTypeNeeded();
                String authenticationHeader = AccessTokenUtils.getInstance().getAuthenticationHeaderForRequestType(requestAuthenticationType);
                request.setAuthorizationHeader(authenticationHeader);
            }

            requestQueue.add(request);
        }
    }

    /**
     * This clears the entire Volley cache, not just the entries for one request.
     */
    private static synchronized void clearCache() {
        requestQueue.getCache().clear();
    }

    /**
     * This does the same activity cleanup and cache clearing as onRefreshTokenExpired. It then
     * starts a logout that reports a JWT_REFRESH_TOKEN_EXPIRED exception to the request's
     * callback.
     */
    public static synchronized void logoutAndSend(BaseRequest request) {

        synchronized (Network.class) {
            try {
                ActivityUtils.deleteAllActivities();
            } catch (SQLException e) {
                // activities database either doesn't exist or cannot be opened
            }

            ActivityUtils.stopSendingActivitiesInForeground();
        }

        clearCache();

        final VMob.ResultCallback originalCallback = request.getResultCallback();
        VMob.getInstance().getAuthenticationManager().logout(new VMob.ResultCallback() {
            @Override
            public void onSuccess(Object successObject) {

                ServerApiException serverApiException = new ServerApiException(ServerError.JWT_REFRESH_TOKEN_EXPIRED,
                        "Expired Refresh Token");

                originalCallback.onSuccess(serverApiException);
            }

            @Override
            public void onFailure(VMobException e) {

                ServerApiException serverApiException = new ServerApiException(ServerError.JWT_REFRESH_TOKEN_EXPIRED,
                        "Expired Refresh Token");
                originalCallback.onFailure(serverApiException);
            }
        });

        // The request is dispatched directly, without the init check in sendRequest and without
        // waiting on the logout callback.
        dispatchRequest(request);
    }
}
