package jp.co.valvilio.pointpartner.partnersdk.data.remote.error;

/**
 * The kinds of failure a point card call reports to the host app.
 */
public enum RPSDKError {
    RPSDKERROR_INVALID_TOKEN,
    RPSDKERROR_NO_INTERNET_CONNECTION,
    RPSDKERROR_SYSTEM_ERROR
}
