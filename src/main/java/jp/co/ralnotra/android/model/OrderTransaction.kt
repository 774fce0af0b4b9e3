/*
 * Carries an order's payment details in Any-typed fields, so Gson may fill each with a string,
 * number, map or list rather than a fixed type.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderTransaction(
    @SerializedName("cardNumber")
    val cardNumber: Any = "",
    @SerializedName("externalProvider")
    val externalProvider: Any = "",
    @SerializedName("paymentType")
    val paymentType: Any = ""
) : Serializable
