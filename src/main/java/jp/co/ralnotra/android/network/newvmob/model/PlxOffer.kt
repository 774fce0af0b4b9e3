/*
 * Holds one offer's raw fields, with nullable strings for optional values and dates kept as
 * unparsed text. The extension toCoupon in PlxOfferConverter.kt turns it into a Coupon.
 */
package jp.co.ralnotra.android.network.newvmob.model

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and absent
 * numbers read as 0 and absent flags as false.
 */
data class PlxOffer(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val dailyStartTime: Int? = null,
    val dailyEndTime: Int? = null,
    val image: String? = null,
    val imageAlt: String? = null,
    val termsAndConditions: String? = null,
    val contentTagReferenceCodes: List<String>? = null,
    val extendedData: String? = null,
    val weighting: Int = 0,
    val isReward: Boolean = false,
    val redemptionCount: Int = 0,
    val offerInstanceUniqueId: String? = null,
    val isRespawningOffer: Boolean = false,
    val respawnsInDays: Int = 0,
    val isActive: Boolean = false
)
