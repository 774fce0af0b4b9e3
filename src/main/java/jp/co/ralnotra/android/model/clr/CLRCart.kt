/*
 * Describes a cart whose fields Gson maps from the names given in @SerializedName. The application
 * and state fields stay raw strings rather than enum values. saleInfo and summary may be null, and
 * summary defaults to null when it is not passed.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

data class CLRCart(
    @SerializedName("id")
    val id: String,

    @SerializedName("application")
    val application: String,

    @SerializedName("expiresInUtc")
    val expiresInUtc: String,

    @SerializedName("state")
    val state: String,

    @SerializedName("saleInfo")
    val saleInfo: CLRSaleInfo?,

    @SerializedName("reservations")
    val reservations: List<CLRReservation>,

    @SerializedName("summary")
    val summary: CLRCartSummary? = null,
) {
    /**
     * Returns true as soon as any reservation is marked redeemed, and false for an empty
     * reservation list.
     */
    fun isRedeemed(): Boolean {
        return reservations.find { it.redeemed } != null
    }
}
