/*
 * Gson maps JSON keys onto these nullable fields, so any key missing from a response leaves its
 * field null.
 */
package jp.co.ralnotra.android.model.mds

import com.google.gson.annotations.SerializedName

data class RecordsItem(
    @field:SerializedName("edt")
    val edt: Int? = null,

    @field:SerializedName("site_code")
    val siteCode: String? = null,

    @field:SerializedName("available_today")
    val availableToday: Boolean? = null,
    @field:SerializedName("3pr_store")
    val support3pr: Boolean? = null,
    @field:SerializedName("store_type")
    val storeType: String? = null
)
