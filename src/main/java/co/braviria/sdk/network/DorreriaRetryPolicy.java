/*
 * Extends Volley's default timeout-and-backoff retry with token handling. Once the base policy
 * allows another attempt, the handling depends on the failure. A failure with no HTTP response
 * puts the same request back on the shared queue. An expired access token starts a token refresh
 * for the request. An expired refresh token passes the request's authentication type to the
 * expired-refresh-token handler.
 */
package co.braviria.sdk.network;

import co.braviria.sdk.network.error.ServerError;
import co.braviria.sdk.network.request.BaseRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class DorreriaRetryPolicy extends DefaultRetryPolicy {

    private final static String TAG = DorreriaRetryPolicy.class.getName();
    private BaseRequest request;

    public DorreriaRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier, BaseRequest baseRequest) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        request = baseRequest;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // DefaultRetryPolicy rethrows the error once the retry count is used up, so the token
        // handling below runs only for attempts that are still allowed.
        super.retry(error);
        NetworkResponse response = error.networkResponse;
        int networkErrorStatusCode;

        if (response == null) {
            Network.enqueue(request);
        } else {
            networkErrorStatusCode = response.statusCode;

            new StringBuilder().append("Received error code ").append(networkErrorStatusCode);

            if (networkErrorStatusCode == ServerError.JWT_TOKEN_EXPIRED.getStatusCode()) {
                Network.refreshAccessTokenFor(request);
            } else if (networkErrorStatusCode != ServerError.JWT_TOKEN_UNAUTHORIZED.getStatusCode()
                    && networkErrorStatusCode == ServerError.JWT_REFRESH_TOKEN_EXPIRED.getStatusCode()) {
                AccessTokenUtils.getInstance().handleExpiredRefreshToken(request.getAuthenticationTypeNeeded());
            }
        }
    }
}
