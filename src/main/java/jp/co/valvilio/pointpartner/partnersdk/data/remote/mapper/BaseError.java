package jp.co.valvilio.pointpartner.partnersdk.data.remote.mapper;

import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.partnersdk.data.remote.error.RPSDKError;

/**
 * Turns a failed request into the error the host app is told.
 */
public abstract class BaseError {

    abstract RPSDKError mapErrorFromVolley(VolleyError originError);
}
