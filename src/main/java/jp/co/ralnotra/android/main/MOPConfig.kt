/*
 * Fixed order-and-pay settings: the production environment and the redirect addresses the payment
 * flow returns to on cancel, error or success.
 */
package jp.co.ralnotra.android.main

import com.dorreria.orderandpay.sdk.commons.Environment

class MOPConfig {
    companion object {
        val ENVIRONMENT = Environment.PRODUCTION

        const val CANCEL_URL = "https://mopfd.dorreria.io/order/v3/redirect/cancel"
        const val ERROR_URL = "https://mopfd.dorreria.io/order/v3/redirect/error"
        const val SUCCESS_URL = "https://mopfd.dorreria.io/order/v3/redirect/success"

        /**
         * Same three redirects plus an app URL scheme query, so the flow can return into the app.
         */
        const val PayPay_CANCEL_URL = "https://mopfd.dorreria.io/order/v3/redirect/cancel?appUrlScheme=exampleapp"
        const val PayPay_ERROR_URL = "https://mopfd.dorreria.io/order/v3/redirect/error?appUrlScheme=exampleapp"
        const val PayPay_SUCCESS_URL = "https://mopfd.dorreria.io/order/v3/redirect/success?appUrlScheme=exampleapp"
    }
}
