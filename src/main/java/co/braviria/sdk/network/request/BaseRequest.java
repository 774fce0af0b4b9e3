package co.braviria.sdk.network.request;

import android.database.SQLException;
import android.net.Uri;

import androidx.annotation.CallSuper;

import co.braviria.sdk.VMob;
import co.braviria.sdk.VMobException;
import co.braviria.sdk.activity.ActivityUtils;
import co.braviria.sdk.authentication.model.RequestAuthenticationType;
import co.braviria.sdk.authentication.network.DeviceLoginRequest;
import co.braviria.sdk.configuration.ConfigurationUtils;
import co.braviria.sdk.network.ErrorResponse;
import co.braviria.sdk.network.HeadersUtils;
import co.braviria.sdk.network.Network;
import co.braviria.sdk.network.DorreriaRetryPolicy;
import co.braviria.sdk.network.error.ServerApiException;
import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.util.GsonUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Contains common flow for all Requests. Custom Requests should extend from here.
 */
public abstract class BaseRequest<T> extends Request<T> {

    /**
     * Each constructor replaces this with a new policy built for that request, and the new policy
     * is then set on that request.
     */
    private static DorreriaRetryPolicy retryPolicy;
    /**
     * Headers
     */
    private Map<String, String> headers = HeadersUtils.getHeaders();
    /**
     * Query Parameters
     */
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * Body Parameters
     */
    private Map<String, Object> bodyParams = new HashMap<>();
    /**
     * Body, as String object
     */
    private String body;

    /**
     * URL used for the request
     */
    private String cachedUrl;
    /**
     * Result callback
     */
    protected VMob.ResultCallback resultCallback;

    /**
     * @param method The method used in the request
     * @param api    The API which associated to this request (eg consumer api)
     * @param url    The url to execute the request
     */
    protected BaseRequest(int method, API api, String url) {
        super(method, api.createUrl(url), new ResultErrorCallback());
        DorreriaRetryPolicy policy = new DorreriaRetryPolicy(15000, 0, 1.0f, this);
        retryPolicy = policy;

        // Responses may be cached; parseNetworkResponse passes the parsed cache headers, so the
        // server's caching headers decide entry lifetime.
        setShouldCache(true);
        // The tag is the concrete subclass name, not the base class.
        getResultErrorCallback().setTag(this.getClass().getName());
        setRetryPolicy(policy);
    }

    /**
     * Returns true if this request is a device login request, false otherwise
     *
     * @return true if request is device login request
     */
    public boolean isDeviceLoginRequest() {
        return (this instanceof DeviceLoginRequest);
    }

    /**
     * Returns the short code for the api that is being used with this request
     *
     * @return The short code assigned to the api used in the request
     */
    public abstract String getApiShortCode();

    /**
     * ResultErrorCallback Error callback
     */
    public ResultErrorCallback getResultErrorCallback() {
        // The constructor always passes a ResultErrorCallback, so this cast cannot fail.
        return (ResultErrorCallback) super.getErrorListener();
    }

    /**
     * @return the result callback
     */
    public VMob.ResultCallback getResultCallback() {
        return resultCallback;
    }

    /**
     * Delivery of Response should use already parsed response
     *
     * @param response Object containing response details
     */
    @CallSuper
    @Override
    protected void deliverResponse(T response) {
        // Without a result callback, a successful response is dropped silently.
        if (resultCallback != null) {
            notifySuccess(response);
        }
    }

    /**
     * Determines if requests execution need Consumer Access Token or not
     *
     * @return request authentication type
     */
    public RequestAuthenticationType getAuthenticationTypeNeeded() {
        return RequestAuthenticationType.CONSUMER;
    }

    /**
     * Determines if requests execution need Non Expired Token or not
     *
     * @return boolean value
     */
    public abstract boolean needsAccessToken();

