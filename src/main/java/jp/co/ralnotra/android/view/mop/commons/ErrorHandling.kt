/*
 * Maps a failed order call to a message string, through two entry points that share one rule.
 * handleError serves general order calls; handleCheckInError serves check-in and adds
 * ORDER_CHECKED_IN_FAILED. For the recognised MopError codes, the listener is called and "" is
 * returned. Every other error goes to messageOf, which picks the server's text, then a
 * no-connection message for an IOException cause, then the common error message.
 */
package jp.co.ralnotra.android.view.mop.commons

import com.dorreria.orderandpay.sdk.commons.remote.MopError
import com.dorreria.orderandpay.sdk.commons.remote.MopErrorCode
import java.io.IOException
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.main.MyApplication

/**
 * Turns a failed order-back-end call into the message to show. Order states that the screen
 * handles itself (already paid, already checked in, cancelled) go to the listener and give an
 * empty message, which callers take as "show nothing".
 */
object ErrorHandling {

    /**
     * Every method has an empty default, so an implementer overrides only the cases it handles. A
     * case that is not overridden still returns "", so nothing is shown for it.
     */
    interface ErrorHandlingListener {
        fun callApiAgain(isApiCallRequired: Boolean) {}
        fun handleOrderCanceled(message: String?) {}
        fun handleOrderAlreadyCheckedIn() {}
        fun handleOrderAlreadyPaid() {}
    }

    /**
     * Differs from ErrorHandlingListener in two ways: handleOrderCanceled takes a non-null
     * message, and handleOrderUnknownError is added.
     */
    interface CheckInErrorHandlingListener {
        fun callApiAgain(isApiCallRequired: Boolean) {}
        fun handleOrderCanceled(message: String) {}
        fun handleOrderAlreadyCheckedIn() {}
        fun handleOrderAlreadyPaid() {}
        fun handleOrderUnknownError(message: String) {}
    }

    @JvmStatic
    @JvmOverloads
    fun handleError(error: Throwable, listener: ErrorHandlingListener? = null): String {
        // With no listener, the codes are skipped. For example, ORDER_ALREADY_PAID without a
        // listener yields the server message, or the common error message.
        if (error is MopError && listener != null) {
            when (error.mopErrorCode) {
                MopErrorCode.ORDER_ALREADY_PAID -> {
                    listener.handleOrderAlreadyPaid()
                    return ""
                }
                MopErrorCode.ORDER_ALREADY_CHECKED_IN -> {
                    listener.handleOrderAlreadyCheckedIn()
                    return ""
                }
                // Both codes are treated as a cancellation. The message is still built so the
                // listener can show it.
                MopErrorCode.ORDER_CANCELLED, MopErrorCode.ORDER_DEAUTHORIZE_FAILED -> {
                    listener.handleOrderCanceled(messageOf(error))
                    return ""
                }
                else -> {}
            }
        }
        return messageOf(error)
    }

    @JvmStatic
    fun handleCheckInError(error: Throwable, listener: CheckInErrorHandlingListener): String {
        if (error is MopError) {
            when (error.mopErrorCode) {
                MopErrorCode.ORDER_ALREADY_PAID -> {
                    listener.handleOrderAlreadyPaid()
                    return ""
                }
                MopErrorCode.ORDER_ALREADY_CHECKED_IN -> {
                    listener.handleOrderAlreadyCheckedIn()
                    return ""
                }
                MopErrorCode.ORDER_CANCELLED, MopErrorCode.ORDER_DEAUTHORIZE_FAILED -> {
                    listener.handleOrderCanceled(messageOf(error))
                    return ""
                }
                // A failed check-in goes to the listener with its message, instead of being
                // returned for display.
                MopErrorCode.ORDER_CHECKED_IN_FAILED -> {
                    listener.handleOrderUnknownError(messageOf(error))
                    return ""
                }
                else -> {}
            }
        }
        return messageOf(error)
    }

    /** The server's own message where it sent one; else a no-connection or a general message. */
    private fun messageOf(error: Throwable): String {
        val serverMessage = (error as? MopError)?.errorMessage
        // A blank server message counts as absent.
        if (!serverMessage.isNullOrBlank()) return serverMessage
        // The cause decides only when there is no server message. A MopError wrapping an
        // IOException, or a bare IOException, gives no_internet_connected. A MopError with a null
        // cause is checked itself, is not an IOException, and so gives common_error.
        val cause = (error as? MopError)?.cause ?: error
        val context = MyApplication.getContext()
        return if (cause is IOException) {
            context.getString(R.string.no_internet_connected)
        } else {
            context.getString(R.string.common_error)
        }
    }
}
