/*
 * Gson request body with tag codes to add and to remove; both lists are non-null.
 */
package jp.co.ralnotra.android.network.newvmob.model

import com.google.gson.annotations.SerializedName

data class PlxUpdateTagsRequest(
    @SerializedName("tagValueAddReferenceCodes")
    val tagValueAddReferenceCodes: List<String>,
    @SerializedName("tagValueRemoveReferenceCodes")
    val tagValueRemoveReferenceCodes: List<String>
)
