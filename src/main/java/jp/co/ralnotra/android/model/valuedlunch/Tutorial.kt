/*
 * Holds the tutorial screen texts read from JSON by Gson under the SerializedName keys; each is
 * nullable and defaults to null.
 */
package jp.co.ralnotra.android.model.valuedlunch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable, so the texts can travel in an Intent or Bundle.
 */
@Parcelize
data class Tutorial(
    @SerializedName("title1")
    val title1: String? = null,
    @SerializedName("title2")
    val title2: String? = null,
    @SerializedName("title_bar")
    val titleBar: String? = null,
    @SerializedName("description2")
    val description2: String? = null,
    @SerializedName("button_next")
    val buttonNext: String? = null,
    @SerializedName("description1")
    val description1: String? = null) : Parcelable
