/*
 * Lists the possible outcomes of a cancellation flow, including polling failures.
 */
package jp.co.ralnotra.android.mds

enum class CancelFlowResult {
    SUCCESS,
    ALREADY_PICKED_UP,
    CANCEL_REQUEST_FAILED,
    POLL_ERROR,
    POLL_UNEXPECTED_STATUS
}
