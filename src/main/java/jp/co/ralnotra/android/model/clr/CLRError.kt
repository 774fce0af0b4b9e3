/*
 * Gson-mapped error body that is itself an Exception, so it can be thrown; its message is detail
 * when present, otherwise title.
 */
package jp.co.ralnotra.android.model.clr

import com.google.gson.annotations.SerializedName

data class CLRError (
    @SerializedName("type")
    val type: String?,

    @SerializedName("title")
    val title: String,

    @SerializedName("status")
    val status: Int,

    @SerializedName("detail")
    val detail: String?,

    @SerializedName("instance")
    val instance: String?
) : Exception(detail ?: title)
