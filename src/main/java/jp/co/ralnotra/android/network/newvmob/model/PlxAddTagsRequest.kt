/*
 * Gson request body holding a required list of tag value reference codes.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxAddTagsRequest(
    @SerializedName("tagValueReferenceCodes")
    val tagValueReferenceCodes: List<String>,
)
