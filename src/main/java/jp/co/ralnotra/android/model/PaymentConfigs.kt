/*
 * Holds one optional payment configuration per payment method, which Gson maps from snake_case
 * JSON keys. A method whose key is missing or null stays null.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the key in its SerializedName, so the key rakuten fills rakutenPay.
 */
data class PaymentConfigs(
    @SerializedName("apple_pay")
    val applePay: PaymentConfig? = null,
    @SerializedName("credit_card")
    val creditCard: PaymentConfig? = null,
    @SerializedName("line_pay")
    val linePay: PaymentConfig? = null,
    @SerializedName("pay_pay")
    val payPay: PaymentConfig? = null,
    @SerializedName("d_barai")
    val dBarai: PaymentConfig? = null,
    @SerializedName("rakuten")
    val rakutenPay: PaymentConfig? = null,
    @SerializedName("au_pay")
    val auPay: PaymentConfig? = null,
    @SerializedName("cash")
    val cash: PaymentConfig? = null,
    @SerializedName("google_pay")
    val googlePay: PaymentConfig? = null
)
