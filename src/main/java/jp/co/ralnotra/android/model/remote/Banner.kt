/*
 * Gson maps the JSON keys image_url and deeplink into a banner; a missing key leaves its field
 * null.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("deeplink") val deeplink: String? = null
)
