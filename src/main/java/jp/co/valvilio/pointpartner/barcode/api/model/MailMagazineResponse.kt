/*
 * Wraps a reply's "result_detail" JSON object, which Gson leaves null when the field is missing.
 */
package jp.co.valvilio.pointpartner.barcode.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MailMagazineResponse(
    @SerializedName("result_detail")
    var resultStatus: Result?
) : Parcelable
