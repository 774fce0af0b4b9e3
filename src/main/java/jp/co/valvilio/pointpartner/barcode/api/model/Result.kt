/*
 * Wraps one nullable string value, nested as both status fields of OTBNumberInfo.
 */
package jp.co.valvilio.pointpartner.barcode.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Result(@SerializedName("value") var value: String?) : Parcelable