    /**
     * Gets the body of the request
     */
    @Override
    public byte[] getBody() {

        // The body is built once from bodyParams and kept. Parameters added after the first
        // getBody() call never reach it. A body set through setBody() takes precedence over the
        // parameters. With neither, the request has no body.
        if (body == null && !bodyParams.isEmpty()) {
            body = new JSONObject(bodyParams).toString();
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return body == null ? null : body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }

    /**
     * Returns the ResultErrorCallback error callback
     *
     * @return ResultErrorCallback
     */
    @Override
    public Response.ErrorListener getErrorListener() {
        return (ResultErrorCallback) super.getErrorListener();
    }

    /**
     * @return the headers of this request
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * @return the body of this request
     */
    @Override
    public byte[] getPostBody() {
        return getBody();
    }

    /**
     * @return Complete URL used by this request
     */
    @Override
    public String getUrl() {
        // The URL is built on the first call and reused. Query parameters added after that are not
        // included.
        if (cachedUrl != null) {
            return cachedUrl;
        }

        String url = super.getUrl();
        if (!queryParams.isEmpty()) {
            // appendQueryParameter encodes keys and values. Parameter order follows HashMap
            // iteration, not insertion order.
            Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = uriBuilder.build().toString();
        }
        this.cachedUrl = url;
        return url;
    }

    /**
     * Subclasses must implement this to parse the raw network response
     * and return an appropriate response type. This method will be
     * called from a worker thread.  The response will not be delivered
     * if you return null.
     *
     * @param response Response from the network
     * @return The parsed response, or null in the case of an error
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // The default result is a success with a null payload. Subclasses that need data override
        // this.
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Adds the header to the current headers
     *
     * @param key   The key of the header
     * @param value The assocated value of the key
     */
    protected void addHeader(String key, String value) {
        // Null values are skipped, and an existing key is overwritten.
        if (value != null) {
            headers.put(key, value);
        }
    }

    /**
     * Adds the query parameter to the current query parameters
     *
     * @param key   The key of the query parameter
     * @param value The assocated value of the key
     */
    protected void addQueryParameter(String key, Object value) {
        if (value != null) {
            // The value is converted to text when added, not when the URL is built.
            queryParams.put(key, value.toString());
        }
    }

    /**
     * Adds the generic body parameter to request body
     *
     * @param key   The key of the query parameter
     * @param value The assocated value of the key
     */
    protected void addBodyParameter(String key, Object value) {
        if (value != null) {
            bodyParams.put(key, value);
        }
    }

    protected void setBody(String body) {
        this.body = body;
    }

    /**
     * Notifies SUCCESS with the given response
     *
     * @param response The response obtained from the backend
     */
    protected void notifySuccess(T response) {
        // This assumes resultCallback is non-null; deliverResponse checks that before calling
        // here.
        resultCallback.onSuccess(response);
    }

    /**
     * Sets the Authorization Header
     *
     * @param bearerAccessToken The Bearer Access Token to add to the header
     */
    public void setAuthorizationHeader(String bearerAccessToken) {
        // A null token leaves any previous Authorization header in place. The value is sent
        // exactly as given.
        addHeader("Authorization", bearerAccessToken);
    }

    public void setResultCallback(VMob.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
        // The error callback only learns its request here. Without this call, failures reach no
        // one, and token expiry handling is skipped because requestRef stays null.
        getResultErrorCallback().setRequest(this);
    }

    /**
     * Private error callback class to hold additional information.
     */
    private static class ResultErrorCallback implements Response.ErrorListener {

        /**
         * A weak reference, so the listener does not keep the request alive. Once the request is
         * collected, failures are dropped.
         */
        private WeakReference<BaseRequest> requestRef;
        private String tag;

        public ResultErrorCallback() {
        }

        private void notifyFailure(VMobException exception) {
            if (requestRef != null && requestRef.get() != null) {
                if (requestRef.get().resultCallback != null) {
                    requestRef.get().resultCallback.onFailure(exception);
                }
            }
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // A null networkResponse means no HTTP response arrived, for example a timeout or no
            // connection.
            NetworkResponse response = error.networkResponse;
            String url = null;
            String apiShortCode = null;
            if (requestRef != null && requestRef.get() != null) {
                BaseRequest request = requestRef.get();
                url = request.getUrl();
                apiShortCode = request.getApiShortCode();
            }
            // If no response could be obtained from the backend
            if (response == null) {
                error.getMessage();
                notifyFailure(new VMobException(error.getMessage(), error));
                return;
            }

            // There is a response
            int statusCode = response.statusCode;
            //Separate unauthorized response from the rest because there is an error code for token expired which needs to be checked for handling
            String subError = null;
            if (response.data != null) {
                try {
                    // Any failure to read errorCode leaves subError null, and the token-specific
                    // branches below are then skipped.
                    String responseBody = new String(response.data, "UTF-8");
                    JSONObject jsonResponse = new JSONObject(responseBody);
                    subError = jsonResponse.getString("errorCode");
                } catch (Exception ignored) {
                    // Do nothing if any error
                }
            }
            // Unauthorized response handling
            if (ServerError.UNAUTHORIZED.getStatusCode() == statusCode && subError != null) {
                if (requestRef != null && requestRef.get() != null) {
                    if (ServerError.JWT_TOKEN_EXPIRED.getStatusCode().toString().equals(subError)) {
                        Network.refreshAccessTokenFromError(requestRef.get());
                        return;
                    } else if (ServerError.JWT_REFRESH_TOKEN_EXPIRED.getStatusCode().toString().equals(subError)
                            || ServerError.JWT_REFRESH_TOKEN_UNAUTHORIZED.getStatusCode().toString().equals(subError)) {
                        Network.onRefreshTokenExpired(requestRef.get());
                        return;
                    } else if (ServerError.MFA_TOKEN_FORCED_LOGOUT.getStatusCode().toString().equals(subError)) {
                        Network.logoutAndSend(requestRef.get());
                        return;
                    } else if (ServerError.JWT_TOKEN_UNAUTHORIZED.getStatusCode().toString().equals(subError)) {
                        try {
                            // A failure to delete activities does not stop the migration and retry
                            // below.
                            ActivityUtils.deleteAllActivities();
                        } catch (SQLException exception) {
                            // Ignored; the request is migrated and retried regardless
                        }
                        Network.migrateAndRetry(requestRef.get());
                        return;
                    }
                }
            }

            // For 401/403 HTTP errors
            if (response.headers.containsKey("x-vmob-server-request-time-utc") &&
                    (statusCode == ServerError.UNAUTHORIZED.getStatusCode() || statusCode == ServerError.FORBIDDEN.getStatusCode())) {
                String serverTime = response.headers.get("x-vmob-server-request-time-utc");
                HeadersUtils.recalculateTimeOffset(serverTime);
            }

            // Takes error response body from the backend and parses it into POJO class
            ServerApiException apiException;
            try {
                // Null data or a JSON "null" body ends in a NullPointerException, which is caught
                // below.
                ErrorResponse errorResponse = GsonUtils.getSimpleGson().fromJson(new String(response.data), ErrorResponse.class);
                apiException = new ServerApiException(statusCode, errorResponse.getError(),
                        errorResponse.getErrorDescription(), subError);
                apiException.setUrl(url);
                apiException.setApiShortCode(apiShortCode);
            } catch (JsonSyntaxException | NullPointerException e) {
                // This fallback exception does not carry subError.
                apiException = new ServerApiException(statusCode, "Could not parse JSON response obtained from the backend, which contains the error details");
                apiException.setUrl(url);
                apiException.setApiShortCode(apiShortCode);
            }
            notifyFailure(apiException);
        }

        public void setRequest(BaseRequest request) {
            this.requestRef = new WeakReference<BaseRequest>(request);
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    private static final String className = BaseRequest.class.getName();

    /**
     * All the supported APIs of the Api endpoints
     */
    public enum API {
        ACTIVITY("act") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getActivityApiUrl();
            }
        },
        ACTIVITY_V2("actv2") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getActivityV2ApiUrl();
            }
        },
        CONFIGURATION("cfg") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getConfigurationApiUrl();
            }
        },
        CONSUMER("con") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getConsumerApiUrl();
            }
        },
        LOCATION("loc") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getLocationApiUrl();
            }
        },
        OFFER("off") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getOfferApiUrl();
            }
        },
        OFFER_EXT("offext") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getOfferExtApiUrl();
            }
        },
        AUTHORIZATION("authorization") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getAuthorizationApiUrl();
            }
        },
        ADVERTISEMENT("adv") {
            @Override
            String getUrl() {
                return ConfigurationUtils.getServerConfigCached().getAdvertisementApiUrl();
            }
        };
        private final String mUrlEndpoint;
        private final String mClientId;

        API(String endpoint) {
            // The site ID is read once, when the enum is first initialised. Later changes to it do
            // not affect the fallback URL.
            mClientId = ConfigurationUtils.getSiteId();
            this.mUrlEndpoint = endpoint;
        }

        /**
         * Create the url for the API
         *
         * @param url relative url
         * @return complete url
         */
        public String createUrl(String url) {
            String baseUrl;
            if (ConfigurationUtils.getServerConfigCached() != null) {
                baseUrl = getUrl();
            } else {
                baseUrl = String.format(Locale.US, "https://%s-%s.api-host.example/v3", mUrlEndpoint, mClientId);
            }
            // No separator is added, so the relative url should begin with "/". For example,
            // "/consumers" gives ".../v3/consumers".
            return baseUrl + url;
        }

        abstract String getUrl();
    }
}
