/*
 * Holds a token and its expiration, both mapped by Gson and kept as strings.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

data class CLRScanCode(
        @SerializedName("token")
        val token: String,

        @SerializedName("expiration")
        val expiration: String
)
