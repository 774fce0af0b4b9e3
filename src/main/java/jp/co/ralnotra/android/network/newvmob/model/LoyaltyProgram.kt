/*
 * Holds one loyalty program as plain data: its texts, image, content tags, point and stamp
 * settings, and rewards.
 */
package jp.co.ralnotra.android.network.newvmob.model

/**
 * Every field has a default, so it can be built with no arguments; id then is 0 and all other
 * fields are null.
 */
data class LoyaltyProgram(
    val id: Int = 0,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val instructions: String? = null,
    val termsAndConditions: String? = null,
    val programImage: ProgramImage? = null,
    val contentTags: List<String>? = null,
    val initialPoints: Int? = null,
    val pointsExpiryDays: Int? = null,
    val requiredStampCount: Int? = null,
    val initialStampCount: Int? = null,
    val rewards: List<Reward>? = null,
)
