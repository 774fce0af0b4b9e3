/*
 * Gson fills the nullable compatible and message strings from JSON, and Parcelize lets the object
 * pass between Android components.
 */
package jp.co.valvilio.pointpartner.barcode.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DetailsResponse(
    @SerializedName("compatible")
    var compatible: String?,
    @SerializedName("message")
    var message: String?
) : Parcelable
