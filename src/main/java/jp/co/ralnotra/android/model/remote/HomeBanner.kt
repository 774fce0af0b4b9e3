/*
 * Holds one banner's Japanese and English image URLs plus a deep link, each nullable and mapped
 * from snake_case JSON keys.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName

data class HomeBanner (
        @SerializedName("ja_image_url")
        val jaImageUrl:String? = null,
        @SerializedName("en_image_url")
        val enImageUrl:String? = null,
        @SerializedName("deep_link")
        val deepLink:String? = null
    )
