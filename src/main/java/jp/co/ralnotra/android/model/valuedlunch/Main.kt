/*
 * Holds the texts, the required stamp count and the placeholder image strings of a stamp campaign,
 * read from JSON whose snake_case keys are bound by each @SerializedName. Every property is
 * nullable and defaults to null, so any key missing from the JSON leaves its property null and
 * readers must handle that.
 */
package jp.co.ralnotra.android.model.valuedlunch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Main (
        @SerializedName("required_stamps") val requiredStamps: Int? = null,
        @SerializedName("date_tips") val dateTips: String? = null,
        @SerializedName("campaign_end_tips") val campaignEndTips: String? = null,
        @SerializedName("stamp_placeholder_images") val stampPlaceholderImages: List<String>? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("campaign_daterange_text") val campaignDaterangeText: String? = null,
        @SerializedName("campaign_description") val campaignDescription: String? = null,
        @SerializedName("product_title") val productTitle: String? = null,
        @SerializedName("product_subtitle") val productSubtitle: String? = null,
        @SerializedName("card_unit") val cardUnit: String? = null,
        @SerializedName("coupons_link_title") val couponsLinkTitle: String? = null,
        @SerializedName("coupons_expiry_explanation") val couponsExpiryExplanation: String? = null,
        @SerializedName("coupons_description") val couponsDescription: String? = null,
        @SerializedName("stamp_tips") val stampTips: String? = null,
        @SerializedName("link_to_tutorial_text") val linkToTutorialText: String? = null,
        @SerializedName("faq_link_text") val faqLinkText: String? = null
) : Parcelable
