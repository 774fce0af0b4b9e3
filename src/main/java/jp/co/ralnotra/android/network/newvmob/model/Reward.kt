/*
 * Holds one reward's data as read-only values: its images as RewardImage entries, its closest
 * venue, and its redemption, schedule and expiry settings, with no logic of its own.
 */
package jp.co.ralnotra.android.network.newvmob.model

/**
 * Every property is nullable and defaults to null, so any subset may be given; generated equals,
 * hashCode and copy cover all of them.
 */
data class Reward(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val images: List<RewardImage>? = null,
    val termsAndConditions: String? = null,
    val dailyStartTime: Int? = null,
    val dailyEndTime: Int? = null,
    val redeemableEndDate: String? = null,
    val status: String? = null,
    val contentTags: List<String>? = null,
    val displayConfiguration: String? = null,
    val codeExpiryInMinutes: Int? = null,
    val expiresAfterNDays: Int? = null,
    val isExpiryTimeSpecified: Boolean? = null,
    val expiryTimeAfterActivation: Int? = null,
    val pointsToRedeem: Int? = null,
    val daysOfWeek: List<Int>? = null,
    val closestVenue: RewardVenue? = null,
    val venueExternalIds: List<String>? = null,
    val extendedData: String? = null,
    val contentUrl: String? = null
)
