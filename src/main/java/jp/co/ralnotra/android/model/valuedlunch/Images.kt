/*
 * Holds six optional strings that Gson reads from snake_case JSON keys, and implements Parcelable
 * so the set can be passed between Android components.
 */
package jp.co.ralnotra.android.model.valuedlunch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Images(
    @SerializedName("ico_vs_stamp_left")
    val icoVsStampLeft: String? = null,

    @SerializedName("bg_vs_header")
    val bgVsHeader: String? = null,

    @SerializedName("bg_vs_auth")
    val bgVsAuth: String? = null,

    @SerializedName("bg_vs_tutorial_1")
    val bgVsTutorial1: String? = null,

    @SerializedName("bg_vs_tutorial_2")
    val bgVsTutorial2: String? = null,

    @SerializedName("ico_vs_stamp_right")
    val icoVsStampRight: String? = null
) : Parcelable
