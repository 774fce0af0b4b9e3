/*
 * Forced check-in outcome modes, each holding its wire value in raw.
 */
package com.dorreria.orderandpay.sdk.commons

enum class CheckInForceFailModes(val raw : String) {
    DEAUTHORIZE_SUCCESS("deauthsuccess"),
    DEAUTHORIZE_FAIL("deauthfail"),
    CAPTURE_FAIL("capture")
}
