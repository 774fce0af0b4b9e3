/*
 * Maps a barcode number response from JSON: status and detail, the barcode number, and its issue
 * and renew-after times. The times stay as raw, unparsed strings.
 */
package jp.co.valvilio.pointpartner.barcode.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * pointsUsable is a non-null Int, unlike every other field. Both status fields nest a Result.
 */
@Parcelize
data class OTBNumberInfo(
    @SerializedName("result_status")
    var resultStatus: Result?,
    @SerializedName("result_detail")
    var resultDetail: Result?,
    @SerializedName("barcode_no")
    var barcodeNumber: String?,
    @SerializedName("issue_at")
    var issueAt: String?,
    @SerializedName("should_renew_after")
    var renewAfter: String?,
    @SerializedName("is_point_usable")
    var pointsUsable: Int
) : Parcelable
