/*
 * Turns a Volley request failure into one of the SDK's own error values. Null and AuthFailureError
 * become a system error and a missing response means no connection. HTTP 401, or an
 * RPCSDKException whose error code is "invalid_token", becomes an invalid-token error, and every
 * other case is a system error.
 */
package jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;

import jp.co.valvilio.pointpartner.barcode.api.io.RPCSDKException;
import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;

public class MappingError extends BaseError {

    /**
     * Public entry point that only forwards to the overridden mapping.
     */
    public RPSDKError getRPSDKErrorFromVolley(VolleyError error)
    {
        return mapErrorFromVolley(error);
    }

    @Override
    RPSDKError mapErrorFromVolley(VolleyError originError)
    {
        if(originError == null)
        {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }
        if(originError instanceof AuthFailureError)
        {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }

        // Checked before any status code, so an RPCSDKException that has no response is reported
        // as no connection rather than by its error code.
        NetworkResponse networkResponse = originError.networkResponse;
        if(networkResponse == null)
        {
            return RPSDKError.RPSDKERROR_NO_INTERNET_CONNECTION;
        }

        int statusCode = networkResponse.statusCode;
        if(statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
        {
            return RPSDKError.RPSDKERROR_INVALID_TOKEN;
        }
        if(statusCode == HttpURLConnection.HTTP_NOT_FOUND)
        {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }
        if(statusCode == HttpURLConnection.HTTP_UNAVAILABLE)
        {
            return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
        }
        // Reached only for status codes other than 401, 404 and 503, e.g. an RPCSDKException with
        // status 400 and code invalid_token maps to the invalid-token error.
        if(originError instanceof RPCSDKException)
        {
            RPCSDKException ex = (RPCSDKException) originError;
            if(ex.getErrorCode().equals("invalid_token"))
            {
                return RPSDKError.RPSDKERROR_INVALID_TOKEN;
            }
        }
        return RPSDKError.RPSDKERROR_SYSTEM_ERROR;
    }
}
