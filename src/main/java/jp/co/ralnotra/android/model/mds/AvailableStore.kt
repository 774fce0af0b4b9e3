/*
 * Gson model holding a nullable list of RecordsItem under key records.
 */
package jp.co.ralnotra.android.model.mds

import com.google.gson.annotations.SerializedName

data class AvailableStore(
    @SerializedName("records")
    val records: List<RecordsItem>? = null
)
