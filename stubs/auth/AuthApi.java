/*
 * Stand-in for the point card vendor's authentication service, which the terms registration and the
 * SMS authentication call (a sign-in service: not rebuilt). It refuses every request as the service
 * refuses a member token it did not issue, with HTTP 401, answering on a background thread as a
 * network call does.
 */
package auth;

import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Collections;

import tasks.BackgroundExecutor;

public final class AuthApi {

    /** Registers the member's acceptance of the terms; answers the member's SMS authentication status. */
    public void register(Response.Listener<AuthRequest> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    /** Sends an authentication code to the phone number, by SMS or by a voice call. */
    public void sendCode(String phoneNumber, boolean voice, Response.Listener<AuthRequest> listener,
                         Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    /** Checks the code the member was sent; answers the member's authentication status. */
    public void verifyCode(String code, Response.Listener<AuthRequest> listener, Response.ErrorListener errorListener) {
        refuse(errorListener);
    }

    private void refuse(Response.ErrorListener errorListener) {
        NetworkResponse unauthorized = new NetworkResponse(HTTP_UNAUTHORIZED, new byte[0], false, 0, Collections.emptyList());
        BackgroundExecutor.execute(() -> errorListener.onErrorResponse(new VolleyError(unauthorized)));
    }
}
