package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.LoginInfo;
import co.braviria.sdk.consumer.model.LoginResponse;
import co.braviria.sdk.network.request.GsonRequest;

/**
 * Logs in a user.
 * 
 * <p>
 * Response is parsed by Gson into a {@code LoginResponse} object and passed to the user callback.
 * </p>
 */
public class LoginRequest extends GsonRequest<LoginResponse> {
    
    public LoginRequest(LoginInfo loginInfo) {
        // The endpoint comes from the login type, so this one class serves username, social and
        // device logins.
        super(Method.POST, API.CONSUMER, loginInfo.getType().getEndPoint(), LoginResponse.class, true);
        setBody(mGson.toJson(loginInfo));
    }
    
    @Override
	public boolean needsAccessToken() {
		// Login is sent without an access token.
		return false;
	}
}
