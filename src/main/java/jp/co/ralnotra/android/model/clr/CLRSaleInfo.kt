/*
 * Pairs posSaleId with saleDateLocal, both mapped by Gson and kept as plain strings.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

data class CLRSaleInfo(
        @SerializedName("posSaleId")
        val posSaleId: String,

        @SerializedName("saleDateLocal")
        val saleDateLocal: String
)
