/*
 * Order lifecycle states, each tied to a raw status string, with a reverse mapping from those
 * strings back to states. Every constant has exactly one key, so mapping[s.raw] returns s for each
 * state.
 */
package com.dorreria.orderandpay.sdk.commons

private const val PENDING_RAW_VALUE = "Pending"
private const val PAID_RAW_VALUE = "Paid"
private const val CANCELLED_RAW_VALUE = "Cancelled"
private const val CHECKED_IN_RAW_VALUE = "CheckedIn"
private const val CANCELED_REFUNDED_RAW_VALUE = "CancelledRefunded"
private const val AUTHORIZED_RAW_VALUE = "Authorized"
private const val FAILED_CAPTURE_RAW_VALUE = "FailedCapture"
private const val SENT_TO_FOE_RAW_VALUE = "SentToFoe"
private const val FAILED_DEAUTHORIZATION_RAW_VALUE = "FailedDeAuthorization"

enum class OrderStatue(val raw : String) {
    PENDING(PENDING_RAW_VALUE),
    PAID(PAID_RAW_VALUE),
    CANCELLED(CANCELLED_RAW_VALUE),
    CHECKED_IN(CHECKED_IN_RAW_VALUE),
    CANCELED_REFUNDED(CANCELED_REFUNDED_RAW_VALUE),
    AUTHORIZED(AUTHORIZED_RAW_VALUE),
    FAILED_CAPTURE(FAILED_CAPTURE_RAW_VALUE),
    SENT_TO_FOE(SENT_TO_FOE_RAW_VALUE),
    FAILED_DEAUTHORIZATION(FAILED_DEAUTHORIZATION_RAW_VALUE);

    companion object {


        /**
         * The HashMap lookup is exact and case-sensitive. "Paid" gives PAID, while "paid" or any
         * unlisted status returns null, so callers must handle a missing state. "Cancelled" and
         * "CancelledRefunded" are separate keys.
         */
        val mapping = hashMapOf(
            PENDING_RAW_VALUE to PENDING
            , PAID_RAW_VALUE to PAID
            , CANCELLED_RAW_VALUE to CANCELLED
            , CHECKED_IN_RAW_VALUE to CHECKED_IN
            , CANCELED_REFUNDED_RAW_VALUE to CANCELED_REFUNDED
            , AUTHORIZED_RAW_VALUE to AUTHORIZED
            , FAILED_CAPTURE_RAW_VALUE to FAILED_CAPTURE
            , SENT_TO_FOE_RAW_VALUE to SENT_TO_FOE
            , FAILED_DEAUTHORIZATION_RAW_VALUE to FAILED_DEAUTHORIZATION
        )
    }
}
