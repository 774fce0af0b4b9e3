/*
 * Gson model for one block of display content: text, a link with its label, and desktop and mobile
 * images.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName

/**
 * JSON keys that are absent stay null; mobileImageUrl alone is a var and can be reassigned.
 */
data class Content (
        @SerializedName("title") val title:String? = null,
        @SerializedName("description") val description:String? = null,
        @SerializedName("url") val url:String? = null,
        @SerializedName("url_text") val urlText:String? = null,
        @SerializedName("step2_title") val step2Title:String? = null,
        @SerializedName("desktop_image_url") val desktopImageUrl:String? = null,
        @SerializedName("mobile_image_url") var mobileImageUrl:String? = null,
        @SerializedName("mobile_image_ratio") val mobileImageRatio:String? = null
) {

}
