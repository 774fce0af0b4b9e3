/*
 * Holds an offer as Gson decodes it from JSON, with each property bound to its JSON key through
 * @SerializedName. Nested data classes model the sub-objects: images, active code, reservation,
 * category and display configuration. One computed property works out from the repeatability
 * fields whether the offer counts as a single-use coupon. No state is shared and no call order is
 * needed, since instances are plain immutable values.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these by reflection, so a key missing from the JSON can leave a non-nullable property
 * null at runtime despite its Kotlin type. Dates stay as raw strings and daily times as raw
 * integers, so callers must parse them.
 */
data class CLROffer(
    @SerializedName("id") val id: String,
    @SerializedName("offerInstanceId") val offerInstanceId: String?,
    @SerializedName("activeCode") val activeCode: ActiveCode?,
    @SerializedName("title") val title: String,
    @SerializedName("offerReservation") val offerReservation: OfferReservation?,
    @SerializedName("category") val category: Category,
    @SerializedName("codeExpiryInMinutes") val codeExpiryInMinutes: Int,
    @SerializedName("codeType") val codeType: String,
    @SerializedName("contentTags") val contentTags: List<String>,
    @SerializedName("contentUrl") val contentUrl: String,
    @SerializedName("dailyEndTime") val dailyEndTime: Int?,
    @SerializedName("dailyStartTime") val dailyStartTime: Int?,
    @SerializedName("daysOfWeek") val daysOfWeek: List<Int>,
    @SerializedName("displayConfiguration") val displayConfiguration: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("images") val images: List<Image>,
    @SerializedName("offerState") val offerState: String,
    @SerializedName("offerType") val offerType: String,
    @SerializedName("redemptionFlowType") val redemptionFlowType: String,
    @SerializedName("remainingRedemptions") val remainingRedemptions: Int?,
    @SerializedName("repeatability") val repeatability: String,
    @SerializedName("closestVenue") val closestVenue: CLRVenue?,
    @SerializedName("description") val description: String?,
    @SerializedName("extendedData") val extendedData: String?,
    @SerializedName("lastRedeemedAt") val lastRedeemedAt: String?,
    @SerializedName("repeatableInDays") val repeatableInDays: Int?,
    @SerializedName("repeatableInMinutes") val repeatableInMinutes: Int?,
    @SerializedName("repeatableStartTime") val repeatableStartTime: Int?,
    @SerializedName("termsAndConditions") val termsAndConditions: String?,
    @SerializedName("venueExternalIds") val venueExternalIds: List<String>?
) {
    // True when isReward() holds, or when repeatability is "NotRepeatable" with exactly one
    // redemption left. For example, "NotRepeatable" with remainingRedemptions 2 gives false, and a
    // null remainingRedemptions also gives false because null == 1 is false. It has no backing
    // field, so it is recomputed on every read.
    val isOneTimeCoupon get(): Boolean = isReward() || (repeatability == "NotRepeatable" && remainingRedemptions == 1)

    data class Image(
        @SerializedName("type") val type: String,
        @SerializedName("file") val file: String,
        @SerializedName("description") val description: String
    )

    data class ActiveCode(
        @SerializedName("code") val code: String,
        @SerializedName("expiration") val expiration: String,
        @SerializedName("whenRedeemed") val whenRedeemed: String
    )

    // Both timestamps are nullable strings, so a reservation may carry only its id.
    data class OfferReservation(
        @SerializedName("id") val id: String,
        @SerializedName("expiryTimeUtc") val expiryTimeUtc: String?,
        @SerializedName("reservedUtc") val reservedUtc: String?
    )

    data class Category(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String
    )

    // The key for originalPrice is the capitalised "OriginalPrice", so the JSON must use that
    // exact case or the value stays null.
    data class DisplayConfiguration(
        @SerializedName("typeText") val typeText: String,
        @SerializedName("offerTypeColor") val offerTypeColor: String,
        @SerializedName("tags") val tags: List<String>?,
        @SerializedName("productCode") val productCode: Int,
        @SerializedName("productCodes") val productCodes: List<String>?,
        @SerializedName("subTitle") val subTitle: String?,
        @SerializedName("OriginalPrice") val originalPrice: String?,
        @SerializedName("showStamp") val showStamp: Boolean,
        @SerializedName("discountAmount") val discountAmount: String?,
        @SerializedName("hsSoldOut") val hsSoldOut: String?,
        @SerializedName("includesDonation") val includesDonation: String?,
        @SerializedName("couponOffer") val couponOffer: String?,
        @SerializedName("description") val description: String?
    )

}
