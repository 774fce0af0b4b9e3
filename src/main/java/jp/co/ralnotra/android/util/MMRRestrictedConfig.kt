/*
 * Gson-mapped settings with an enable flag, off by default, and two optional URLs.
 */
package jp.co.ralnotra.android.util

import com.google.gson.annotations.SerializedName

data class MMRRestrictedConfig(
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("couponTabUrl") val couponTabUrl: String? = null,
    @SerializedName("detailUrl") val detailUrl: String? = null,
)
