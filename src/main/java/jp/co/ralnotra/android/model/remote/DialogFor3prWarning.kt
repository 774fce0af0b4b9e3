/*
 * Holds a dialog's Content in Japanese and English under the "jp" and "en" keys; either may be
 * null.
 */
package jp.co.ralnotra.android.model.remote

import com.google.gson.annotations.SerializedName

data class DialogFor3prWarning (
        @SerializedName("jp") val jp :Content? = null,
        @SerializedName("en") val en :Content? = null
) {

}
