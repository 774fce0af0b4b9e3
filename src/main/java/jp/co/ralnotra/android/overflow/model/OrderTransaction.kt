/*
 * Holds card number, external provider and payment type, each defaulting to empty and read by Gson
 * from same-named keys.
 */
package jp.co.ralnotra.android.overflow.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderTransaction(
    @SerializedName("cardNumber")
    var cardNumber: String = "",
    @SerializedName("externalProvider")
    var externalProvider: String = "",
    @SerializedName("paymentType")
    var paymentType: String = ""
) : Serializable
