/*
 * Gson model pairing a store ID with its estimated delivery time, both nullable.
 */
package jp.co.ralnotra.android.model.mds

import com.google.gson.annotations.SerializedName

data class EstimatedDeliveryTime(
    @SerializedName("estimatedDeliveryTime")
    val estimatedDeliveryTime: Int? = null,

    @SerializedName("storeId")
    val storeId: String? = null
)
