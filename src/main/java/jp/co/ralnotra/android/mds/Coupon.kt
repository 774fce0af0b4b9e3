/*
 * Holds one coupon record as read from JSON, with each property bound to a snake_case key through
 * Gson's SerializedName, so the Kotlin names can differ from the wire names, as
 * english_video_title maps to videoTitleEn.
 */
package jp.co.ralnotra.android.mds

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. The first
 * seventeen properties are nullable with empty, zero or false defaults, so Kotlin callers may
 * leave them out. The last seven, from videoTitle to note, are non-null with no default, so every
 * direct constructor call must pass them.
 */
data class Coupon(
    @SerializedName("day_part")
    val dayPart: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("end_time_of_day")
    val endTimeOfDay: String? = "",
    @SerializedName("expiry_time")
    val expiryTime: String? = "",
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("max_quantity_per_purchase")
    val maxQuantityPerPurchase: String? = "",
    @SerializedName("original_price")
    val originalPrice: Int? = 0,
    @SerializedName("price")
    val price: Int? = 0,
    @SerializedName("printing_coupon_code")
    val printingCouponCode: String? = "",
    @SerializedName("rfm_code")
    val rfmCode: String? = "",
    @SerializedName("rfm_coupon_id")
    val rfmCouponId: String? = "",
    @SerializedName("show_in_coupon_list")
    val showInCouponList: Boolean? = false,
    @SerializedName("start_time")
    val startTime: String? = "",
    @SerializedName("start_time_of_day")
    val startTimeOfDay: String? = "",
    @SerializedName("subtitle")
    val subtitle: String? = "",
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("video_title")
    val videoTitle: String,
    @SerializedName("video_url")
    val videoUrl: String,
    @SerializedName("english_video_title")
    val videoTitleEn: String,
    @SerializedName("english_video_url")
    val videoUrlEn: String,
    @SerializedName("includes_donation")
    val includesDonation: Boolean,
    @SerializedName("disclaimer")
    val disclaimer: String,
    @SerializedName("note")
    val note: String
)
