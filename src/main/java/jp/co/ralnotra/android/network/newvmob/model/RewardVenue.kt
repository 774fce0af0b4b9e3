package jp.co.ralnotra.android.network.newvmob.model

/**
 * Reward venue information model for Vmob API
 */
data class RewardVenue(
    val id: Int = 0,
    val address: String? = null,
    val city: String? = null,
    val country: String? = null,
    val email: String? = null,
    val distanceToVenue: Double? = null,
    val externalId: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val name: String? = null,
    val phone: String? = null
)
