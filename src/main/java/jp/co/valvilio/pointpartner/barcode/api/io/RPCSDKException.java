package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A point card service answer that carries the service's own error code, such as "invalid_token".
 */
public class RPCSDKException extends VolleyError {

    private final String errorCode;

    public RPCSDKException(NetworkResponse response, String errorCode) {
        super(response);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
