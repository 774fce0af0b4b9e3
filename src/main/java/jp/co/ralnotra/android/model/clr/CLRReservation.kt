/*
 * Holds one reservation that Gson fills from the JSON keys named in SerializedName, with optional
 * token info and two runtime-only fields.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

data class CLRReservation(
        @SerializedName("id")
        val id: String?,

        @SerializedName("reservationId")
        val reservationId: String?,

        @SerializedName("cartId")
        val cartId: String?,

        @SerializedName("itemType")
        val itemType: String,

        @SerializedName("itemId")
        val itemId: String,

        @SerializedName("redeemed")
        val redeemed: Boolean,

        @SerializedName("tokenInfo")
        val tokenInfo: TokenInfo?
) {
    data class TokenInfo(
            @SerializedName("token")
            val token: String,
            @SerializedName("expiration")
            val expiration: String
    )

    /**
     * Kotlin's Transient makes the field transient, so Gson skips it, and it stays null until code
     * sets it.
     */
    @Transient
    var offer: CLROffer? = null

    /**
     * Also skipped by Gson; it holds -1 until code assigns a position.
     */
    @Transient
    var positionInList = -1
}
