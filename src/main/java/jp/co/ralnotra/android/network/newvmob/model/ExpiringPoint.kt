/*
 * Records a point count on a loyalty card with its expiry day, kept as a string.
 */
package jp.co.ralnotra.android.network.newvmob.model

data class ExpiringPoint(
    val loyaltyCardId: String,
    val points: Int,
    val expiryDayUtc: String,
)
