package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

/**
 * Request bodies of the CLR service (CLRService), sent as JSON.
 */
data class RequestScanCodeRequest(
    @SerializedName("externalVenueId")
    val externalVenueId: String,

    @SerializedName("codeType")
    val codeType: String
)

data class CreateReservationRequest(
    @SerializedName("application")
    val application: String,

    @SerializedName("externalVenueId")
    val externalVenueId: String,

    @SerializedName("reservation")
    val reservation: ReservationItem
) {
    data class ReservationItem(
        @SerializedName("itemType")
        val itemType: String,

        @SerializedName("itemId")
        val itemId: String
    )
}

data class OfferSearchRequestBody(
    @SerializedName("ignoreDailyTimeFilter")
    val ignoreDailyTimeFilter: Boolean?,

    @SerializedName("ignoreDayFilter")
    val ignoreDayFilter: Boolean?,

    @SerializedName("venueIds")
    val venueIds: List<String>?
)

// The DELETE calls carry a body, which is an empty JSON object
class EmptyRequestBody
