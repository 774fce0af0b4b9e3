/*
 * Holds two point counts, required and allocated, both zero by default.
 */
package jp.co.ralnotra.android.overflow.model

data class LoyaltyCardData(
    val pointsRequired: Int = 0,
    val pointsAllocated: Int = 0
)
