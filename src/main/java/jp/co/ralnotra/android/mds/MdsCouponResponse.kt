/*
 * Gson model for a coupon payload: a coupon list plus update date and version strings, all
 * nullable.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.annotations.SerializedName

data class MdsCouponResponse(
    @SerializedName("coupons")
    val coupons: List<Coupon>? = emptyList(),
    @SerializedName("update_date")
    val updateDate: String? = "",
    @SerializedName("version")
    val version: String? = ""
)
