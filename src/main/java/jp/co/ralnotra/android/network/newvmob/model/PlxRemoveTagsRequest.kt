/*
 * Gson request body listing tag value reference codes to remove.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxRemoveTagsRequest(
    @SerializedName("tagValueRemoveReferenceCodes")
    val tagValueRemoveReferenceCodes: List<String>
)
