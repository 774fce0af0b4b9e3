/*
 * Signs up under the DEVICE type with the device's encrypted username and password. On delivery it
 * stores the returned access token as the device token, then passes the response to the
 * superclass. It also reports that it can be sent before initialization.
 */
package co.braviria.sdk.consumer.network;

import co.braviria.sdk.consumer.model.SignUpParams;
import co.braviria.sdk.consumer.model.SignUpResponse;
import co.braviria.sdk.consumer.model.SignUpType;
import co.braviria.sdk.network.AccessTokenUtils;
import co.braviria.sdk.util.Utils;

@Deprecated
public class AnonymousSignUpRequest extends SignUpRequest {
    public AnonymousSignUpRequest() {
        super(createDeviceSignUpParams());
    }

    private static SignUpParams createDeviceSignUpParams() {
        SignUpParams result = new SignUpParams(SignUpType.DEVICE);
        result.setUsername(Utils.getEncryptedDeviceUsername());
        result.setPassword(Utils.getEncryptedDevicePassword());
        return result;
    }
    
    @Override
    protected void deliverResponse(final SignUpResponse signUpResponse) {
    	AccessTokenUtils.updateDeviceToken(signUpResponse.getAccessToken());
    	super.deliverResponse(signUpResponse);
    }

    @Override
    public boolean canBeSentBeforeInit() {
    	return true;
    }

}
