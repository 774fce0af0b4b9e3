/*
 * Gson response body with tag value reference codes, null when the key is missing.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxTagsResponse(
    @SerializedName("tagValueReferenceCodes")
    val tagValueReferenceCodes: List<String>? = null
)
