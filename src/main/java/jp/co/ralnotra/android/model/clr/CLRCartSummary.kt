package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

/**
 * The price summary of a CLR cart; the cart view's analytics report its subtotal amount.
 */
data class CLRCartSummary(
    @SerializedName("summaryTotal")
    val summaryTotal: CLRSummaryTotal?
)

data class CLRSummaryTotal(
    @SerializedName("subTotal")
    val subTotal: CLRMoney?
)

data class CLRMoney(
    @SerializedName("amount")
    val amount: Double?
)
