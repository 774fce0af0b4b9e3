package jp.co.ralnotra.android.overflow.utils.googlepay

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Provides methods for wrapping pricing information from the app into the forms needed by the
 * Google Pay API.
 */
internal object PaymentsUtil {

    val CENTS = BigDecimal(100)

    /**
     * Both request builders copy this object before adding fields, so a later call does not
     * change a request returned earlier.
     */
    private val baseRequest = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    private val allowedCardNetworks = JSONArray(Constants.SUPPORTED_NETWORKS)

    private val allowedCardAuthMethods = JSONArray(Constants.SUPPORTED_METHODS)

    private val merchantInfo: JSONObject = JSONObject()
        .put("merchantId", "YOUR_MERCHANT_ID")
        .put("merchantName", "Sample Shop Google Pay")

    /**
     * Card network supported by the app and a description of how card information is stored
     */
    private fun baseCardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", allowedCardAuthMethods)
        parameters.put("allowedCardNetworks", allowedCardNetworks)
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)
        return cardPaymentMethod
    }

    /**
     * The full payment request needs the tokenization block; the isReadyToPay request uses only
     * the base method.
     */
    private fun cardPaymentMethod(gatewayMerchantId: String): JSONObject {
        return baseCardPaymentMethod().apply {
            put("tokenizationSpecification", gatewayTokenizationSpecification(gatewayMerchantId))
        }
    }

    /**
     * Tokenization specification for the Payment Gateway
     */
    private fun gatewayTokenizationSpecification(gatewayMerchantId: String): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            put(
                "parameters", JSONObject(
                    mapOf(
                        "gateway" to "veritrans",
                        "gatewayMerchantId" to gatewayMerchantId
                    )
                )
            )
        }
    }

    /**
     * Provide Google Pay API with transaction details
     */
    private fun getTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            // amt is passed as whole yen with no decimals, e.g. 500 gives "500".
            put("totalPrice", price)
            put("totalPriceStatus", "FINAL")
            put("countryCode", "JP")
            put("currencyCode", "JPY")
        }
    }

    /**
     * Creates a PaymentsClient for the configured Google Pay environment.
     *
     * @param context Required context.
     */
    fun createPaymentsClient(context: Context): PaymentsClient {
        val walletOptions =
            Wallet.WalletOptions.Builder().setEnvironment(Constants.PAYMENTS_ENVIRONMENT).build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return information about the requested payment.
     * @throws JSONException
     */
    fun getPaymentDataRequest(amt: Int, gatewayMerchantId: String): JSONObject {
        try {
            val request = JSONObject(baseRequest.toString())
            request.put(
                "allowedPaymentMethods",
                JSONArray().put(cardPaymentMethod(gatewayMerchantId))
            )
            request.put("transactionInfo", getTransactionInfo(amt.toString()))
            request.put("merchantInfo", merchantInfo)
            // A new instance is handed out each time, so its contents do not change under the
            // caller after another call.
            return request
        } catch (e: JSONException) {
            throw e
        }
    }

    /**
     * An object to provide to PaymentClient.isReadyToPay to request that user's payment methods
     */
    fun isReadyToPayRequest(): JSONObject? {
        return try {
            // A new copy is built here, so no transactionInfo or merchantInfo from an
            // earlier getPaymentDataRequest call is included.
            JSONObject(baseRequest.toString())
                .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
        } catch (e: JSONException) {
            // Callers receive null rather than an exception.
            null
        }
    }
}
