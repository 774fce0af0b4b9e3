package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

/**
 * A store (venue) as the CLR offer search returns it, in an offer's closestVenue and the result's venues.
 */
data class CLRVenue(
    @SerializedName("id") val id: String?,
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("name") val name: String?
)
