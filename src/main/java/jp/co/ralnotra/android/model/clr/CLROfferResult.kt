package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

// Response models
data class CLROfferResult(
    @SerializedName("offers")
    val offers: List<CLROffer>,
    @SerializedName("venues")
    val venues: List<CLRVenue>
)
