/*
 * Carries a button label, sub-title image string, title and tips read from the JSON keys named
 * below, each nullable with a null default, and parcelable through @Parcelize.
 */
package jp.co.ralnotra.android.model.valuedlunch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Term (
        @SerializedName("button") val button: String? = null,
        @SerializedName("sub_title_image") val subTitleImage: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("tips") val tips: String? = null
) : Parcelable
